// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
// A workflow run is shown by the same stand-in capture screen as a custom capture flow.
package com.ixsafen.android.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.ui.CaptureActivity
import com.ixsafen.android.sdk.workflow.IxsafenWorkflow
import com.ixsafen.android.sdk.workflow.WorkflowConfig

internal class WorkflowImpl(private val context: Context) : IxsafenWorkflow {
    override fun createIntent(workflowConfig: WorkflowConfig): Intent = CaptureActivity.createIntent(
        context,
        IxsafenConfig.Builder(context).withSDKToken(workflowConfig.sdkToken).withCustomFlow(workflowConfig.flowSteps).build()
    )

    override fun startActivityForResult(activity: Activity, requestCode: Int, workflowConfig: WorkflowConfig) {
        activity.startActivityForResult(createIntent(workflowConfig), requestCode)
    }

    @Suppress("DEPRECATION")
    override fun handleActivityResult(resultCode: Int, intent: Intent?, resultListener: IxsafenWorkflow.ResultListener) {
        when (resultCode) {
            Activity.RESULT_OK -> resultListener.onUserCompleted()
            CaptureActivity.RESULT_ERROR -> resultListener.onException(
                IxsafenWorkflow.WorkflowException(intent?.getStringExtra(CaptureActivity.ERROR) ?: "Workflow failed")
            )
            else -> resultListener.onUserExited(
                intent?.getSerializableExtra(CaptureActivity.EXIT_CODE) as? ExitCode ?: ExitCode.USER_LEFT_ACTIVITY
            )
        }
    }
}
