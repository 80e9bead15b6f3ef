package request;

import message.LiveAgentRequest;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): asks whether an agent of the button is online.
 */
public class AvailabilityRequest implements LiveAgentRequest {
    private final String organizationId;
    private final String deploymentId;
    private final String buttonId;
    private final boolean debug;

    public AvailabilityRequest(String organizationId, String deploymentId, String buttonId, boolean debug) {
        this.organizationId = organizationId;
        this.deploymentId = deploymentId;
        this.buttonId = buttonId;
        this.debug = debug;
    }

    @Override
    public String getPath() {
        return "Visitor/Availability";
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public String getButtonId() {
        return buttonId;
    }

    public boolean isDebug() {
        return debug;
    }
}
