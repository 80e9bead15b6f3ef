/*
 * Fills the mPresenter field of a VideoUploadFragment from a Provider. The constructor or create
 * stores the provider, and injectMembers takes one presenter from it on each call and hands it to
 * the static setter, which can also be called directly with a presenter already in hand.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VideoUploadFragment_MembersInjector implements MembersInjector<VideoUploadFragment> {
  private final Provider<VideoUploadPresenter> mPresenterProvider;

  public VideoUploadFragment_MembersInjector(Provider<VideoUploadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoUploadFragment> create(
      Provider<VideoUploadPresenter> mPresenterProvider) {
    return new VideoUploadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public final void injectMembers(VideoUploadFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on how
    // the provider is scoped, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment.mPresenter")
  public static void injectMPresenter(VideoUploadFragment instance, VideoUploadPresenter mPresenter) {
    // The field is assigned directly, so mPresenter has to stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
