// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
// Services of the SDK's dependency graph that the fragments' factories hand on; no member of them is called.
package com.ixsafen.android.sdk.capture.internal.util

interface SchedulersProvider
