package message;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): a request the Live Agent client sends to its pod.
 */
public interface LiveAgentRequest {
    /** The resource the request asks for, e.g. "Visitor/Availability". */
    String getPath();
}
