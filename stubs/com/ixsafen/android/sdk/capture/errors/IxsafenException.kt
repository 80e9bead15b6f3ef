// Stand-in for the Ixsafen capture SDK (not served by any registry): the error a flow reports to its result listener.
package com.ixsafen.android.sdk.capture.errors

open class IxsafenException(message: String) : Exception(message)
