/*
 * Supplies the VideoUploadContract.View by delegating to the module it was built with. get() goes
 * through the static provideVideoUploadView, so the same lookup also works without a factory
 * object.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements Factory<VideoUploadContract.View> {
  private final VideoUploadPresenterModule module;

  public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule module) {
    this.module = module;
  }

  @Override
  public final VideoUploadContract.View get() {
    return provideVideoUploadView(module);
  }

  public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(
      VideoUploadPresenterModule module) {
    return new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(module);
  }

  public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule instance) {
    // checkNotNullFromProvides throws if the module's provideVideoUploadView returns null, so a
    // missing view fails here at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoUploadView());
  }
}
