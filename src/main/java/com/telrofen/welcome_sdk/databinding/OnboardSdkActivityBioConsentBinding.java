// View binding of res/layout/onboard_sdk_activity_bio_consent.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityBioConsentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView consentTitle;
    public final TextView consentContent;
    public final CheckBox consentCheckbox;
    public final Button continueButton;

    private OnboardSdkActivityBioConsentBinding(LinearLayout rootView, TextView consentTitle, TextView consentContent, CheckBox consentCheckbox, Button continueButton) {
        this.rootView = rootView;
        this.consentTitle = consentTitle;
        this.consentContent = consentContent;
        this.consentCheckbox = consentCheckbox;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityBioConsentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_bio_consent, null, false));
    }

    public static OnboardSdkActivityBioConsentBinding bind(View root) {
        return new OnboardSdkActivityBioConsentBinding((LinearLayout) root, root.findViewById(R.id.consentTitle), root.findViewById(R.id.consentContent), root.findViewById(R.id.consentCheckbox), root.findViewById(R.id.continueButton));
    }
}
