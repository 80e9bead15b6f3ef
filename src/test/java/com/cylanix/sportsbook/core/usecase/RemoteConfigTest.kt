package com.cylanix.sportsbook.core.usecase

import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The remote config the status host serves is kept for the native experience. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun theServedConfigIsKept() {
        val backEnd = InstalledSportsbookApplication.backEnd()
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefsWrapper(app.getSharedPreferences("config", 0))

        backEnd.remoteConfig = JSONObject().put("casinoEnabled", true)
        UpdateSharedPrefsWithConfigUseCase(prefs, GetRemoteConfigValue(app))
        AppRun.settle { prefs.getString("sb_v2_remote_config_data", "") != "" }
        assertEquals("""{"casinoEnabled":true}""", prefs.getString("sb_v2_remote_config_data", ""))
    }
}
