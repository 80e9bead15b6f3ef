// View binding of res/layout/onboard_sdk_activity_qr_tip.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityQrTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button continueButton;

    private OnboardSdkActivityQrTipBinding(LinearLayout rootView, Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityQrTipBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_qr_tip, null, false));
    }

    public static OnboardSdkActivityQrTipBinding bind(View root) {
        return new OnboardSdkActivityQrTipBinding((LinearLayout) root, root.findViewById(R.id.continueButton));
    }
}
