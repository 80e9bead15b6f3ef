// View binding of res/layout/onboard_sdk_activity_referred_to_executive.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityReferredToExecutiveBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout resultsContainer;
    public final LinearLayout frontSection;
    public final ImageView frontStatus;
    public final TextView frontMessage;
    public final ImageView frontPhoto;
    public final LinearLayout backSection;
    public final ImageView backStatus;
    public final TextView backMessage;
    public final ImageView backPhoto;
    public final Button closeButton;

    private OnboardSdkActivityReferredToExecutiveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.resultsContainer = rootView.findViewById(R.id.resultsContainer);
        this.frontSection = rootView.findViewById(R.id.frontSection);
        this.frontStatus = rootView.findViewById(R.id.frontStatus);
        this.frontMessage = rootView.findViewById(R.id.frontMessage);
        this.frontPhoto = rootView.findViewById(R.id.frontPhoto);
        this.backSection = rootView.findViewById(R.id.backSection);
        this.backStatus = rootView.findViewById(R.id.backStatus);
        this.backMessage = rootView.findViewById(R.id.backMessage);
        this.backPhoto = rootView.findViewById(R.id.backPhoto);
        this.closeButton = rootView.findViewById(R.id.closeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityReferredToExecutiveBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_referred_to_executive, null, false));
    }

    public static OnboardSdkActivityReferredToExecutiveBinding bind(View root) {
        return new OnboardSdkActivityReferredToExecutiveBinding((LinearLayout) root);
    }
}
