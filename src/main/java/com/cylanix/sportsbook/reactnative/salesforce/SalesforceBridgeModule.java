package com.cylanix.sportsbook.reactnative.salesforce;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatEntityField;
import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.ui.model.PreChatTextInputField;

import hc.f_2;
import hc.g_2;
import hc.h_2;
import hc.i_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rb.k_2;
import rb.l_2;

/**
 * React Native module exposed to JS as "SalesforceService". It opens and closes the support chat.
 * Every listener it creates reports through one shared SalesforceEventModule.
 */
public class SalesforceBridgeModule extends ReactContextBaseJavaModule {

    private g_2 chatUIClientInstance;
    private final k_2 sessionInfoListener;
    private final l_2 stateListener;
    private final i_2 preChatUIListener;
    private final h_2.b_2 chatUIConfigurationBuilder;
    /**
     * Created once and reused. Each showSupportChat call sets entities and fields on this same
     * builder again before building.
     */
    private final ChatConfiguration.b_2 chatConfigurationBuilder;
    private final SalesforceEventModule eventModule;
    private final SalesforceChatEventListener chatEventListener;

    private static String SALESFORCE_BUTTON_ID = "YOUR_SALESFORCE_BUTTON_ID";
    private static String SALESFORCE_DEPLOYMENT_ID = "YOUR_SALESFORCE_DEPLOYMENT_ID";
    private static final String SALESFORCE_LIVE_AGENT_POD = "d.la3-c2-ia4.salesforceliveagent.com";
    private static final String SALESFORCE_ORG_ID = "YOUR_SALESFORCE_ORG_ID";

    /**
     * Stops showSupportChat from starting a second chat while one is open. closeSupportChat clears
     * it on any thread.
     */
    private Boolean isChatOpen = false;

    SalesforceBridgeModule(ReactApplicationContext context) {
        super(context);
        // Built first because every listener below takes it. They share this instance, so a
        // session id stored by the info listener is the one sent when another listener ends the
        // session.
        eventModule = new SalesforceEventModule(context);
        sessionInfoListener = new SalesforceSessionInfoListener(eventModule);
        stateListener = new SalesforceSessionListener(eventModule);
        preChatUIListener = new SalesforcePreChatUIListener(eventModule);
        chatEventListener = new SalesforceChatEventListener(eventModule);
        chatConfigurationBuilder = new ChatConfiguration.b_2(
                SALESFORCE_ORG_ID,
                SALESFORCE_BUTTON_ID,
                SALESFORCE_DEPLOYMENT_ID,
                SALESFORCE_LIVE_AGENT_POD
        );
        chatUIConfigurationBuilder = new h_2.b_2();
    }

    @Override
    public String getName() {
        return "SalesforceService";
    }

    @ReactMethod
    public void closeSupportChat() {
        isChatOpen = false;
        // The client calls below run only on the main looper thread. On any other thread only
        // isChatOpen is reset and the client is left as it is.
        boolean isMainThread = getReactApplicationContext().getMainLooper().isCurrentThread();

        if (chatUIClientInstance != null && isMainThread) {
            chatUIClientInstance.c();
            chatUIClientInstance.d(stateListener);
            chatUIClientInstance.i(preChatUIListener);
        }
    }

    /**
     * Reads names and email only when all three keys are present. Otherwise they stay "", which
     * selects the pre-chat form branch at the end.
     */
    private void setupUserDataAndPreChatFields(ReadableMap readableMap) {
        // Locale.US keeps month digits and zone abbreviations fixed regardless of device language.
        DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm zzz", Locale.US);
        String firstName = "", lastName = "", email = "";
        ChatUserData firstNameChatUserData = new ChatUserData("FirstName", true);
        ChatUserData lastNameChatUserData = new ChatUserData("LastName", true);
        ChatUserData emailChatUserData = new ChatUserData("Email", true);
        ChatUserData subjectChatUserData = new ChatUserData("Subject", true);
        ChatUserData accountNumberChatUserData = new ChatUserData("AccountNumber", true,
                new String[]{ "Cylanix_Id__c" });
        ChatUserData recordTypeIDChatUserData = new ChatUserData("RecordTypeId", true);
        String userId = "Not logged in";
        final String CASE_RECORD_TYPE_ID = "0125Y000001bL5rQAE";

        // Set in every case, logged in or not.
        recordTypeIDChatUserData.f(CASE_RECORD_TYPE_ID);

        if (
                readableMap.hasKey("firstName") &&
                        readableMap.hasKey("lastName") &&
                        readableMap.hasKey("email")
        ) {
            // A non-string value such as null becomes "", so it counts as no first name when
            // choosing the branch below.
            firstName =
                    !readableMap.getType("firstName")
                            .equals(ReadableType.String) ? "" : readableMap.getString("firstName");
            firstNameChatUserData.f(firstName);

            lastName =
                    !readableMap.getType("lastName")
                            .equals(ReadableType.String) ? "" : readableMap.getString("lastName");
            lastNameChatUserData.f(lastName);

            email = readableMap.getString("email");
            emailChatUserData.f(email);
        }

        // Independent of the name keys. userId fills the account number and replaces "Not logged
        // in" in the subject.
        if (readableMap.hasKey("userId")) {
            accountNumberChatUserData.f(readableMap.getString("userId"));
            userId = readableMap.getString("userId");
        }

        // These prefilled inputs are used only when firstName is empty.
        final PreChatTextInputField firstNamePcValidation =
                new PreChatTextInputField.a_2()
                        .o(true)
                        .m(firstName)
                        .l("First Name", "FirstName");

        final PreChatTextInputField lastNamePcValidation =
                new PreChatTextInputField.a_2()
                        .o(true)
                        .m(lastName)
                        .l("Last Name", "LastName");

        final PreChatTextInputField emailPcValidation =
                new PreChatTextInputField.a_2()
                        .o(true)
                        .n(32)
                        .m(email)
                        .l("Email", "Email");

        // Without a userId key the subject is "Android Chat Session - Not logged in - " followed
        // by the current time in the format above.
        String subject = String.format("Android Chat Session - %s - %s", userId, dateFormat.format(new Date()));
        subjectChatUserData.f(subject);

        // Here we are structuring our Entity models that we will provide
        // Contact gets mapped to the Contact Record
        // Case gets mapped to the Case Record
        ChatEntity caseModel = new ChatEntity.a_2()
                .k(true)
                .j("Case")
                .g(new ChatEntityField.a_2()
                        .h(true).i(true).g(true)
                        .f("RecordTypeId", recordTypeIDChatUserData))
                .g(new ChatEntityField.a_2()
                        .i(false).h(false).g(true)
                        .f("Subject", subjectChatUserData))
                .h("Case");
        // caseModel must be built first because this entity refers to it through "ContactId".
        ChatEntity contactModel = new ChatEntity.a_2()
                .k(true)
                .j("Contact")
                .i(caseModel, "ContactId")
                .g(new ChatEntityField.a_2()
                        .h(true).i(true).g(true)
                        .f("Cylanix_Id__c", accountNumberChatUserData))
                .g(new ChatEntityField.a_2()
                        .h(true).i(true).g(true).
                        f("FirstName", firstNameChatUserData))
                .g(new ChatEntityField.a_2()
                        .h(true).i(true).g(true)
                        .f("Email", emailChatUserData))
                .g(new ChatEntityField.a_2()
                        .h(true).i(true).g(true)
                        .f("LastName", lastNameChatUserData))
                .h("Contact");

        // A non-empty first name sends the values directly as user data, including the account
        // number. Otherwise editable pre-chat inputs are shown and the account number is not sent.
        if (!firstName.equals("")) {
            chatConfigurationBuilder
                    .b(contactModel, caseModel)
                    .c(firstNameChatUserData, lastNameChatUserData, emailChatUserData, subjectChatUserData, accountNumberChatUserData, recordTypeIDChatUserData);
        } else {
            chatConfigurationBuilder
                    .b(contactModel, caseModel)
                    .c(firstNamePcValidation, lastNamePcValidation, emailPcValidation, subjectChatUserData, recordTypeIDChatUserData);
        }
    }

    @ReactMethod
    public void showSupportChat(ReadableMap readableMap) {

        // Runs on every call, even when a chat is already open and nothing is launched.
        setupUserDataAndPreChatFields(readableMap);

        final ChatConfiguration configuration = chatConfigurationBuilder.a();

        chatUIConfigurationBuilder
                .t(chatEventListener)
                .s(configuration);

        if (!isChatOpen && configuration != null) {
            // Set before the asynchronous creation starts, so a second call made meanwhile does
            // not create another client.
            isChatOpen = true;

            f_2
                    .a(chatUIConfigurationBuilder.r())
                    .b(getReactApplicationContext())
                    .h((task, chatInstanceHandle) -> {
                        // Kept so closeSupportChat can reach the client. The listeners are
                        // registered before e(getCurrentActivity()) is called.
                        this.chatUIClientInstance = chatInstanceHandle;
                        chatInstanceHandle.a(sessionInfoListener);
                        chatInstanceHandle.b(stateListener);
                        chatInstanceHandle.g(preChatUIListener);
                        // Index 3 matches the fourth argument of both c(...) calls in
                        // setupUserDataAndPreChatFields, where subjectChatUserData sits. Keep that
                        // position if either list changes.
                        eventModule.sendAnalyticsData(String.valueOf(configuration.c().get(3).d()));
                        chatInstanceHandle.e(getCurrentActivity());
                    });
        }
    }
}
