package com.telrofen.welcome_sdk.data.remote

import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoroutinesRemoteDataSourceTest {
    private lateinit var server: HttpServer
    private val seenSessions = mutableListOf<String?>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/omni/aes/sign") { exchange ->
            seenSessions += exchange.requestHeaders.getFirst(NetworkService.SESSION_HEADER)
            val signed = exchange.requestBody.readBytes().decodeToString().contains("contract.pdf")
            val answer = """{"success":$signed}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun signsADocumentInTheGivenSession() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        IncodeWelcome.Builder(application, "http://127.0.0.1:${server.address.port}/api").build()

        val states = CoroutinesRemoteDataSource.signDocument("session-1", """{"document":"contract.pdf"}""".toRequestBody()).toList()

        assertEquals(listOf(NetworkCallState.Loading, NetworkCallState.Success(ResponseSignDocument(true))), states)
        assertEquals(listOf<String?>("session-1"), seenSessions)
    }

    @Test
    fun failsWithoutSessionOrStoredToken() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        IncodeWelcome.Builder(application, "http://127.0.0.1:${server.address.port}/api").build()

        val states = CoroutinesRemoteDataSource.getUploadUrl(null).toList()

        assertEquals(NetworkCallState.Loading, states.first())
        assertTrue(states.last() is NetworkCallState.Error)
        assertTrue(seenSessions.isEmpty())
    }
}
