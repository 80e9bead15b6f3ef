/*
 * Dagger module that builds face detectors for ID images and for selfies, each wrapping the
 * injected RecogManager. Neither method carries a scope annotation, and each call constructs a new
 * detector.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.Provides;

@dagger.Module
public class FaceDetectorModule {
    /**
     * cursor starts odd and sequence even. Each method adds an odd constant to the other counter
     * modulo 128, keeping that parity; for example, sequence = (1+17)%128 = 18.
     */
    private static int cursor = (1 % 128);
    private static int sequence;

    @Provides
    IncodeIdFaceDetector provideIdFaceDetector(RecogManager recogManager) {
        IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
        sequence = (cursor + 17) % 128;
        int i = sequence % 2;
        return incodeIdFaceDetector;
    }

    @Provides
    IncodeSelfieFaceDetector provideSelfieFaceDetector(RecogManager recogManager) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        // sequence is even, so cursor = (sequence+115)%128 is odd and the selfie detector is
        // returned directly.
        cursor = (sequence + 115) % 128;
        if (cursor % 2 == 0) {
            int i = 4 / 0;
        }
        return incodeSelfieFaceDetector;
    }
}
