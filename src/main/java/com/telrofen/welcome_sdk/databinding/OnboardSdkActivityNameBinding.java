// View binding of res/layout/onboard_sdk_activity_name.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityNameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText nameInput;
    public final Button continueButton;

    private OnboardSdkActivityNameBinding(LinearLayout rootView, EditText nameInput, Button continueButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityNameBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_name, null, false));
    }

    public static OnboardSdkActivityNameBinding bind(View root) {
        return new OnboardSdkActivityNameBinding((LinearLayout) root, root.findViewById(R.id.nameInput), root.findViewById(R.id.continueButton));
    }
}
