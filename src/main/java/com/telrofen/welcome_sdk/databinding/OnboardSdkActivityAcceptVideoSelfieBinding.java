// View binding of res/layout/onboard_sdk_activity_accept_video_selfie.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityAcceptVideoSelfieBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button acceptButton;

    private OnboardSdkActivityAcceptVideoSelfieBinding(LinearLayout rootView, Button acceptButton) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityAcceptVideoSelfieBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_accept_video_selfie, null, false));
    }

    public static OnboardSdkActivityAcceptVideoSelfieBinding bind(View root) {
        return new OnboardSdkActivityAcceptVideoSelfieBinding((LinearLayout) root, root.findViewById(R.id.acceptButton));
    }
}
