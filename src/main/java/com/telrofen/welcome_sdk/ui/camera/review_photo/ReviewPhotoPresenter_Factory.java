/*
 * Dagger factory for the review photo presenter, whose only dependency is the repository. get
 * forwards to getPresenter, which reads one repository from the provider and hands it to the
 * static newInstance, which calls the presenter's constructor. Each get therefore yields a new
 * presenter. create and newInstance are static so generated component code can build the factory
 * or a presenter directly.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ReviewPhotoPresenter_Factory implements Factory {
    private static int overlayState;
    private static int displayHint = 1;
    /**
     * Holding a provider rather than a repository means the repository is looked up only when a
     * presenter is built. Whether presenters share it follows that provider's scope.
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

    public ReviewPhotoPresenter_Factory(Provider<IncodeWelcomeRepository> provider) {
        this.mIncodeWelcomeRepositoryProvider = provider;
    }

    public static ReviewPhotoPresenter_Factory create(Provider<IncodeWelcomeRepository> provider) {
        ReviewPhotoPresenter_Factory reviewPhotoPresenter_Factory = new ReviewPhotoPresenter_Factory(provider);
        int i = displayHint + 19;
        overlayState = i % 128;
        boolean z = i % 2 == 0;
        if (z) {
            return reviewPhotoPresenter_Factory;
        }
        throw null;
    }

    public static ReviewPhotoPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository) {
        // This is the factory's only constructor call for the presenter. A change to the
        // presenter's constructor arguments must be mirrored here and in getPresenter.
        ReviewPhotoPresenter reviewPhotoPresenter = new ReviewPhotoPresenter(incodeWelcomeRepository);
        int i = displayHint + 15;
        overlayState = i % 128;
        if ((i % 2 == 0 ? 'C' : ':') == 'C') {
            return reviewPhotoPresenter;
        }
        int i2 = 32 / 0;
        return reviewPhotoPresenter;
    }

    @Override
    public final Object get() {
        int i = overlayState + 85;
        displayHint = i % 128;
        int i2 = i % 2;
        ReviewPhotoPresenter presenter = getPresenter();
        int i3 = displayHint + 37;
        overlayState = i3 % 128;
        int i4 = i3 % 2;
        return presenter;
    }

    public final ReviewPhotoPresenter getPresenter() {
        int i = overlayState + 27;
        displayHint = i % 128;
        boolean z = i % 2 != 0;
        ReviewPhotoPresenter presenter;
        if (z) {
            presenter = newInstance(this.mIncodeWelcomeRepositoryProvider.get());
            int i2 = displayHint + 71;
            overlayState = i2 % 128;
            int i3 = i2 % 2;
            return presenter;
        }
        presenter = newInstance(this.mIncodeWelcomeRepositoryProvider.get());
        throw null;
    }
}
