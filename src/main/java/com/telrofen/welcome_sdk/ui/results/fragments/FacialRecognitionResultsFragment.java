package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.b_2;
import androidx.core.util.e_2;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.j_2;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import java.io.File;

/**
 * Shows the face-match outcome. The fields are set only in newInstance and are not stored in
 * arguments, so a framework-recreated instance has null fields and shows an unfilled layout.
 */
public class FacialRecognitionResultsFragment extends Fragment {
    private File documentFile;
    private File faceFile;
    private FacialRecognitionResults results;

    /**
     * Argument order matters: the first file is the face image and the second is the document
     * image.
     */
    public static FacialRecognitionResultsFragment newInstance(File file, File file2, FacialRecognitionResults facialRecognitionResults) {
        FacialRecognitionResultsFragment facialRecognitionResultsFragment = new FacialRecognitionResultsFragment();
        facialRecognitionResultsFragment.faceFile = file;
        facialRecognitionResultsFragment.documentFile = file2;
        facialRecognitionResultsFragment.results = facialRecognitionResults;
        return facialRecognitionResultsFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        final OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding.dr_(layoutInflater, viewGroup);

        FacialRecognitionResults facialRecognitionResults = this.results;
        // With no results, the inflated layout is returned unfilled.
        if (facialRecognitionResults == null) {
            return binding.OverlayImagePainter();
        }
        // Without an overall status, the score, match text and both images are skipped, but the
        // existing-user row is still filled below.
        if (facialRecognitionResults.getOverallScoreAndResultStatus() != null) {
            binding.CipherOutputStream.setImageResource(this.results.getOverallStatusIconResId());
            binding.skipCurrentValidationPhase.setTextColor(b_2.getColor(layoutInflater.getContext(), this.results.getOverallStatusColorResId()));
            binding.skipCurrentValidationPhase.setText(this.results.getOverallScore());
            binding.OverlayImagePainter.setText(this.results.getOverallStatusIsPositive() ? R.string.onboard_sdk_facial_recognition_match : R.string.onboard_sdk_facial_recognition_mismatch);
            c_2.w(this).r(this.faceFile).e0(true).f(com.bumptech.glide.load.engine.h_2.b).V(R.drawable.onboard_sdk_placeholder_face).v0(binding.getDateOfExpiryCheckDigit);
            c_2.w(this).r(this.documentFile).e0(true).f(com.bumptech.glide.load.engine.h_2.b).k0(new d4.b_2<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, j_2<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide run its default failure handling, and the loading
                    // indicator stays visible.
                    return false;
                }

                // Hides the loading indicator once the image is ready and lets Glide display it.
                @Override
                public boolean onResourceReady(Drawable drawable, Object model, j_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.getDrawableState.setVisibility(View.INVISIBLE);
                    return false;
                }
            }).v0(binding.dispatchDisplayHint);
        }
        boolean isExistingUser = this.results.isExistingUser();
        String string = getString(isExistingUser ? R.string.onboard_sdk_results_yes : R.string.onboard_sdk_results_no);
        // An existing user counts as a failure, so the row reads yes with FAIL, or no with OK.
        ResultsStatus resultsStatus = isExistingUser ? ResultsStatus.FAIL : ResultsStatus.OK;
        binding.cancel.setValue(new e_2<String, ResultsStatus>(string, resultsStatus));
        return binding.OverlayImagePainter();
    }
}
