package com.telrofen.welcome_sdk.data.remote

import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteDataSourceTest {
    private val server = WelcomeBackendServer()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).build()
    private val source = RemoteDataSource(
        retrofit.create(SmileToOnboardService::class.java), retrofit.create(VideoConferenceService::class.java),
        retrofit.create(SmileToOnboardService::class.java), retrofit.create(VideoConferenceService::class.java), false
    )

    @After
    fun stopServer() = server.close()

    @Test
    fun addsTheNameThroughTheRepositorysDispatchCase() {
        server.openSession("session-1")
        // The repository's addName reaches the source through dispatch case 16 (first + second).
        @Suppress("UNCHECKED_CAST")
        val answer = (RemoteDataSource.dispatch(arrayOf(source, "session-1", "Ann Lee"), 7, 9, 0)
            as Observable<ResponseSuccess>).blockingFirst()

        assertTrue(answer.isSuccess)
        assertEquals("Ann Lee", server.added("session-1", "addName")!!.getString("name"))
    }

    @Test
    fun anUnknownSessionEndsInTheServersHttpError() {
        val error = source.addEmail("no-session", "a@b.c", true).test().errors().single()

        assertEquals(401, (error as HttpException).code())
    }
}
