package com.salesforce.android.service.common.liveagentclient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import message.LiveAgentRequest;
import request.AvailabilityRequest;

/**
 * Stand-in for the Live Agent servers (pods), in process: the agents signed in to each pod's
 * buttons, and the pod each organization is served from. Answers are computed from that state.
 */
public final class StandInPods {
    private static final Set<String> signedIn = new HashSet<>();
    private static final Map<String, String> homePods = new HashMap<>();

    private StandInPods() {
    }

    /** An agent signs in to the button of the organization, on the pod that serves it. */
    public static synchronized void signIn(String pod, String organizationId, String buttonId) {
        homePods.put(organizationId, pod);
        signedIn.add(pod + "/" + organizationId + "/" + buttonId);
    }

    public static synchronized void signOutAll() {
        signedIn.clear();
        homePods.clear();
    }

    static synchronized String answer(String pod, LiveAgentRequest request) {
        if (!(request instanceof AvailabilityRequest)) {
            throw new IllegalArgumentException("Unknown request " + request.getPath());
        }
        AvailabilityRequest availability = (AvailabilityRequest) request;
        String home = homePods.get(availability.getOrganizationId());
        if (home != null && !home.equals(pod)) {
            return "{\"isAvailable\": false, \"target\": \"" + home + "\"}";
        }
        boolean available = signedIn.contains(pod + "/" + availability.getOrganizationId() + "/" + availability.getButtonId());
        return available ? "{\"isAvailable\": true, \"estimatedWaitTime\": 0}" : "{\"isAvailable\": false}";
    }
}
