// View binding of res/layout/onboard_sdk_activity_geolocation.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityGeolocationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView locationText;
    public final Button continueButton;

    private OnboardSdkActivityGeolocationBinding(LinearLayout rootView, TextView locationText, Button continueButton) {
        this.rootView = rootView;
        this.locationText = locationText;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityGeolocationBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_geolocation, null, false));
    }

    public static OnboardSdkActivityGeolocationBinding bind(View root) {
        return new OnboardSdkActivityGeolocationBinding((LinearLayout) root, root.findViewById(R.id.locationText), root.findViewById(R.id.continueButton));
    }
}
