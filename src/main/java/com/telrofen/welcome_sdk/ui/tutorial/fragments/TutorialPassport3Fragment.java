/*
 * Provides a Fragment showing one fixed layout, inflated without attaching it to the container.
 * Both methods write counterB from counterA, and onCreateView then feeds the new counterB back
 * into counterA and branches on that sum's parity.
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

public class TutorialPassport3Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA;
    private static int counterB = 1;
    public static TutorialPassport3Fragment newInstance() {
        TutorialPassport3Fragment fragment = new TutorialPassport3Fragment();
        int step = counterA + 121;
        counterB = step % 128;
        int parity = step % 2;
        return fragment;
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterA + 105;
        counterB = step % 128;
        int parity = step % 2;
        View inflate = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_3, container, false);
        int nextStep = counterB + 33;
        counterA = nextStep % 128;
        // Only this method writes counterA, as counterA plus 105 plus 33 reduced mod 128, which
        // keeps it even. From 0 the sums are 105 then 138, so nextStep is even and the plain
        // return runs.
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 48 / 0;
                return inflate;
            } catch (Throwable e) {
                throw e;
            }
        }
        return inflate;
    }
}
