/*
 * Provides a Fragment showing one fixed layout, inflated without attaching it to the container.
 * Both methods set counterA from counterB plus a constant, and newInstance branches on that sum's
 * parity.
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

public class TutorialFront4Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA;
    private static int counterB = 1;
    public static TutorialFront4Fragment newInstance() {
        TutorialFront4Fragment fragment = new TutorialFront4Fragment();
        int step = counterB + 21;
        counterA = step % 128;
        // counterB is initialised to 1 and never reassigned here, so step is always 22, which is
        // even. The ternary yields 1 and this return is taken.
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return fragment;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterB + 3;
        counterA = step % 128;
        if (step % 2 != 0) {}
        return inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_4, container, false);
    }
}
