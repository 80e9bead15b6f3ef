// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.workflow.internal.utils

import androidx.activity.result.ActivityResultRegistry
import launcher.WorkflowLauncher

class WorkflowIntentLauncher(val activityResultRegistry: ActivityResultRegistry) : WorkflowLauncher

/** Makes one launcher for each registry it is given. */
class WorkflowIntentLauncher_Factory {
    fun get(activityResultRegistry: ActivityResultRegistry) = WorkflowIntentLauncher(activityResultRegistry)
}
