// View binding of res/layout/onboard_sdk_activity_intro.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityIntroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView checksList;
    public final Button continueButton;

    private OnboardSdkActivityIntroBinding(LinearLayout rootView, RecyclerView checksList, Button continueButton) {
        this.rootView = rootView;
        this.checksList = checksList;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityIntroBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_intro, null, false));
    }

    public static OnboardSdkActivityIntroBinding bind(View root) {
        return new OnboardSdkActivityIntroBinding((LinearLayout) root, root.findViewById(R.id.checksList), root.findViewById(R.id.continueButton));
    }
}
