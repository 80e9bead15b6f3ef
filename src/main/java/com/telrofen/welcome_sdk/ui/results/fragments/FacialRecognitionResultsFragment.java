/*
 * Fills a face-match results screen from a serialized results object and two image files.
 * newInstance packs the inputs into the fragment arguments, onCreate unpacks them into fields, and
 * onCreateView reads those fields to bind the layout. The overall score, its icon and colour, the
 * match or mismatch label and both images are shown only when the results carry an overall score
 * and status. The existing-user row is filled whenever results are present.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import java.io.File;

/**
 * Shows the face-match outcome. newInstance keeps the files and results in the arguments, so a
 * framework-recreated instance reads them back in onCreate.
 */
public class FacialRecognitionResultsFragment extends Fragment {
    private File documentFile;
    private File faceFile;
    private FacialRecognitionResults results;

    /**
     * The first file is stored under "faceFile" and the second under "documentFile", so callers
     * must pass the face image first. Each value goes in through putSerializable.
     */
    public static FacialRecognitionResultsFragment newInstance(File file, File file2, FacialRecognitionResults facialRecognitionResults) {
        FacialRecognitionResultsFragment facialRecognitionResultsFragment = new FacialRecognitionResultsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("faceFile", file);
        arguments.putSerializable("documentFile", file2);
        arguments.putSerializable("results", facialRecognitionResults);
        facialRecognitionResultsFragment.setArguments(arguments);
        return facialRecognitionResultsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when the fragment was built without
        // arguments, for example through the no-arg constructor rather than newInstance. A missing
        // key leaves the field null.
        faceFile = (File) requireArguments().getSerializable("faceFile");
        documentFile = (File) requireArguments().getSerializable("documentFile");
        results = (FacialRecognitionResults) requireArguments().getSerializable("results");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        final OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding.inflate(layoutInflater, viewGroup, false);

        FacialRecognitionResults facialRecognitionResults = this.results;
        // Without results, the inflated layout is returned with none of its values bound.
        if (facialRecognitionResults == null) {
            return binding.getRoot();
        }
        // When this is null, both image loads and all score views are skipped, but the
        // existing-user row below is still set.
        if (facialRecognitionResults.getOverallScoreAndResultStatus() != null) {
            binding.CipherOutputStream.setImageResource(this.results.getOverallStatusIconResId());
            binding.skipCurrentValidationPhase.setTextColor(ContextCompat.getColor(layoutInflater.getContext(), this.results.getOverallStatusColorResId()));
            binding.skipCurrentValidationPhase.setText(this.results.getOverallScore());
            binding.OverlayImagePainter.setText(this.results.getOverallStatusIsPositive() ? R.string.onboard_sdk_facial_recognition_match : R.string.onboard_sdk_facial_recognition_mismatch);
            // Skipping both the memory and disk caches makes Glide decode the current file
            // contents on each load rather than reusing a cached image for the same path.
            Glide.with(this).load(this.faceFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.onboard_sdk_placeholder_face).into(binding.getDateOfExpiryCheckDigit);
            Glide.with(this).load(this.documentFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide. The getDrawableState
                    // indicator stays visible, because only onResourceReady hides it.
                    return false;
                }

                // Hides the loading indicator once the image is ready and lets Glide display it.
                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.getDrawableState.setVisibility(View.INVISIBLE);
                    return false;
                }
            }).into(binding.dispatchDisplayHint);
        }
        boolean isExistingUser = this.results.isExistingUser();
        String string = getString(isExistingUser ? R.string.onboard_sdk_results_yes : R.string.onboard_sdk_results_no);
        // Status is inverted relative to the answer: an existing user shows "yes" with FAIL, and a
        // new user shows "no" with OK.
        ResultsStatus resultsStatus = isExistingUser ? ResultsStatus.FAIL : ResultsStatus.OK;
        // The pair carries both the localized answer text and its status into the cancel view in
        // one call.
        binding.cancel.setValue(new Pair<String, ResultsStatus>(string, resultsStatus));
        return binding.getRoot();
    }
}
