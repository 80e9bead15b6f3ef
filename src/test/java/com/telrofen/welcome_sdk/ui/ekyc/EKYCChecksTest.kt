package com.telrofen.welcome_sdk.ui.ekyc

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
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

// The eKYC and eKYB screens that would collect the forms are not in the tree; the repository that sends
// them is built as IncodeWelcomeRepositoryTest builds it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EKYCChecksTest {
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

    @Test
    fun thePersonsAndTheBusinesssFormsGoOutWithTheSession() {
        IncodeWelcome.Builder(app, server.baseUrl).build()
        val start = repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()

        val person = repository.processEKYCChecks(EKYCForm(mapOf("firstName" to "Ann", "lastName" to "Lee"))).blockingFirst()
        val business = repository.processEKYBChecks(EKYBForm(mapOf("name" to "Lee Imports"))).blockingFirst()

        assertTrue(person.success)
        assertEquals("Lee", server.added(start.token, "ekyc")!!.getString("lastName"))
        assertTrue(business.success)
        assertEquals("Lee Imports", server.added(start.token, "ekyb")!!.getString("name"))
    }

    private class NoFaces : WelcomeDatabase() {
        override fun faceInfoDao(): FaceInfoDao = throw UnsupportedOperationException()
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this, "face_info")
        override fun clearAllTables() = Unit
    }
}
