// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.capture.common.preferences

interface PreferencesManager
