/*
 * Builds the Koin module for the ID capture screen. The capture view model receives its per-screen
 * objects as definition parameters when it is created, and resolves shared helpers such as the
 * repository, frame logger and binder from the container. Every entry other than the two view
 * models and ScreenNameHolder is a factory, so each lookup builds a new instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.di.CoreModuleQualifer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun idCaptureModule() = module {
    viewModelOf(::InitIdCaptureViewModel)
    viewModel { params ->
        val repository: IdCaptureRepository = get()
        // Capture-specific objects are supplied as definition parameters, looked up by type
        val idScan: IdScan = params.get()
        val screenRecordingInitializer: ScreenRecordingInitializer = params.get()
        val camera: IncodeCamera<DocumentAnalysisEvent> = params.get()
        val idType: IdScan.IdType = params.get()
        val activityActionsHandler: ActivityActionsHandler = params.get()
        val audioPermissionHandler: AudioPermissionHandler = params.get()
        // The unnamed get() in eighth position resolves whatever type the constructor declares
        // there. Callers must pass all six parameters, because a params.get() call that finds no
        // value of the matching type makes creation fail.
        IdCaptureViewModel(
            repository,
            camera,
            screenRecordingInitializer,
            idType,
            idScan,
            activityActionsHandler,
            audioPermissionHandler,
            get(),
            openTokBinder = get(),
            frameLogger = get()
        )
    }
    factory {
        IdCaptureRepository(
            get(),
            get(),
            get(CoreModuleQualifer.getCoroutineQualifier())
        )
    }
    factoryOf(::IdCaptureAnalytics)
    // The value is read from getInstance() each time it is resolved, not when the module is built.
    factory { IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.idCaptureKitAndroid }
    // The caller's single parameter is forwarded as the second argument, and the first is resolved
    // from the container.
    factory { params -> DocumentAnalyzer.initOrNull(get(), params.get()) }
    factory { params -> IncodeCameraProvider.generateIncodeCamera(get(), get(), params.get()) }
    factoryOf(::IdCaptureFrameLogger)
    factoryOf(::OpenTokBinder)
    // Every resolution in this Koin context returns the same holder, so a value stored by one
    // consumer is visible to the others.
    singleOf(::ScreenNameHolder)
}
