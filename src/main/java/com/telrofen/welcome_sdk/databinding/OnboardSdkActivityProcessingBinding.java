// View binding of res/layout/onboard_sdk_activity_processing.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityProcessingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progress;
    public final TextView statusText;

    private OnboardSdkActivityProcessingBinding(LinearLayout rootView, ProgressBar progress, TextView statusText) {
        this.rootView = rootView;
        this.progress = progress;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityProcessingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_processing, null, false));
    }

    public static OnboardSdkActivityProcessingBinding bind(View root) {
        return new OnboardSdkActivityProcessingBinding((LinearLayout) root, root.findViewById(R.id.progress), root.findViewById(R.id.statusText));
    }
}
