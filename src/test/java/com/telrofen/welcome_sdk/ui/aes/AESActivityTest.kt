package com.telrofen.welcome_sdk.ui.aes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.modules.AES
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AESActivityTest {
    private lateinit var server: HttpServer
    private val uploaded = linkedMapOf<String, ByteArray>()
    private val signed = mutableListOf<String>()

    /** Stand-in of the e-signature backend: a pre-signed upload URL, the uploaded documents, signing them. */
    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = { "http://127.0.0.1:${server.address.port}" }
        fun documents(names: List<String>) =
            JSONObject().put("documents", JSONArray(names.map { JSONObject().put("name", it).put("url", "${base()}/files/$it") }))
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val answer = when {
                path == "/api/omni/aes/upload-url" -> JSONObject().put("url", "${base()}/files/contract-${uploaded.size + 1}.pdf")
                path.startsWith("/files/") && exchange.requestMethod == "PUT" -> {
                    uploaded[path.removePrefix("/files/")] = exchange.requestBody.readBytes(); JSONObject()
                }
                path == "/api/omni/aes/documents/unsigned" -> documents((uploaded.keys - signed.toSet()).toList())
                path == "/api/omni/aes/sign" -> {
                    val names = JSONObject(exchange.requestBody.readBytes().decodeToString()).getJSONArray("documents")
                    val known = (0 until names.length()).map { names.getString(it) }.filter { it in uploaded }
                    signed += known
                    JSONObject().put("success", known.isNotEmpty())
                }
                path == "/api/omni/aes/documents/signed" -> documents(signed)
                else -> null
            }
            val bytes = answer?.toString()?.toByteArray() ?: ByteArray(0)
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun uploadsTheChosenPdfListsItSignsItAndShowsTheSignedCopy() {
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://127.0.0.1:${server.address.port}/api").build()
        OnboardingLocalDataSource.saveSession("session-aes")
        val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "mine.pdf").apply { writeBytes("%PDF-1.4 contract".toByteArray()) }

        val intent = Intent(RuntimeEnvironment.getApplication(), AESActivity::class.java)
        AESActivity.start(RuntimeEnvironment.getApplication(), AES.Builder().setUploadDocument(true).setDownloadDocument(true).build())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(intent.component, started.component)
        val activity = Robolectric.buildActivity(AESActivity::class.java, started).setup().get()
        assertEquals(AESScreenState.Upload, activity.viewModel.uiState.value.aesScreenState)

        activity.binding.aesUploadLayout.aesUploadContinueButton.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))

        // The screen follows the view model's state on the main thread.
        waitFor { activity.viewModel.uiState.value.aesScreenState == AESScreenState.Documents && activity.rvAdapter.itemCount > 0 }
        assertArrayEquals(pdf.readBytes(), uploaded["contract-1.pdf"])
        assertEquals(1, activity.rvAdapter.itemCount)

        activity.binding.continueButton.performClick()
        waitFor { activity.viewModel.uiState.value.aesScreenState == AESScreenState.Signed }
        assertEquals(listOf("contract-1.pdf"), signed)
        assertEquals("contract-1.pdf", activity.viewModel.uiState.value.pdfDocuments.single().document.name)

        activity.binding.continueButton.performClick()
        waitFor { activity.isFinishing }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
