// View binding of res/layout/onboard_sdk_fragment_validating_tax_id.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkFragmentValidatingTaxIdBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView statusImage;
    public final TextView statusText;

    private OnboardSdkFragmentValidatingTaxIdBinding(LinearLayout rootView, ImageView statusImage, TextView statusText) {
        this.rootView = rootView;
        this.statusImage = statusImage;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkFragmentValidatingTaxIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_tax_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkFragmentValidatingTaxIdBinding bind(View root) {
        return new OnboardSdkFragmentValidatingTaxIdBinding((LinearLayout) root, root.findViewById(R.id.statusImage), root.findViewById(R.id.statusText));
    }
}
