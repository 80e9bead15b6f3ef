package request;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven).
 */
public class AvailabilityRequestFactory {
    public AvailabilityRequest create(String organizationId, String deploymentId, String buttonId, boolean debug) {
        return new AvailabilityRequest(organizationId, deploymentId, buttonId, debug);
    }
}
