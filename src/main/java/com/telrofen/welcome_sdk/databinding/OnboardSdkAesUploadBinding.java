// View binding of res/layout/onboard_sdk_aes_upload.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkAesUploadBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button aesUploadContinueButton;

    private OnboardSdkAesUploadBinding(LinearLayout rootView, Button aesUploadContinueButton) {
        this.rootView = rootView;
        this.aesUploadContinueButton = aesUploadContinueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkAesUploadBinding bind(View root) {
        return new OnboardSdkAesUploadBinding((LinearLayout) root, root.findViewById(R.id.aesUploadContinueButton));
    }
}
