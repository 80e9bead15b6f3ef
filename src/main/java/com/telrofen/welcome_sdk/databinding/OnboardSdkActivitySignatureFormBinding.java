// View binding of res/layout/onboard_sdk_activity_signature_form.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.ui.signature_form.base.SignaturePadView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivitySignatureFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SignaturePadView signaturePad;
    public final Button clearButton;
    public final Button continueButton;

    private OnboardSdkActivitySignatureFormBinding(LinearLayout rootView, SignaturePadView signaturePad, Button clearButton, Button continueButton) {
        this.rootView = rootView;
        this.signaturePad = signaturePad;
        this.clearButton = clearButton;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivitySignatureFormBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_signature_form, null, false));
    }

    public static OnboardSdkActivitySignatureFormBinding bind(View root) {
        return new OnboardSdkActivitySignatureFormBinding((LinearLayout) root, root.findViewById(R.id.signaturePad), root.findViewById(R.id.clearButton), root.findViewById(R.id.continueButton));
    }
}
