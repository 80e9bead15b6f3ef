package com.telrofen.welcome_sdk

import android.os.Looper
import com.cylanix.core.libs.accountverification.IDScanPage
import com.cylanix.core.libs.accountverification.incode.IncodeCompletionResult
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperResultListener
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's IncodeWrapperActivity builds the SDK and starts the workflow with the external token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkflowFromWrapperTest {

    @Test
    fun startsTheWorkflowWithTheExternalTokenUpToTheHiddenSessionRequest() {
        val app = RuntimeEnvironment.getApplication()
        IDScanPage.start(app)
        val results = mutableListOf<IncodeCompletionResult>()
        IncodeWrapperResultListener.addObserver { results += it }

        IncodeWrapperActivity.startActivity(app, "external-token", "http://127.0.0.1:1/api")
        val wrapper = Robolectric.buildActivity(IncodeWrapperActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("external-token", OnboardingLocalDataSource.token)
        assertTrue(wrapper.get().isFinishing)
        // The session request's media type is a hidden string (CoroutinesRemoteDataSource.startSession).
        val failure = JSONObject(results.single().toJson()).getJSONObject("failure")
        assertEquals("UNKNOWN_ERROR", failure.getString("type"))
        assertTrue(failure.getString("message"), failure.getString("message").startsWith("Unknown Error - No subtype found"))
    }
}
