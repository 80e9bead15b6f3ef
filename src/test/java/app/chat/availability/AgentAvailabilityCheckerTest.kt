package app.chat.availability

import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.AvailabilityState
import com.salesforce.android.service.common.liveagentclient.StandInPods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat SDK's availability check, asked of the stand-in pods. */
class AgentAvailabilityCheckerTest {
    private fun statusOf(pod: String): AvailabilityState.Status? {
        var status: AvailabilityState.Status? = null
        AgentAvailabilityChecker.AgentAvailabilityBuilder()
            .setConfiguration(ChatConfiguration.Builder("org-1", "button-2", "deployment-3", pod).build())
            .build()
            .availability
            .addValueListener { _, state -> status = state.status }
        return status
    }

    @After
    fun signOut() = StandInPods.signOutAll()

    @Test
    fun answersFromThePodsAgents() {
        assertEquals(AvailabilityState.Status.NoAgentsAvailable, statusOf("pod-a.example"))
        StandInPods.signIn("pod-a.example", "org-1", "button-2")
        assertEquals(AvailabilityState.Status.AgentsAvailable, statusOf("pod-a.example"))
        // Another pod than the organization's answers "not here", naming its pod.
        assertEquals(AvailabilityState.Status.NoAgentsAvailable, statusOf("pod-b.example"))
    }
}
