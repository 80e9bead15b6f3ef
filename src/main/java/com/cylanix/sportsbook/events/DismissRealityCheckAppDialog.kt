package com.cylanix.sportsbook.events

object DismissRealityCheckAppDialog
