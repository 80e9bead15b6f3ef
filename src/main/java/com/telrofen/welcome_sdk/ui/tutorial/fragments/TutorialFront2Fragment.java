/*
 * Provides a Fragment that shows one fixed layout, inflated without attaching it to the container.
 * newInstance and onCreateView each advance the other's static counter, and that counter's parity
 * decides the path in newInstance.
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

public class TutorialFront2Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA = 1;
    private static int counterB;
    public static TutorialFront2Fragment newInstance() {
        TutorialFront2Fragment fragment = new TutorialFront2Fragment();
        int step = counterB + 57;
        counterA = step % 128;
        // counterB starts at 0 and is only set to odd counterA plus 105, so it stays even. step is
        // therefore odd, for example 0 plus 57 is 57, and the plain return below is reached.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 43 / 0;
                return fragment;
            } catch (Throwable e) {
                throw e;
            }
        }
        return fragment;
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterA + 105;
        counterB = step % 128;
        if (step % 2 != 0) {}
        return inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_2, container, false);
    }
}
