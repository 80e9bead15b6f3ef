/*
 * Declares PackageHelper, an interface with no members.
 */
package com.cylanix.sportsbook.packages

interface PackageHelper
