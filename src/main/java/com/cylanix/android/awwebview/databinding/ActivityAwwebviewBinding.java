// View binding of res/layout/activity_awwebview.xml, in the form the Android build generates.
package com.cylanix.android.awwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylanix.android.awwebview.AWWebView;
import com.cylanix.sportsbook.ca.R;

public final class ActivityAwwebviewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AWWebView awWebview;
    public final FrameLayout toolbarContainer;

    private ActivityAwwebviewBinding(LinearLayout rootView, AWWebView awWebview, FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.awWebview = awWebview;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAwwebviewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_awwebview, null, false));
    }

    public static ActivityAwwebviewBinding bind(View root) {
        return new ActivityAwwebviewBinding((LinearLayout) root,
                root.findViewById(R.id.aw_webview), root.findViewById(R.id.toolbar_container));
    }
}
