package com.telrofen.welcome_sdk.ui.camera.video_selfie

import dagger.Module
import dagger.Provides

@Module
class VideoSelfiePresenterModule(private val view: VideoSelfieContract.View) {

    @Provides
    fun provideVideoSelfieView(): VideoSelfieContract.View = view
}
