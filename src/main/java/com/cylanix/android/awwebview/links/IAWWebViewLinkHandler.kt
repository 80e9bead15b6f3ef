package com.cylanix.android.awwebview.links

interface IAWWebViewLinkHandler {
    /** Returns true when an open AW web view took the link. */
    fun handleLink(link: String): Boolean
}
