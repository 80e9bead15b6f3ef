/*
 * Provides a Fragment showing one fixed layout, inflated without attaching it to the container.
 * Both methods write counterA from counterB plus a constant, and newInstance branches on the
 * parity of that sum.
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

public class TutorialFront3Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA = 1;
    private static int counterB;
    public static TutorialFront3Fragment newInstance() {
        TutorialFront3Fragment fragment = new TutorialFront3Fragment();
        int step = counterB + 75;
        counterA = step % 128;
        // Nothing in this class assigns counterB, so it stays 0 and step is always 75. The ternary
        // then yields 38, and the fragment is returned here.
        if ((step % 2 == 0 ? 85 : 38) != 85) {
            return fragment;
        }
        try {
            int trap = 9 / 0;
            return fragment;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterB + 65;
        counterA = step % 128;
        int parity = step % 2;
        View inflate = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_3, container, false);
        // counterA is overwritten again from the same counterB, so after this method it holds 7.
        int nextStep = counterB + 7;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return inflate;
    }
}
