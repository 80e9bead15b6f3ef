// View binding of res/layout/onboard_sdk_audio_permissions_mandatory.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkAudioPermissionsMandatoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button dispatchDisplayHint;

    private OnboardSdkAudioPermissionsMandatoryBinding(LinearLayout rootView, Button dispatchDisplayHint) {
        this.rootView = rootView;
        this.dispatchDisplayHint = dispatchDisplayHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkAudioPermissionsMandatoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_audio_permissions_mandatory, null, false));
    }

    public static OnboardSdkAudioPermissionsMandatoryBinding bind(View root) {
        return new OnboardSdkAudioPermissionsMandatoryBinding((LinearLayout) root, root.findViewById(R.id.dispatchDisplayHint));
    }
}
