package com.telrofen.welcome_sdk.data

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService
import retrofit2.Retrofit

// The repository the SDK's tests use, against the stand-in back end: the program hands it out only through the
// Dagger graph, which stops at LocalModule's hidden preferences name.
internal fun testRepository(app: Application, server: WelcomeBackendServer, preferences: String): IncodeWelcomeRepository {
    val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).build()
    return IncodeWelcomeRepository(
        LocalDataSource(app, app.getSharedPreferences(preferences, 0), NoFaces()),
        RemoteDataSource(
            retrofit.create(SmileToOnboardService::class.java), retrofit.create(VideoConferenceService::class.java),
            retrofit.create(SmileToOnboardService::class.java), retrofit.create(VideoConferenceService::class.java),
            false
        )
    )
}

private class NoFaces : WelcomeDatabase() {
    override fun faceInfoDao(): FaceInfoDao = throw UnsupportedOperationException()
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        throw UnsupportedOperationException()
    override fun createInvalidationTracker() = InvalidationTracker(this, "face_info")
    override fun clearAllTables() = Unit
}
