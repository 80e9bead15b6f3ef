// Stand-in for the Ixsafen capture SDK's camera screens (a device part): after the user's consent it walks the
// flow's steps and, for each step, records what the step asks for (document type and country, face variant)
// when the user presses Capture; no camera frames are taken. Result: RESULT_OK with Captures, RESULT_CANCELED
// with an ExitCode, or RESULT_ERROR with a message (an invalid or expired SDK token).
package com.ixsafen.android.sdk.capture.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.upload.Captures
import com.ixsafen.android.sdk.capture.upload.Document
import com.ixsafen.android.sdk.capture.upload.Face
import java.util.Base64
import org.json.JSONObject

class CaptureActivity : Activity() {
    private lateinit var config: IxsafenConfig
    private var document: Document? = null
    private var face: Face? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = intent.getSerializableExtra(CONFIG) as IxsafenConfig
        val tokenError = checkToken(config.sdkToken)
        if (tokenError != null) {
            finishWith(RESULT_ERROR, Intent().putExtra(ERROR, tokenError))
            return
        }
        show(
            "Allow the capture of your identity document${if (config.flowSteps.any { it is FlowStep.FaceCapture }) " and face" else ""}?",
            "Accept" to { showStep(0) },
            "Decline" to { exit(ExitCode.USER_CONSENT_DENIED) }
        )
    }

    private fun showStep(index: Int) {
        when (val step = config.flowSteps.getOrNull(index)) {
            null -> finishWith(RESULT_OK, Intent().putExtra(CAPTURES, Captures(document, face)))
            is FlowStep.DocumentCapture -> show("${step.documentType} issued in ${step.country}", "Capture" to {
                document = Document(step.documentType, step.country)
                showStep(index + 1)
            })
            is FlowStep.FaceCapture -> show("Face ${step.variant}", "Capture" to {
                face = Face(step.variant)
                showStep(index + 1)
            })
        }
    }

    private fun show(text: String, vararg actions: Pair<String, () -> Unit>) {
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { this.text = text })
            actions.forEach { (label, action) ->
                addView(Button(context).apply {
                    this.text = label
                    setOnClickListener { action() }
                })
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exit(ExitCode.USER_LEFT_ACTIVITY)
    }

    private fun exit(exitCode: ExitCode) = finishWith(RESULT_CANCELED, Intent().putExtra(EXIT_CODE, exitCode))

    private fun finishWith(resultCode: Int, data: Intent) {
        setResult(resultCode, data)
        finish()
    }

    companion object {
        const val RESULT_ERROR = RESULT_FIRST_USER
        const val CONFIG = "ixsafen.config"
        const val CAPTURES = "ixsafen.captures"
        const val EXIT_CODE = "ixsafen.exit_code"
        const val ERROR = "ixsafen.error"

        fun createIntent(context: Context, config: IxsafenConfig): Intent =
            Intent(context, CaptureActivity::class.java).putExtra(CONFIG, config)

        /** The SDK token is a JWT: a readable payload whose "exp" (seconds), when present, lies ahead. */
        private fun checkToken(token: String?): String? {
            val payload = token?.split('.')?.takeIf { it.size == 3 }?.get(1)
            val claims = payload?.let { runCatching { JSONObject(String(Base64.getUrlDecoder().decode(it))) }.getOrNull() }
                ?: return "Invalid SDK token"
            return if (claims.has("exp") && claims.getLong("exp") * 1000 <= System.currentTimeMillis()) {
                "Invalid SDK token: token expired"
            } else {
                null
            }
        }
    }
}
