package com.salesforce.android.chat.core.model;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): the steps of a chat session. */
public enum ChatSessionState { Ready, Verification, Initializing, Connecting, InQueue, Connected, Ending, Disconnected }
