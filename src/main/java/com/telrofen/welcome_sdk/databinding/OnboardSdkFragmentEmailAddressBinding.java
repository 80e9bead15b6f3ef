// View binding of res/layout/onboard_sdk_fragment_email_address.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkFragmentEmailAddressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText emailInput;
    public final TextView emailError;
    public final Button continueButton;

    private OnboardSdkFragmentEmailAddressBinding(LinearLayout rootView, EditText emailInput, TextView emailError, Button continueButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkFragmentEmailAddressBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_email_address, null, false));
    }

    public static OnboardSdkFragmentEmailAddressBinding bind(View root) {
        return new OnboardSdkFragmentEmailAddressBinding((LinearLayout) root, root.findViewById(R.id.emailInput), root.findViewById(R.id.emailError), root.findViewById(R.id.continueButton));
    }
}
