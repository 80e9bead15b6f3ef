/*
 * Dagger module that takes the review photo screen's view at construction and supplies it to the
 * graph through provideIdValidationView, so the review photo presenter can depend on it.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.Provides;

@dagger.Module
public class ReviewPhotoPresenterModule {
    private static int cipherState;
    private static int cancelState = 1;
    private final ReviewPhotoContract.View mView;

    public ReviewPhotoPresenterModule(ReviewPhotoContract.View view) {
        mView = view;
    }

    @Provides
    ReviewPhotoContract.View provideIdValidationView() {
        int i = cancelState + 69;
        cipherState = i % 128;
        int i2 = i % 2;
        ReviewPhotoContract.View view = mView;
        int i3 = cipherState + 105;
        cancelState = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }
}
