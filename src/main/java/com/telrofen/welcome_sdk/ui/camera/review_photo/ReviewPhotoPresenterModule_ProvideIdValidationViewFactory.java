/*
 * Dagger factory that exposes the review photo view held by ReviewPhotoPresenterModule. get
 * delegates to getView, which passes the stored module to the static provideIdValidationView. That
 * method calls the module's provider method and sends the result through Dagger's not-null check.
 * The static create and provideIdValidationView let component code build the factory or obtain the
 * view without holding an instance.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ReviewPhotoPresenterModule_ProvideIdValidationViewFactory implements Factory {
    private static int displayHint = 1;
    private static int expiryCheckDigit;
    /**
     * The module is the only source of the view. The factory returns whatever the module was
     * constructed with rather than caching a copy.
     */
    private final ReviewPhotoPresenterModule module;

    public ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
        module = reviewPhotoPresenterModule;
    }

    public static ReviewPhotoPresenterModule_ProvideIdValidationViewFactory create(ReviewPhotoPresenterModule module) {
        ReviewPhotoPresenterModule_ProvideIdValidationViewFactory reviewPhotoPresenterModule_ProvideIdValidationViewFactory = new ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(module);
        int i = displayHint + 51;
        expiryCheckDigit = i % 128;
        int i2 = i % 2;
        return reviewPhotoPresenterModule_ProvideIdValidationViewFactory;
    }

    public static ReviewPhotoContract.View provideIdValidationView(ReviewPhotoPresenterModule module) {
        int i = displayHint + 49;
        expiryCheckDigit = i % 128;
        boolean z = i % 2 == 0;
        // checkNotNullFromProvides makes a null from the module fail here at lookup, as a
        // non-nullable @Provides result, instead of surfacing later inside the presenter.
        ReviewPhotoContract.View provideIdValidationView = Preconditions.checkNotNullFromProvides(module.provideIdValidationView());
        int i2 = displayHint + 59;
        expiryCheckDigit = i2 % 128;
        if ((i2 % 2 != 0 ? 'G' : 'A') != 'G') {
            return provideIdValidationView;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = expiryCheckDigit + 49;
        displayHint = i % 128;
        int i2 = i % 2;
        ReviewPhotoContract.View view = getView();
        int i3 = expiryCheckDigit + 29;
        displayHint = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    public final ReviewPhotoContract.View getView() {
        int i = displayHint + 119;
        expiryCheckDigit = i % 128;
        int i2 = i % 2;
        ReviewPhotoContract.View provideIdValidationView = provideIdValidationView(module);
        int i3 = expiryCheckDigit + 117;
        displayHint = i3 % 128;
        boolean z = i3 % 2 != 0;
        if (z) {
            return provideIdValidationView;
        }
        int i4 = 42 / 0;
        return provideIdValidationView;
    }
}
