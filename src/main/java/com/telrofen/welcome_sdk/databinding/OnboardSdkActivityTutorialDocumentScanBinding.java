// View binding of res/layout/onboard_sdk_activity_tutorial_document_scan.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityTutorialDocumentScanBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button continueButton;

    private OnboardSdkActivityTutorialDocumentScanBinding(LinearLayout rootView, Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityTutorialDocumentScanBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_tutorial_document_scan, null, false));
    }

    public static OnboardSdkActivityTutorialDocumentScanBinding bind(View root) {
        return new OnboardSdkActivityTutorialDocumentScanBinding((LinearLayout) root, root.findViewById(R.id.continueButton));
    }
}
