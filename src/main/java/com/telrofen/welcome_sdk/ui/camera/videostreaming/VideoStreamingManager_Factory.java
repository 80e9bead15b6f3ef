package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoStreamingManager_Factory implements Factory<VideoStreamingManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  public VideoStreamingManager_Factory(Provider<Application> applicationProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoStreamingManager get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static VideoStreamingManager_Factory create(Provider<Application> applicationProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    return new VideoStreamingManager_Factory(applicationProvider, repositoryProvider);
  }

  public static VideoStreamingManager newInstance(Application application, IncodeWelcomeRepository repository) {
    return new VideoStreamingManager(application, repository);
  }
}
