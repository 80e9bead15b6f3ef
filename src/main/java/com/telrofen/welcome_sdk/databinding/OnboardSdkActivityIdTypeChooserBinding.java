// View binding of res/layout/onboard_sdk_activity_id_type_chooser.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityIdTypeChooserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button idCardButton;
    public final Button passportButton;

    private OnboardSdkActivityIdTypeChooserBinding(LinearLayout rootView, Button idCardButton, Button passportButton) {
        this.rootView = rootView;
        this.idCardButton = idCardButton;
        this.passportButton = passportButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityIdTypeChooserBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_id_type_chooser, null, false));
    }

    public static OnboardSdkActivityIdTypeChooserBinding bind(View root) {
        return new OnboardSdkActivityIdTypeChooserBinding((LinearLayout) root, root.findViewById(R.id.idCardButton), root.findViewById(R.id.passportButton));
    }
}
