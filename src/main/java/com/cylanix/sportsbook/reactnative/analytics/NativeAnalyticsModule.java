/*
 * Exposes analytics calls to JavaScript under the name "FDRNAnalyticsLogger" and forwards events,
 * user ids and a region to one vendor at a time, chosen by a vendor string. logEventToVendor and
 * logUserIdToVendor switch on that string and dispatch to a private helper for each vendor, and
 * unknown strings are silently ignored. logUserIdToVendor also stores the id, and later Segment
 * events carry it as "playerID", so the id call must come first for events to be tagged. The
 * Amplitude helpers return early while no shared client exists, and the Apptentive helpers are
 * gated by a flag.
 */
package com.cylanix.sportsbook.reactnative.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import apptentive.com.android.feedback.Apptentive;

import com.amplitude.core.Amplitude;
import com.amplitude.core.events.Identify;
import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.models.outgoing.BrazeProperties;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.cylanix.sportsbook.analytics.AppMonitor;
import com.cylanix.sportsbook.analytics.HandlingHint;
import com.cylanix.sportsbook.analytics.LogLevel;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unused")
class NativeAnalyticsModule extends ReactContextBaseJavaModule {

    private static final String TAG = "NativeAnalyticsModule";

    private final String advertisingId;
    private final ISegmentWrapper segmentInstance;
    private final Braze brazeInstance;
    /**
     * Set to true in the constructor and never changed, so every Apptentive helper runs; the
     * Boolean is unboxed in each if.
     */
    private final Boolean apptentiveEnabled;
    /**
     * Holds the last id passed to logUserIdToVendor for any vendor, and logEventToSegment reads
     * it.
     */
    private String userId;

    /**
     * These strings are the vendor keys matched by the switches, and matching is exact and
     * case-sensitive.
     */
    private static final String amplitude = "AMPLITUDE";
    private static final String apptentive = "APPTENTIVE";
    private static final String braze = "BRAZE";
    private static final String datadog = "DATADOG";
    private static final String segment = "SEGMENT";

    NativeAnalyticsModule(ReactApplicationContext context,
                          ISegmentWrapper segment) {
        super(context);
        this.brazeInstance = Braze.getInstance(context);
        this.apptentiveEnabled = true;
        this.segmentInstance = segment;
        // Read once here into a final field, so later changes to the global property never reach
        // this module's Segment calls.
        this.advertisingId = getAdvertisingId();
    }

    private String getAdvertisingId() {
        // A null property passes through the cast as null, but a non-String value would throw
        // ClassCastException.
        return  (String) AppMonitor.INSTANCE.getInstance().getGlobalProperty("Google Ad ID");
    }

    private void identifyUserWithAmplitude(ReadableMap map) {
        Amplitude client = SBAmplitude.getInstance();
        if (client == null) {
            return;
        }
        final Identify identify = new Identify();
        // Each entry is copied as-is into the Identify, so nested maps and arrays go through
        // unconverted.
        Iterator<Map.Entry<String, Object>> entryIterator = map.getEntryIterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, Object> entry = entryIterator.next();
            identify.set(entry.getKey(), entry.getValue());
        }
        client.identify(identify);
    }

    /**
     * The ints are not ordered by severity: 0 gives INFO, 1 gives ERROR and 2 gives DEBUG, and any
     * other value, such as 5 or -1, falls back to INFO.
     */
    private LogLevel parseToLogLevel(int logLevel) {
        switch (logLevel) {
            case 0:
                return LogLevel.INFO;
            case 1:
                return LogLevel.ERROR;
            case 2:
                return LogLevel.DEBUG;
            default:
                return LogLevel.INFO;
        }
    }

    private void logEventToApptentive(String eventName, ReadableMap payload) {
        if (apptentiveEnabled) {
            Apptentive.engage(eventName, payload.toHashMap());
        }
    }

    private void logEventToAmplitude(String eventName, ReadableMap payload) {
        Amplitude client = SBAmplitude.getInstance();
        if (client == null) {
            return;
        }
        client.track(eventName, payload.toHashMap());
    }

    private void logEventToBraze(String eventName, ReadableMap payload) {
        BrazeProperties brazeProperties = this.turnReadableMapIntoBrazeProps(payload);
        // The event is sent with its name only when no value survived conversion. For example,
        // {"legs": [1, 2]} has only a list value, so the size is 0 and the name-only call is made.
        if (brazeProperties.getSize() > 0) {
            brazeInstance.logCustomEvent(eventName, brazeProperties);
        } else {
            brazeInstance.logCustomEvent(eventName);
        }
    }

    private void logEventToSegment(String eventName, ReadableMap payload) {
        Map<String, Object> properties;
        // A null payload becomes an empty map, so the event is still sent.
        if (payload != null) {
            properties = payload.toHashMap();
        } else {
            properties = new HashMap<>();
        }
        // playerID is added only when a non-empty id was stored, and it overwrites any "playerID"
        // key the payload already had.
        if (!TextUtils.isEmpty(userId)) {
            properties.put("playerID", userId);
        }
        this.segmentInstance.log(eventName, properties);
    }

    private void logSportsbookRegionToApptentive(String region) {
        if (apptentiveEnabled) {
            Apptentive.addCustomPersonData("jurisdiction", region);
        }
    }

    private void logUserIdToAmplitude(String userId) {
        Amplitude client = SBAmplitude.getInstance();
        if (client == null) {
            return;
        }
        client.setUserId(userId);
    }

    private void logUserIdToSegment(String userId) {
        // Username and email are passed as null, and the advertising id is the one captured at
        // construction.
        segmentInstance.setUserInfo(userId,
                null,
                null,
                advertisingId);
    }

    private void logUserIdToApptentive(String userId) {
        if (apptentiveEnabled) {
            Apptentive.addCustomPersonData("FDUserId", userId);
        }
    }

    private void logUserIdToBraze(String userId, String username, String email) {
        // A null or empty id makes the whole call a no-op, which leaves the current Braze user and
        // its attributes untouched.
        if (!TextUtils.isEmpty(userId)) {
            BrazeUser currentUser = brazeInstance.getCurrentUser();
            // The user is switched only when the id differs, so repeat calls with the same id keep
            // the same user.
            if (currentUser == null || !userId.equals(currentUser.getUserId())) {
                brazeInstance.changeUser(userId);
            }
            // getCurrentUser is read again after a possible changeUser, so attributes land on the
            // user just switched to; each read is null-checked on its own.
            if (brazeInstance.getCurrentUser() != null && !TextUtils.isEmpty(username)) {
                brazeInstance.getCurrentUser().setCustomUserAttribute("username", username);
            }
            if (brazeInstance.getCurrentUser() != null && !TextUtils.isEmpty(email)) {
                brazeInstance.getCurrentUser().setEmail(email);
            }
        }
    }

    @Override
    @NonNull
    public String getName() {
        return "FDRNAnalyticsLogger";
    }

    @ReactMethod
    public void identifyAmplitude(ReadableMap payload) {
        this.identifyUserWithAmplitude(payload);
    }

    @ReactMethod
    public void logEventToVendor(String vendor, String eventName, ReadableMap payload, int logLevel) {
        LogLevel level = this.parseToLogLevel(logLevel);
        // A switch on a null String throws NullPointerException, so vendor must be non-null.
        switch (vendor) {
            case datadog:
                AppMonitor.INSTANCE
                        .getInstance()
                        .logEvent(eventName, payload.toHashMap(), HandlingHint.DATADOG, level);
                break;
            case amplitude:
                this.logEventToAmplitude(eventName, payload);
                break;
            case apptentive:
                this.logEventToApptentive(eventName, payload);
                break;
            case braze:
                this.logEventToBraze(eventName, payload);
                break;
            case segment:
                this.logEventToSegment(eventName, payload);
                break;
            default:
        }
    }

    @ReactMethod
    public void logSportsbookRegionToVendor(String vendor, String stateCode) {
        // Only Apptentive receives a region, and every other vendor string is ignored.
        if (vendor.equals(apptentive)) {
            this.logSportsbookRegionToApptentive(stateCode);
        }
    }

    @ReactMethod
    public void logUserIdToVendor(String vendor, String userId, String userName, String userEmail) {
        // The id is stored before the switch, so a call for any vendor, for example BRAZE, also
        // changes the playerID on later Segment events.
        this.userId = userId;
        switch (vendor) {
            case segment:
                this.logUserIdToSegment(userId);
                break;
            case apptentive:
                this.logUserIdToApptentive(userId);
                break;
            case amplitude:
                this.logUserIdToAmplitude(userId);
                break;
            case braze:
                this.logUserIdToBraze(userId, userName, userEmail);
                break;
            default:
        }
    }

    @NonNull
    private BrazeProperties turnReadableMapIntoBrazeProps(ReadableMap payload) {
        BrazeProperties brazeProperties = new BrazeProperties();

        if (payload != null) {
        Iterator<Map.Entry<String, Object>> entryIterator = payload.getEntryIterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, Object> entry = entryIterator.next();
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value != null) {
                if (value instanceof Boolean) {
                    brazeProperties.addProperty(key, value);
                } else if (value instanceof Integer) {
                    brazeProperties.addProperty(key, value);
                } else if (value instanceof Double) {
                    brazeProperties.addProperty(key, value);
                } else if (value instanceof Date) {
                    brazeProperties.addProperty(key, value);
                } else if (value instanceof String) {
                    brazeProperties.addProperty(key, value);
                }
            }
        }
        }

        return brazeProperties;
    }
}
