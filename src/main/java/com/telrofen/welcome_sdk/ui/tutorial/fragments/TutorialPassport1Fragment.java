/*
 * Provides a Fragment showing one fixed layout. newInstance and onCreateView each set the other's
 * static counter, and onCreateView picks its inflate call from the parity of counterA plus 65.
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

public class TutorialPassport1Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA = 1;
    private static int counterB;
    public static TutorialPassport1Fragment newInstance() {
        TutorialPassport1Fragment fragment = new TutorialPassport1Fragment();
        int step = counterB + 7;
        counterA = step % 128;
        int parity = step % 2;
        return fragment;
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterA + 65;
        counterB = step % 128;
        // counterA starts odd and is only set to even counterB plus 7, while counterB gets odd
        // counterA plus 65. So step is even, for example 1 plus 65 is 66, and the attachToRoot
        // false call runs.
        return (step % 2 != 0 ? 1 : 0) != 1
                ? inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, container, false)
                : inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, container, true);
    }
}
