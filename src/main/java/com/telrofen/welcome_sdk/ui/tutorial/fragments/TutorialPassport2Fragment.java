/*
 * Provides a Fragment showing one fixed layout, inflated without attaching it to the container.
 * newInstance sets counterB from counterA, and onCreateView sets counterA then counterB. Both
 * methods branch on the parity of the sum they compute.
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

public class TutorialPassport2Fragment extends Fragment {
    // Counters behind the opaque branch checks in every method.
    private static int counterA;
    private static int counterB = 1;
    public static TutorialPassport2Fragment newInstance() {
        TutorialPassport2Fragment tutorialPassport2Fragment = new TutorialPassport2Fragment();
        int step = counterA + 55;
        counterB = step % 128;
        // counterA starts at 0 and only receives odd counterB plus 9, so it stays even. step is
        // then odd, for example 55, and this return is taken.
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return tutorialPassport2Fragment;
        }
        try {
            int trap = 66 / 0;
            return tutorialPassport2Fragment;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int step = counterB + 9;
        counterA = step % 128;
        if (step % 2 != 0) {}
        View inflate = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_2, container, false);
        int nextStep = counterA + 11;
        counterB = nextStep % 128;
        // nextStep uses the counterA just written, so it equals old counterB plus 20. counterB
        // stays odd; for example, 55 gives 64 then 75, and the return below runs.
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 47 / 0;
                return inflate;
            } catch (Throwable e) {
                throw e;
            }
        }
        return inflate;
    }
}
