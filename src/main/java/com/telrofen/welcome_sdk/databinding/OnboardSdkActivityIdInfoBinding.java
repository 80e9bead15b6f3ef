// View binding of res/layout/onboard_sdk_activity_id_info.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityIdInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText fullNameInput;
    public final EditText addressInput;
    public final EditText sexInput;
    public final EditText documentNumberInput;
    public final TextView OverlayImagePainter;
    public final TextView dispatchDisplayHint;
    public final Button continueButton;

    private OnboardSdkActivityIdInfoBinding(LinearLayout rootView, EditText fullNameInput, EditText addressInput, EditText sexInput, EditText documentNumberInput, TextView OverlayImagePainter, TextView dispatchDisplayHint, Button continueButton) {
        this.rootView = rootView;
        this.fullNameInput = fullNameInput;
        this.addressInput = addressInput;
        this.sexInput = sexInput;
        this.documentNumberInput = documentNumberInput;
        this.OverlayImagePainter = OverlayImagePainter;
        this.dispatchDisplayHint = dispatchDisplayHint;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityIdInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_id_info, null, false));
    }

    public static OnboardSdkActivityIdInfoBinding bind(View root) {
        return new OnboardSdkActivityIdInfoBinding((LinearLayout) root, root.findViewById(R.id.fullNameInput), root.findViewById(R.id.addressInput), root.findViewById(R.id.sexInput), root.findViewById(R.id.documentNumberInput), root.findViewById(R.id.OverlayImagePainter), root.findViewById(R.id.dispatchDisplayHint), root.findViewById(R.id.continueButton));
    }
}
