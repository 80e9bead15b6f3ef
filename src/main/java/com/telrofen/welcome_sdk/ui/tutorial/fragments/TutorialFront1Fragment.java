/*
 * Provides a Fragment whose view is one fixed layout, inflated with attachToRoot false so the
 * fragment machinery adds it to the container. Both methods update static counters that all
 * instances share, and the parity of those counters picks the return path in onCreateView.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront1Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA = 1;
    private static int counterB;
    public static TutorialFront1Fragment newInstance() {
        TutorialFront1Fragment fragment = new TutorialFront1Fragment();
        int step = counterA + 85;
        counterB = step % 128;
        int parity = step % 2;
        return fragment;
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterB + 25;
        counterA = step % 128;
        int parity = step % 2;
        View inflate = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_1, container, false);
        int nextStep = counterB + 115;
        counterA = nextStep % 128;
        // Only newInstance writes counterB, as odd counterA plus 85. counterA only ever gets even
        // counterB plus 25 or 115. So nextStep is odd and the view is returned here; for example,
        // counterB 86 gives nextStep 201.
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return inflate;
        }
        try {
            int trap = 81 / 0;
            return inflate;
        } catch (Throwable e) {
            throw e;
        }
    }
}
