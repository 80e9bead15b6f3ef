package model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.salesforce.android.chat.core.model.AvailabilityState;

import java.lang.reflect.Type;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): reads a pod's availability answer,
 * {"isAvailable": true, "estimatedWaitTime": 30, "target": "pod"}; without a target the asked pod
 * answered for itself.
 */
public class AvailabilityStateAdapter implements JsonDeserializer<AvailabilityStateImpl> {
    private final String liveAgentPod;

    public AvailabilityStateAdapter(String liveAgentPod) {
        this.liveAgentPod = liveAgentPod;
    }

    @Override
    public AvailabilityStateImpl deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject answer = json.getAsJsonObject();
        AvailabilityState.Status status = answer.get("isAvailable").getAsBoolean()
                ? AvailabilityState.Status.AgentsAvailable : AvailabilityState.Status.NoAgentsAvailable;
        Integer wait = answer.has("estimatedWaitTime") ? answer.get("estimatedWaitTime").getAsInt() : null;
        String target = answer.has("target") ? answer.get("target").getAsString() : liveAgentPod;
        return new AvailabilityStateImpl(status, target, wait);
    }
}
