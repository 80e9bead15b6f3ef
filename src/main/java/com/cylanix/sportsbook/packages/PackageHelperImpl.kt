/*
 * Implements PackageHelper with no members and only keeps the given Context.
 */
package com.cylanix.sportsbook.packages

import android.content.Context

class PackageHelperImpl(
    private val context: Context,
) : PackageHelper {

}
