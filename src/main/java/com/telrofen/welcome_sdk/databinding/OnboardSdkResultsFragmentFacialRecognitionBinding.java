// View binding of res/layout/onboard_sdk_results_fragment_facial_recognition.xml, in the form the Android build generates.
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.ResultValueView;

public final class OnboardSdkResultsFragmentFacialRecognitionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView CipherOutputStream;
    public final TextView skipCurrentValidationPhase;
    public final TextView OverlayImagePainter;
    public final ImageView getDateOfExpiryCheckDigit;
    public final ImageView dispatchDisplayHint;
    public final ProgressBar getDrawableState;
    public final ResultValueView cancel;

    private OnboardSdkResultsFragmentFacialRecognitionBinding(LinearLayout rootView, ImageView CipherOutputStream,
            TextView skipCurrentValidationPhase, TextView OverlayImagePainter, ImageView getDateOfExpiryCheckDigit,
            ImageView dispatchDisplayHint, ProgressBar getDrawableState, ResultValueView cancel) {
        this.rootView = rootView;
        this.CipherOutputStream = CipherOutputStream;
        this.skipCurrentValidationPhase = skipCurrentValidationPhase;
        this.OverlayImagePainter = OverlayImagePainter;
        this.getDateOfExpiryCheckDigit = getDateOfExpiryCheckDigit;
        this.dispatchDisplayHint = dispatchDisplayHint;
        this.getDrawableState = getDrawableState;
        this.cancel = cancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardSdkResultsFragmentFacialRecognitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboard_sdk_results_fragment_facial_recognition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardSdkResultsFragmentFacialRecognitionBinding bind(View root) {
        return new OnboardSdkResultsFragmentFacialRecognitionBinding((LinearLayout) root, root.findViewById(R.id.CipherOutputStream),
                root.findViewById(R.id.skipCurrentValidationPhase), root.findViewById(R.id.OverlayImagePainter),
                root.findViewById(R.id.getDateOfExpiryCheckDigit), root.findViewById(R.id.dispatchDisplayHint),
                root.findViewById(R.id.getDrawableState), root.findViewById(R.id.cancel));
    }
}
