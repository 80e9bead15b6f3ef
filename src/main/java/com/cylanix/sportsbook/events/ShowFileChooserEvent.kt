/*
 * Bundles an Android WebChromeClient file-chooser callback and its parameters, either of which may
 * be null.
 */
package com.cylanix.sportsbook.events

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

data class ShowFileChooserEvent(val filePathCallback: ValueCallback<Array<Uri>>?, val fileChooserParams: WebChromeClient.FileChooserParams?)
