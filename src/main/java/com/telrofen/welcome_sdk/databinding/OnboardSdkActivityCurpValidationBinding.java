// View binding of res/layout/onboard_sdk_activity_curp_validation.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityCurpValidationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText curpInput;
    public final Button continueButton;

    private OnboardSdkActivityCurpValidationBinding(LinearLayout rootView, EditText curpInput, Button continueButton) {
        this.rootView = rootView;
        this.curpInput = curpInput;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityCurpValidationBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_curp_validation, null, false));
    }

    public static OnboardSdkActivityCurpValidationBinding bind(View root) {
        return new OnboardSdkActivityCurpValidationBinding((LinearLayout) root, root.findViewById(R.id.curpInput), root.findViewById(R.id.continueButton));
    }
}
