package com.salesforce.android.service.common.liveagentclient;

import app.future.CompletableTask;
import app.future.Task2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import message.LiveAgentRequest;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): sends requests to a Live Agent pod (here the
 * in-process StandInPods) and reads each answer into the requested type with its Gson.
 */
public class LiveAgentClient {
    private final Gson gson;
    private String liveAgentPod;

    LiveAgentClient(Gson gson, String liveAgentPod) {
        this.gson = gson;
        this.liveAgentPod = liveAgentPod;
    }

    public <T> Task2<T> send(LiveAgentRequest request, Class<T> type) {
        CompletableTask<T> task = CompletableTask.create();
        try {
            task.setResult(gson.fromJson(StandInPods.answer(liveAgentPod, request), type)).complete();
        } catch (RuntimeException e) {
            task.fail(e);
        }
        return task;
    }

    public void setLiveAgentPod(String liveAgentPod) {
        this.liveAgentPod = liveAgentPod;
    }

    public static class Builder {
        private GsonBuilder gsonBuilder = new GsonBuilder();
        private String liveAgentPod;

        public Builder gsonBuilder(GsonBuilder gsonBuilder) {
            this.gsonBuilder = gsonBuilder;
            return this;
        }

        public Builder liveAgentPod(String liveAgentPod) {
            this.liveAgentPod = liveAgentPod;
            return this;
        }

        public LiveAgentClient build() {
            if (liveAgentPod == null) throw new IllegalStateException("No Live Agent pod");
            return new LiveAgentClient(gsonBuilder.create(), liveAgentPod);
        }
    }
}
