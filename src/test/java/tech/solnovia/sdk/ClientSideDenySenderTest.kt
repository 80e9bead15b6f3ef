package tech.solnovia.sdk

import io.ktor.client.engine.okhttp.OkHttp
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.solnovia.Storage
import tech.solnovia.dto.ClientInfo
import tech.solnovia.dto.ClientSideDenyRequest
import tech.solnovia.dto.DeviceInfo
import tech.solnovia.dto.SystemInfo
import tech.solnovia.standin.XpointStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClientSideDenySenderTest {

    @Test
    fun denyIsStoredWhileTheServerIsDownAndResentLater() = runBlocking {
        XpointTestServer.startup()
        val port = ServerSocket(0).use { it.localPort }
        val clientInfo = ClientInfo("session", "deny-1", "user", "device", SystemInfo("android"), DeviceInfo("b", "m", "15"), null, null)
        val deny = ClientSideDeny("client", ClientSideDenyRequest("Time decreasing", 0, clientInfo, 1L, 3006), EnvironmentType.PROD, "http://localhost:$port")
        val sender = ClientSideDenySender(XpointApiImpl(System::currentTimeMillis, OkHttp.create()))
        fun stored() = Storage.main.getItems().filter { it.endsWith(ClientSideDenySender.STORED_RESULT_SUFFIX) }

        sender.submit(deny).join()
        assertEquals(listOf("deny-1.str"), stored())

        val standIn = XpointStandIn(port).start()
        try {
            standIn.addClient("client")
            sender.submit().join()
            assertTrue(stored().isEmpty())
            assertEquals(setOf("deny-1"), standIn.clientSideDenies.keys)

            // The server already holds this deny: its 409 ends the retries and drops the stored copy.
            sender.submit(deny).join()
            sender.submit().join()
            assertTrue(stored().isEmpty())
        } finally {
            standIn.stop()
        }
    }
}
