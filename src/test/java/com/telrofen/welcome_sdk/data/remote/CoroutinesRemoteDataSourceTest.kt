package com.telrofen.welcome_sdk.data.remote

import org.robolectric.RuntimeEnvironment
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoroutinesRemoteDataSourceTest {
    private lateinit var server: WelcomeBackendServer

    @Before
    fun startServer() {
        server = WelcomeBackendServer()
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), server.baseUrl).build()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun signsAnUploadedDocumentInTheGivenSession() = runBlocking {
        server.openSession("session-1")
        val uploadUrl = (CoroutinesRemoteDataSource.getUploadUrl("session-1").toList().last()
            as NetworkCallState.Success).value.url!!
        OkHttpClient().newCall(Request.Builder().url(uploadUrl).put(byteArrayOf(37).toRequestBody()).build()).execute().close()
        val name = uploadUrl.substringAfterLast('/')

        val body = JSONObject().put("documents", JSONArray(listOf(name))).toString().toRequestBody()
        val states = CoroutinesRemoteDataSource.signDocument("session-1", body).toList()

        assertEquals(listOf(NetworkCallState.Loading, NetworkCallState.Success(ResponseSignDocument(true))), states)
        val signed = CoroutinesRemoteDataSource.getSignedDocuments("session-1").toList().last() as NetworkCallState.Success
        assertEquals(listOf(name), signed.value.documents.map { it.name })
    }

    @Test
    fun failsWithoutSessionOrStoredToken() = runBlocking {
        OnboardingLocalDataSource.saveToken("") // another test may have stored one

        val states = CoroutinesRemoteDataSource.getUploadUrl(null).toList()

        assertEquals(NetworkCallState.Loading, states.first())
        assertTrue(states.last() is NetworkCallState.Error)
    }
}
