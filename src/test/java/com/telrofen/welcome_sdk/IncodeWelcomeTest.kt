package com.telrofen.welcome_sdk

import org.robolectric.RuntimeEnvironment
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.di.IncodeKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncodeWelcomeTest {

    @Test
    fun buildsTheSdkAndKeepsTheCommonConfig() {
        val application = RuntimeEnvironment.getApplication()
        val sdk = IncodeWelcome.Builder(application, "http://127.0.0.1:1/api").setLoggingEnabled(true).build()

        IncodeWelcome.getInstance().setCommonConfig(
            CommonConfig.Builder().setShowExitConfirmation(true).setShowCloseButton(true).build()
        )

        assertSame(sdk, IncodeWelcome.getInstance())
        assertSame(sdk, IncodeKoin.getKoinApplication()!!.koin.get<IncodeWelcome>())
        assertEquals("http://127.0.0.1:1/api", Constants.serverUrl)
        val config = IncodeWelcome.getInstance().commonConfig!!
        assertTrue(config.showExitConfirmation && config.showCloseButton)
    }
}
