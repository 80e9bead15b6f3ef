package com.cylanix.sportsbook.updates

object DeprecatedPackageUninstalled
