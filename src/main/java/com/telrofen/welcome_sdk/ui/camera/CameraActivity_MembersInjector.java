package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the videoStreamingManager field of a CameraActivity; the camera screens' injectors call
 * injectVideoStreamingManager for their inherited field.
 */
@DaggerGenerated
@QualifierMetadata
public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  public CameraActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider) {
    return new CameraActivity_MembersInjector(videoStreamingManagerProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.CameraActivity.videoStreamingManager")
  public static void injectVideoStreamingManager(CameraActivity instance,
      VideoStreamingManager videoStreamingManager) {
    instance.videoStreamingManager = videoStreamingManager;
  }
}
