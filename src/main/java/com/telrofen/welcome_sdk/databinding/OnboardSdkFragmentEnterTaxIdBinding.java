// View binding of res/layout/onboard_sdk_fragment_enter_tax_id.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkFragmentEnterTaxIdBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText taxIdInput;
    public final Button continueButton;

    private OnboardSdkFragmentEnterTaxIdBinding(LinearLayout rootView, EditText taxIdInput, Button continueButton) {
        this.rootView = rootView;
        this.taxIdInput = taxIdInput;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkFragmentEnterTaxIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkFragmentEnterTaxIdBinding bind(View root) {
        return new OnboardSdkFragmentEnterTaxIdBinding((LinearLayout) root, root.findViewById(R.id.taxIdInput), root.findViewById(R.id.continueButton));
    }
}
