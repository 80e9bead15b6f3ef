/*
 * Dagger members injector that fills the review photo screen's presenter field after the activity
 * already exists, since the graph does not construct the activity. The Object overload of
 * injectMembers casts to ReviewPhotoActivity and forwards to the typed overload. That overload
 * takes a presenter from the provider and hands it to the static injectMReviewPhotoPresenter,
 * which writes the field directly.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class ReviewPhotoActivity_MembersInjector implements MembersInjector {
    private static int cipherState = 1;
    private static int expiryCheckDigit;
    // The provider is queried once per injection, and the injector keeps no presenter itself.
    private final Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider;

    public ReviewPhotoActivity_MembersInjector(Provider<ReviewPhotoPresenter> provider) {
        this.mReviewPhotoPresenterProvider = provider;
    }

    public static MembersInjector<ReviewPhotoActivity> create(Provider<ReviewPhotoPresenter> provider) {
        ReviewPhotoActivity_MembersInjector reviewPhotoActivity_MembersInjector = new ReviewPhotoActivity_MembersInjector(provider);
        int i = cipherState + 89;
        expiryCheckDigit = i % 128;
        int i2 = i % 2;
        return reviewPhotoActivity_MembersInjector;
    }

    // The annotation names the activity field written below, so renaming that field must be
    // matched here. The field cannot be private because it is assigned from this class.
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity.mReviewPhotoPresenter")
    public static void injectMReviewPhotoPresenter(ReviewPhotoActivity instance, ReviewPhotoPresenter mReviewPhotoPresenter) {
        int i = cipherState + 101;
        expiryCheckDigit = i % 128;
        int i2 = i % 2;
        instance.mReviewPhotoPresenter = mReviewPhotoPresenter;
        int i3 = expiryCheckDigit + 125;
        cipherState = i3 % 128;
        boolean z = i3 % 2 != 0;
        if (z) {
            return;
        }
        throw null;
    }

    public final void injectMembers(ReviewPhotoActivity reviewPhotoActivity) {
        int i = expiryCheckDigit + 101;
        cipherState = i % 128;
        int i1 = i % 2;
        injectMReviewPhotoPresenter(reviewPhotoActivity, this.mReviewPhotoPresenterProvider.get());
        int i2 = cipherState + 117;
        expiryCheckDigit = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = cipherState + 51;
        expiryCheckDigit = i % 128;
        boolean z = i % 2 == 0;
        // An argument that is not a ReviewPhotoActivity fails this cast with ClassCastException
        // before any field is set.
        injectMembers((ReviewPhotoActivity) obj);
        if (z) {
            int i2 = expiryCheckDigit + 23;
            cipherState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        throw null;
    }
}
