/*
 * Checks agent availability asynchronously. The builder sets up a LiveAgentClient.Builder whose
 * Gson parses responses into AvailabilityStateImpl for the configured pod. It also makes one
 * request from the configuration's organization, deployment and button ids. Each getAvailability
 * call builds a client, sends that request, and lets an AvailabilityListener copy the response's
 * value, completion or error into the returned task. If building or sending throws, the caller
 * gets a finished task with an Unknown state instead.
 */
package app.chat.availability;

import app.future.CompletableTask;
import app.future.Task2;

import com.google.gson.GsonBuilder;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.liveagentclient.LiveAgentClient;

import model.AvailabilityStateAdapter;
import model.AvailabilityStateImpl;
import request.AvailabilityRequest;
import request.AvailabilityRequestFactory;
import util.Arguments;

public class AgentAvailabilityChecker {

    private final ChatConfiguration configuration;
    private final LiveAgentClient.Builder clientBuilder;
    private final AvailabilityRequest sessionFactory;

    /**
     * Builds a task that already holds the Unknown state and is complete, so a value listener
     * added later gets the state at once and a complete listener is called at once.
     */
    private CompletableTask<AvailabilityState> unknownAvailability() {
        return CompletableTask.completedWith(
                new AvailabilityStateImpl(AvailabilityState.Status.Unknown, configuration.getLiveAgentPod(), null)
        );
    }

    private void sendRequest(LiveAgentClient client, AvailabilityListener callback) {
        // One listener is registered for value, error and completion together, and it writes into
        // the task given to its constructor.
        client.send(sessionFactory, AvailabilityStateImpl.class).addAllListeners(callback);
    }

    private AgentAvailabilityChecker(AgentAvailabilityBuilder builder) {
        clientBuilder = builder.clientBuilder;
        configuration = builder.configuration;
        sessionFactory = builder.sessionFactory;
    }

    /**
     * Asynchronous call to check the availability of an agent
     *
     * @return {@link Task2} with the availability state, or an unknown state if the request could not be sent
     */
    public Task2<AvailabilityState> getAvailability() {
        CompletableTask<AvailabilityState> out = CompletableTask.create();
        try {
            LiveAgentClient client = clientBuilder.build();
            AvailabilityListener handler = new AvailabilityListener(configuration, out);
            sendRequest(client, handler);
        } catch (Exception e) {
            // An exception from building the client or from sending replaces the pending task with
            // a finished Unknown one; the first task is dropped and the exception is not passed
            // on.
            out = unknownAvailability();
        }
        return out;
    }

    public static class AgentAvailabilityBuilder {
        private ChatConfiguration configuration;
        /**
         * Passed as is to AvailabilityRequestFactory.create when build() makes the request.
         */
        private boolean debugEnabled = false;

        private LiveAgentClient.Builder clientBuilder;
        private AvailabilityRequestFactory connectorFactory;
        private AvailabilityRequest sessionFactory;

        public AgentAvailabilityBuilder() {
        }

        /**
         * Set ChatConfiguration for the code to get availability.
         *
         * @param configuration ChatConfiguration
         */
        public AgentAvailabilityBuilder setConfiguration(final ChatConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        /**
         * Requires setConfiguration first. Each component is made only while null, so a second
         * build() on the same builder reuses the first client builder and request, even after a
         * new configuration is set.
         */
        public AgentAvailabilityChecker build() {
            // Make sure the chat configuration has been set.
            Arguments.checkNotNull(configuration);

            // Construct the components that are still missing.
            if (clientBuilder == null) {
                // The adapter makes responses parse into AvailabilityStateImpl; both it and the
                // client take the configuration's pod.
                AvailabilityStateAdapter model = new AvailabilityStateAdapter(configuration.getLiveAgentPod());
                GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(AvailabilityStateImpl.class, model);
                clientBuilder = new LiveAgentClient.Builder().gsonBuilder(gsonBuilder).liveAgentPod(configuration.getLiveAgentPod());
            }

            if (connectorFactory == null) {
                connectorFactory = new AvailabilityRequestFactory();
            }

            // Must run after the factory step, which guarantees connectorFactory is non-null here.
            if (sessionFactory == null) {
                sessionFactory = connectorFactory.create(configuration.getOrganizationId(), configuration.getDeploymentId(), configuration.getButtonId(), debugEnabled);
            }


            return new AgentAvailabilityChecker(this);
        }
    }
}
