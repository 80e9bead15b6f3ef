/*
 * Builds VideoUploadPresenter objects from two providers, one for the repository and one for the
 * view. get() takes a value from each provider and passes both to newInstance, which calls the
 * presenter constructor with the repository first and the view second. The static create and
 * newInstance let callers get a factory or a presenter without keeping the providers themselves.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoUploadPresenter_Factory implements Factory<VideoUploadPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<VideoUploadContract.View> viewProvider;

  public VideoUploadPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoUploadContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final VideoUploadPresenter get() {
    // Each get() constructs a new presenter, asking the repository provider before the view
    // provider. Both providers are asked again on every call.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static VideoUploadPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoUploadContract.View> viewProvider) {
    return new VideoUploadPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  public static VideoUploadPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, VideoUploadContract.View view) {
    return new VideoUploadPresenter(incodeWelcomeRepository, view);
  }
}
