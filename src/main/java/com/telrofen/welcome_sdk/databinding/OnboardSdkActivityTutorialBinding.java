// View binding of res/layout/onboard_sdk_activity_tutorial.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityTutorialBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager2 pages;
    public final Button continueButton;

    private OnboardSdkActivityTutorialBinding(LinearLayout rootView, ViewPager2 pages, Button continueButton) {
        this.rootView = rootView;
        this.pages = pages;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityTutorialBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_tutorial, null, false));
    }

    public static OnboardSdkActivityTutorialBinding bind(View root) {
        return new OnboardSdkActivityTutorialBinding((LinearLayout) root, root.findViewById(R.id.pages), root.findViewById(R.id.continueButton));
    }
}
