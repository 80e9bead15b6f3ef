package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects ReviewPhotoActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerReviewPhotoComponent {
  private DaggerReviewPhotoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ReviewPhotoPresenterModule reviewPhotoPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder reviewPhotoPresenterModule(ReviewPhotoPresenterModule module) {
      this.reviewPhotoPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public ReviewPhotoComponentImpl build() {
      Preconditions.checkBuilderRequirement(reviewPhotoPresenterModule, ReviewPhotoPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new ReviewPhotoComponentImpl(incodeWelcomeRepositoryComponent);
    }
  }

  public static final class ReviewPhotoComponentImpl {
    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private ReviewPhotoComponentImpl(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(ReviewPhotoActivity activity) {
      ReviewPhotoActivity_MembersInjector.injectMReviewPhotoPresenter(activity, ReviewPhotoPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository())));
    }
  }
}
