package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Answer of the start (or resume) onboarding call: the session's token and interview. */
public class ResponseOnboardingStart {
    private final String token;
    private final String interviewId;
    private final String interviewCode;
    private final boolean optInEnabled;
    private final String optInCompanyName;

    public ResponseOnboardingStart(String token, String interviewId, String interviewCode,
                                   boolean optInEnabled, String optInCompanyName) {
        this.token = token;
        this.interviewId = interviewId;
        this.interviewCode = interviewCode;
        this.optInEnabled = optInEnabled;
        this.optInCompanyName = optInCompanyName;
    }

    public String getToken() {
        return token;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getInterviewCode() {
        return interviewCode;
    }

    public boolean isOptInEnabled() {
        return optInEnabled;
    }

    public String getOptInCompanyName() {
        return optInCompanyName;
    }

    public static ResponseOnboardingStart map(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        return new ResponseOnboardingStart(json.optString("token", null), json.optString("interviewId", null),
                json.optString("interviewCode", null), json.optBoolean("optInEnabled"),
                json.optString("optInCompanyName", null));
    }

    /** Reflective entry the repository calls; case 1 reads the opt-in company name. */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        ResponseOnboardingStart response = (ResponseOnboardingStart) args[0];
        switch (first + second) {
            case 1:
                return response.getOptInCompanyName();
            default:
                throw new IllegalArgumentException("dispatch case " + (first + second));
        }
    }
}
