// Stand-in for the Ixsafen capture SDK (not served by any registry): its public client, configuration and result
// types. The camera screens are replaced by CaptureActivity, which returns what the flow asks for.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.CaptureActivity
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.upload.Captures
import java.io.Serializable
import java.util.Locale

interface Ixsafen {
    /** Starts the capture flow; its result comes back to [activity]'s onActivityResult under [requestCode]. */
    fun startActivityForResult(activity: Activity, requestCode: Int, ixsafenConfig: IxsafenConfig)

    /** Turns the capture flow's activity result into one call on [callback]. */
    fun handleActivityResult(resultCode: Int, intent: Intent?, callback: IxsafenResultListener)

    interface IxsafenResultListener {
        fun userCompleted(captures: Captures)

        fun userExited(exitCode: ExitCode)

        fun onError(exception: IxsafenException)
    }
}

class IxsafenFactory private constructor(context: Context) {
    val client: Ixsafen = IxsafenClient(context.applicationContext)

    companion object {
        @JvmStatic
        fun create(context: Context) = IxsafenFactory(context)
    }
}

class IxsafenConfig private constructor(
    val sdkToken: String?,
    val flowSteps: Array<FlowStep>,
    val locale: Locale?
) : Serializable {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var sdkToken: String? = null
        private var flowSteps: Array<FlowStep> = emptyArray()
        private var locale: Locale? = null

        fun withSDKToken(token: String) = apply { sdkToken = token }

        fun withCustomFlow(steps: Array<FlowStep>) = apply { flowSteps = steps }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun build() = IxsafenConfig(sdkToken, flowSteps, locale)
    }
}

enum class DocumentType {
    DRIVING_LICENCE,
    NATIONAL_IDENTITY_CARD
}

enum class ExitCode {
    USER_LEFT_ACTIVITY,
    USER_CONSENT_DENIED,
    CAMERA_PERMISSION_DENIED
}

private class IxsafenClient(private val context: Context) : Ixsafen {
    override fun startActivityForResult(activity: Activity, requestCode: Int, ixsafenConfig: IxsafenConfig) {
        activity.startActivityForResult(CaptureActivity.createIntent(context, ixsafenConfig), requestCode)
    }

    @Suppress("DEPRECATION")
    override fun handleActivityResult(resultCode: Int, intent: Intent?, callback: Ixsafen.IxsafenResultListener) {
        when (resultCode) {
            Activity.RESULT_OK -> callback.userCompleted(intent?.getSerializableExtra(CaptureActivity.CAPTURES) as Captures)
            CaptureActivity.RESULT_ERROR -> callback.onError(
                IxsafenException(intent?.getStringExtra(CaptureActivity.ERROR) ?: "Capture flow failed")
            )
            // A flow closed from outside, without an exit code, was left by the user.
            else -> callback.userExited(
                intent?.getSerializableExtra(CaptureActivity.EXIT_CODE) as? ExitCode ?: ExitCode.USER_LEFT_ACTIVITY
            )
        }
    }
}
