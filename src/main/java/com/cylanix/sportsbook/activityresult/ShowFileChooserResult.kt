/*
 * Bus event carrying the Uri picked by the file chooser, or null.
 */
package com.cylanix.sportsbook.activityresult

import android.net.Uri

data class ShowFileChooserResult(val uri: Uri?)
