package auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import com.prove.sdk.core.a_2
import com.prove.sdk.mobileauth.AuthProcessException
import com.prove.sdk.mobileauth.ErrorCode
import com.prove.sdk.mobileauth.StepCode
import flow.FinishStep
import flow.StartStep
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun failure(): AuthProcessException {
        val start = StartStep { _, _ -> a_2.c("http://127.0.0.1:9/never") }
        val finish = FinishStep<String> { _, _ -> a_2.c("never") }
        try {
            mb.c_2.b(app).e(start).d(finish).a().a()
        } catch (e: AuthProcessException) {
            return e
        }
        fail("the pre-check should refuse")
        throw AssertionError()
    }

    @Test
    fun preCheckRefusesInAirplaneModeAndWithoutACellularNetwork() {
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val airplane = failure()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val wifiOnly = failure()

        assertEquals(StepCode.PRE_CHECK to ErrorCode.PRE_CHECK_AIRPLANE_MODE_ENABLED, airplane.b() to airplane.a())
        assertEquals(StepCode.PRE_CHECK to ErrorCode.PRE_CHECK_NO_CELLULAR_RADIO, wifiOnly.b() to wifiOnly.a())
    }
}
