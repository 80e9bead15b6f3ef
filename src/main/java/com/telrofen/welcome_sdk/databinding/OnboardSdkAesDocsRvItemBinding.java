// View binding of res/layout/onboard_sdk_aes_docs_rv_item.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkAesDocsRvItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView viewDocument;

    private OnboardSdkAesDocsRvItemBinding(LinearLayout rootView, TextView title, TextView viewDocument) {
        this.rootView = rootView;
        this.title = title;
        this.viewDocument = viewDocument;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkAesDocsRvItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_aes_docs_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkAesDocsRvItemBinding bind(View root) {
        return new OnboardSdkAesDocsRvItemBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.viewDocument));
    }
}
