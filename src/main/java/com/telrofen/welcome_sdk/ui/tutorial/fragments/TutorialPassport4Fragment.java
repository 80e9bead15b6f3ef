/*
 * Provides a Fragment showing one fixed layout, inflated with attachToRoot false so the fragment
 * machinery adds it to the container. Each method only advances the static counters by adding an
 * odd constant to the other counter and reducing mod 128, and no branch depends on them.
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

public class TutorialPassport4Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA = 1;
    private static int counterB;
    public static TutorialPassport4Fragment newInstance() {
        TutorialPassport4Fragment fragment = new TutorialPassport4Fragment();
        int step = counterA + 7;
        counterB = step % 128;
        int parity = step % 2;
        return fragment;
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterB + 61;
        counterA = step % 128;
        int parity = step % 2;
        View inflate = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_4, container, false);
        // counterA is overwritten from the same counterB; with counterA 1, newInstance sets
        // counterB to 8, and counterA ends at 101 rather than 69.
        int nextStep = counterB + 93;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return inflate;
    }
}
