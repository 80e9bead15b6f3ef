// View binding of res/layout/onboard_sdk_activity_aes.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityAesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final OnboardSdkAesUploadBinding aesUploadLayout;
    public final ProgressBar aesProgress;
    public final RecyclerView documentsList;
    public final Button continueButton;

    private OnboardSdkActivityAesBinding(LinearLayout rootView, OnboardSdkAesUploadBinding aesUploadLayout,
            ProgressBar aesProgress, RecyclerView documentsList, Button continueButton) {
        this.rootView = rootView;
        this.aesUploadLayout = aesUploadLayout;
        this.aesProgress = aesProgress;
        this.documentsList = documentsList;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityAesBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_aes, null, false));
    }

    public static OnboardSdkActivityAesBinding bind(View root) {
        return new OnboardSdkActivityAesBinding((LinearLayout) root,
                OnboardSdkAesUploadBinding.bind(root.findViewById(R.id.aesUploadLayout)), root.findViewById(R.id.aesProgress),
                root.findViewById(R.id.documentsList), root.findViewById(R.id.continueButton));
    }
}
