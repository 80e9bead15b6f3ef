/*
 * Connects JavaScript calls to a native support chat session. showSupportChat fills the shared
 * chat configuration builder with user data and entity mappings taken from the JS map, then builds
 * the configuration. Unless a chat is already marked open, it then creates a UI client
 * asynchronously, attaches the listeners, emits the session subject to JS and starts the session
 * on the current activity. closeSupportChat clears the open flag and ends the session on the main
 * thread, detaching the state and pre-chat listeners. Every listener shares the one event module
 * created here, which forwards events to JS.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.UiThreadUtil;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatEntityField;
import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.ui.model.PreChatTextInputField;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.ui.ChatUI;
import com.salesforce.android.chat.ui.ChatUIClient;
import com.salesforce.android.chat.ui.ChatUIConfiguration;
import com.salesforce.android.chat.ui.PreChatUIListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SalesforceBridgeModule extends ReactContextBaseJavaModule {

    /**
     * Set only inside the createClient value callback, so it stays null until the first client is
     * ready; closeSupportChat checks for that.
     */
    private ChatUIClient chatUIClientInstance;
    private final SessionInfoListener sessionInfoListener;
    private final SessionStateListener stateListener;
    private final PreChatUIListener preChatUIListener;
    /**
     * Both builders are created once and reused on every showSupportChat call, which overwrites
     * their entities, user data and listeners before each build.
     */
    private final ChatUIConfiguration.Builder chatUIConfigurationBuilder;
    private final ChatConfiguration.Builder chatConfigurationBuilder;
    private final SalesforceEventModule eventModule;
    private final SalesforceChatEventListener chatEventListener;

    private static String SALESFORCE_BUTTON_ID = "YOUR_SALESFORCE_BUTTON_ID";
    private static String SALESFORCE_DEPLOYMENT_ID = "YOUR_SALESFORCE_DEPLOYMENT_ID";
    private static final String SALESFORCE_LIVE_AGENT_POD = "d.la3-c2-ia4.salesforceliveagent.com";
    private static final String SALESFORCE_ORG_ID = "YOUR_SALESFORCE_ORG_ID";

    /**
     * Blocks a second client while one is marked open; set in showSupportChat and cleared only by
     * closeSupportChat.
     */
    private Boolean isChatOpen = false;

    /**
     * All listeners get the same eventModule, so the session id stored by the info listener is the
     * one later sent by the state and pre-chat listeners' end events.
     */
    SalesforceBridgeModule(ReactApplicationContext context) {
        super(context);
        eventModule = new SalesforceEventModule(context);
        sessionInfoListener = new SalesforceSessionInfoListener(eventModule);
        stateListener = new SalesforceSessionListener(eventModule);
        preChatUIListener = new SalesforcePreChatUIListener(eventModule);
        chatEventListener = new SalesforceChatEventListener(eventModule);
        chatConfigurationBuilder = new ChatConfiguration.Builder(
                SALESFORCE_ORG_ID,
                SALESFORCE_BUTTON_ID,
                SALESFORCE_DEPLOYMENT_ID,
                SALESFORCE_LIVE_AGENT_POD
        );
        chatUIConfigurationBuilder = new ChatUIConfiguration.Builder();
    }

    @Override
    public String getName() {
        // Name under which JS code reaches this module.
        return "SalesforceService";
    }

    @ReactMethod
    public void closeSupportChat() {
        // Cleared before the session is ended, so a later showSupportChat can open a new client
        // even when the end step is still queued on the UI thread.
        isChatOpen = false;
        // The client calls below run only on the main looper thread. From any other thread they
        // are posted to it.
        boolean isMainThread = getReactApplicationContext().getMainLooper().isCurrentThread();

        // The null check covers a close that arrives before the client callback has stored an
        // instance.
        Runnable endSession = () -> {
            if (chatUIClientInstance != null) {
                chatUIClientInstance.endChatSession();
                chatUIClientInstance.removeSessionStateListener(stateListener);
                chatUIClientInstance.removePreChatUIListener(preChatUIListener);
            }
        };
        if (isMainThread) {
            endSession.run();
        } else {
            UiThreadUtil.runOnUiThread(endSession);
        }
    }

    /**
     * Chooses between prefilled user data and a pre-chat form. For example, a map with firstName
     * "Ann", lastName "Lee" and email set sends those values directly. A map without email leaves
     * all three names empty, so required, empty pre-chat fields are shown instead.
     */
    private void setupUserDataAndPreChatFields(ReadableMap readableMap) {
        DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm zzz", Locale.US);
        // These empty defaults feed both the pre-chat initial values and the branch test at the
        // end.
        String firstName = "", lastName = "", email = "";
        ChatUserData firstNameChatUserData = new ChatUserData("FirstName", true);
        ChatUserData lastNameChatUserData = new ChatUserData("LastName", true);
        ChatUserData emailChatUserData = new ChatUserData("Email", true);
        ChatUserData subjectChatUserData = new ChatUserData("Subject", true);
        ChatUserData accountNumberChatUserData = new ChatUserData("AccountNumber", true,
                new String[]{ "Cylanix_Id__c" });
        ChatUserData recordTypeIDChatUserData = new ChatUserData("RecordTypeId", true);
        // Ends up in the subject when the map has no userId key.
        String userId = "Not logged in";
        final String CASE_RECORD_TYPE_ID = "0125Y000001bL5rQAE";

        // The record type id is the same fixed value for every session.
        recordTypeIDChatUserData.setValue(CASE_RECORD_TYPE_ID);

        // All three keys must be present; if any one is missing, none is read and firstName stays
        // empty, which selects the pre-chat form branch.
        if (
                readableMap.hasKey("firstName") &&
                        readableMap.hasKey("lastName") &&
                        readableMap.hasKey("email")
        ) {
            // A value of another type, such as null, becomes "" instead of being read with
            // getString.
            firstName =
                    !readableMap.getType("firstName")
                            .equals(ReadableType.String) ? "" : readableMap.getString("firstName");
            firstNameChatUserData.setValue(firstName);

            lastName =
                    !readableMap.getType("lastName")
                            .equals(ReadableType.String) ? "" : readableMap.getString("lastName");
            lastNameChatUserData.setValue(lastName);

            email = readableMap.getString("email");
            emailChatUserData.setValue(email);
        }

        // The same value fills the account-number data, matched against the Cylanix_Id__c contact
        // field, and the subject text.
        if (readableMap.hasKey("userId")) {
            accountNumberChatUserData.setValue(readableMap.getString("userId"));
            userId = readableMap.getString("userId");
        }

        // These fields are used only in the else branch below; initialValue prefills them with
        // whatever was read, empty when the names were missing.
        final PreChatTextInputField firstNamePcValidation =
                new PreChatTextInputField.Builder()
                        .required(true)
                        .initialValue(firstName)
                        .build("First Name", "FirstName");

        final PreChatTextInputField lastNamePcValidation =
                new PreChatTextInputField.Builder()
                        .required(true)
                        .initialValue(lastName)
                        .build("Last Name", "LastName");

        final PreChatTextInputField emailPcValidation =
                new PreChatTextInputField.Builder()
                        .required(true)
                        .inputType(32)
                        .initialValue(email)
                        .build("Email", "Email");

        // With no userId this gives "Android Chat Session - Not logged in - " followed by the
        // current time as month-day-year, 24-hour time and zone, formatted with the US locale.
        String subject = String.format("Android Chat Session - %s - %s", userId, dateFormat.format(new Date()));
        subjectChatUserData.setValue(subject);

        // Here we are structuring our Entity models that we will provide
        // Contact gets mapped to the Contact Record
        // Case gets mapped to the Case Record
        ChatEntity caseModel = new ChatEntity.Builder()
                .showOnCreate(true)
                .linkToTranscriptField("Case")
                .addChatEntityField(new ChatEntityField.Builder()
                        .doFind(true).isExactMatch(true).doCreate(true)
                        .build("RecordTypeId", recordTypeIDChatUserData))
                .addChatEntityField(new ChatEntityField.Builder()
                        .isExactMatch(false).doFind(false).doCreate(true)
                        .build("Subject", subjectChatUserData))
                .build("Case");
        // The contact is looked up by exact match on the id field, first name, email and last
        // name, is created when not found, and is linked to the case through ContactId.
        ChatEntity contactModel = new ChatEntity.Builder()
                .showOnCreate(true)
                .linkToTranscriptField("Contact")
                .linkToAnotherSalesforceObject(caseModel, "ContactId")
                .addChatEntityField(new ChatEntityField.Builder()
                        .doFind(true).isExactMatch(true).doCreate(true)
                        .build("Cylanix_Id__c", accountNumberChatUserData))
                .addChatEntityField(new ChatEntityField.Builder()
                        .doFind(true).isExactMatch(true).doCreate(true)
                        .build("FirstName", firstNameChatUserData))
                .addChatEntityField(new ChatEntityField.Builder()
                        .doFind(true).isExactMatch(true).doCreate(true)
                        .build("Email", emailChatUserData))
                .addChatEntityField(new ChatEntityField.Builder()
                        .doFind(true).isExactMatch(true).doCreate(true)
                        .build("LastName", lastNameChatUserData))
                .build("Contact");

        // In the prefilled branch the account number is sent as well. The form branch leaves it
        // out, and in both branches the subject is fourth in the list.
        if (!firstName.equals("")) {
            chatConfigurationBuilder
                    .chatEntities(contactModel, caseModel)
                    .chatUserData(firstNameChatUserData, lastNameChatUserData, emailChatUserData, subjectChatUserData, accountNumberChatUserData, recordTypeIDChatUserData);
        } else {
            chatConfigurationBuilder
                    .chatEntities(contactModel, caseModel)
                    .chatUserData(firstNamePcValidation, lastNamePcValidation, emailPcValidation, subjectChatUserData, recordTypeIDChatUserData);
        }
    }

    /**
     * The configuration is rebuilt on every call, including while a chat is already open; only the
     * client creation below is skipped then.
     */
    @ReactMethod
    public void showSupportChat(ReadableMap readableMap) {

        setupUserDataAndPreChatFields(readableMap);

        final ChatConfiguration configuration = chatConfigurationBuilder.build();

        chatUIConfigurationBuilder
                .chatEventListener(chatEventListener)
                .chatConfiguration(configuration);

        if (!isChatOpen && configuration != null) {
            isChatOpen = true;

            // Client creation completes asynchronously, and the value listener runs once the
            // client exists.
            ChatUI
                    .configure(chatUIConfigurationBuilder.build())
                    .createClient(getReactApplicationContext())
                    .addValueListener((task, chatInstanceHandle) -> {
                        // Kept so closeSupportChat can end this session and remove its listeners.
                        this.chatUIClientInstance = chatInstanceHandle;
                        chatInstanceHandle.addSessionInfoListener(sessionInfoListener);
                        chatInstanceHandle.addSessionStateListener(stateListener);
                        chatInstanceHandle.addPreChatUIListener(preChatUIListener);
                        // Index 3 is subjectChatUserData in both orderings set in
                        // setupUserDataAndPreChatFields, so this always emits the subject string.
                        eventModule.sendAnalyticsData(String.valueOf(configuration.getChatUserData().get(3).getValue()));
                        chatInstanceHandle.startChatSession(getCurrentActivity());
                    });
        }
    }
}
