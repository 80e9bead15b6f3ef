package com.telrofen.welcome_sdk.commons

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService
import java.nio.BufferUnderflowException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

// The repository is built as IncodeWelcomeRepositoryTest builds it (the Dagger graph stops at LocalModule's
// hidden preferences name).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SardineRiskSdkWrapperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).build()
    private val repository = IncodeWelcomeRepository(
        LocalDataSource(app, app.getSharedPreferences("welcome-test", 0), NoFaces()),
        RemoteDataSource(
            retrofit.create(SmileToOnboardService::class.java), retrofit.create(VideoConferenceService::class.java),
            retrofit.create(SmileToOnboardService::class.java), retrofit.create(VideoConferenceService::class.java),
            false
        )
    )

    @After
    fun stopServer() = server.close()

    // The device-risk settings come with the session's custom config; the wrapper that would start the
    // Sardine session from them can't load: its decode table is read from an empty string.
    @Test
    fun theDeviceRiskConfigIsDownloadedButTheWrapperStopsOnItsHiddenTable() {
        IncodeWelcome.Builder(app, server.baseUrl).build()
        server.setCustomConfig("configuration-1", mapOf("region" to "eu"))
        repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()

        assertEquals(mapOf("region" to "eu"), repository.getCustomConfig().blockingGet())
        val stop = assertThrows(ExceptionInInitializerError::class.java) { SardineRiskSdkWrapper(app, repository) }
        assertTrue(stop.cause is BufferUnderflowException)
    }

    private class NoFaces : WelcomeDatabase() {
        override fun faceInfoDao(): FaceInfoDao = throw UnsupportedOperationException()
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this, "face_info")
        override fun clearAllTables() = Unit
    }
}
