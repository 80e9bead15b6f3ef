package com.cylanix.android.awprove

import com.cylanix.android.awprove.auth.FinishAuth
import com.cylanix.android.awprove.model.Environment
import com.prove.standin.ProveServer
import flow.FinishStep
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import okhttp3.Credentials
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProveManagerTest {
    private val server = ProveServer()
    private val headers = mapOf("Authorization" to Credentials.basic("client", ""), "X-Auth-Token" to "user-token")

    @After
    fun stop() = server.close()

    private fun manager(headers: Map<String, String>?) = ProveManager().apply {
        init(WeakReference(RuntimeEnvironment.getApplication()), headers, Environment.Custom(server.url, "http://127.0.0.1"))
    }

    private fun addSubscriber() = server.addSubscriber(
        "127.0.0.1", "2015550123", JSONObject().put("ssn", "123456789").put("firstName", "Ada").put("lastName", "Lovelace")
    )

    @Test
    fun authenticatesThePhoneThenPrefillsItsIdentity() {
        addSubscriber()
        val manager = manager(headers)
        var identity: JSONObject? = null

        manager.authenticate({ fail(it) }) { auth ->
            manager.prefill("123456789", auth.getString("mobileNumber"), headers, { fail(it) }) { identity = it }
        }

        assertEquals("Ada", identity!!.getString("firstName"))
        assertEquals("2015550123", identity!!.getString("phoneNumber"))
    }

    @Test
    fun reportsAnUnknownPhoneAFailedStepAndAWrongSsn() {
        val errors = mutableListOf<String>()
        manager(headers).authenticate({ errors += it }) { fail("no subscriber is known") }
        manager(null).authenticate({ errors += it }) { fail("start needs the client authorization") }
        addSubscriber()
        manager(headers).prefill("000000000", "2015550123", headers, { errors += it }) { fail("SSN does not match") }

        assertEquals(3, errors.size)
        // The errors list is written as a JSON string inside the object.
        val messages = errors.map { JSONArray(JSONObject(it).getString("errors")).getJSONObject(0).getString("message") }
        assertTrue(messages[0], messages[0].contains("No mobile number for this network"))
        assertTrue(messages[1], messages[1].contains("Client authorization is missing"))
        assertEquals("No identity matches this phone number and SSN", messages[2])
    }

    @Test
    fun aFinishTheServerRefusesFailsTheStep() {
        manager(headers)
        val finish = FinishAuth.instance.execute(object : FinishStep.Input {
            override fun getVfp() = "never-issued"
        }, null)

        val failure = assertThrows(ExecutionException::class.java) { finish.e() }
        assertTrue(failure.cause!!.message, failure.cause!!.message!!.contains("Unknown or used vfp"))
    }
}
