// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package launcher

import androidx.activity.result.ActivityResultRegistry

/** Launches workflow runs through one activity-result registry. */
interface WorkflowLauncher {
    interface Factory {
        fun createLauncher(activityResultRegistry: ActivityResultRegistry): WorkflowLauncher
    }
}
