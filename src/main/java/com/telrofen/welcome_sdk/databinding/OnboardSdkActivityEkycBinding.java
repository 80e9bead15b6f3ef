// View binding of res/layout/onboard_sdk_activity_ekyc.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityEkycBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout formItems;

    private OnboardSdkActivityEkycBinding(LinearLayout rootView, LinearLayout formItems) {
        this.rootView = rootView;
        this.formItems = formItems;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkActivityEkycBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_ekyc, null, false));
    }

    public static OnboardSdkActivityEkycBinding bind(View root) {
        return new OnboardSdkActivityEkycBinding((LinearLayout) root, root.findViewById(R.id.formItems));
    }
}
