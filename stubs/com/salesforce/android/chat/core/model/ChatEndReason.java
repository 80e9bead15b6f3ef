package com.salesforce.android.chat.core.model;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): why a chat session ended. */
public enum ChatEndReason { EndedByAgent, EndedByClient, NoAgentsAvailable, VerificationError, LiveAgentTimeout, NetworkError, Unknown }
