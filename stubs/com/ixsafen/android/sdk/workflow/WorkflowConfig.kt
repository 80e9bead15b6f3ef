// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.workflow

import com.ixsafen.android.sdk.capture.ui.options.FlowStep

/** A workflow run: its SDK token and the steps the capture screen walks. */
class WorkflowConfig(val sdkToken: String, val flowSteps: Array<FlowStep>)
