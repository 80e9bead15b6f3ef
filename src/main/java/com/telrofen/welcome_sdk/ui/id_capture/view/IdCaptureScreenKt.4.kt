package com.telrofen.welcome_sdk.ui.id_capture.view

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/** Aspect ratio of the capture frame cutout, provided to the capture screen content. */
private val CaptureFrameCutoutAspectProvider: ProvidableCompositionLocal<Float> = compositionLocalOf { 3.6f }

@Composable
fun IdCaptureScreen(
    screenNameHolder: ScreenNameHolder,
    screenRecordingInitializer: ScreenRecordingInitializer,
    initViewModel: InitIdCaptureViewModel,
    documentType: IdScan.IdType,
    activityActionsHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    val context: Context = LocalContext.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    val sizeConstraintState =
        remember {
            mutableStateOf(DocumentAnalyzer.DocumentSizeConstraint())
        }
    val documentAnalyzerConfig =
        remember {
            DocumentAnalyzer.Config(
                false,
                sizeConstraint = sizeConstraintState::value,
            )
        }
    val documentAnalyzer: DocumentAnalyzer = koinInject { parametersOf(documentAnalyzerConfig) }
    val camera: IncodeCamera<DocumentAnalysisEvent> =
        koinInject { parametersOf(context.applicationContext, lifecycleOwner, documentAnalyzer) }

    val viewModel: IdCaptureViewModel =
        koinViewModel(
            parameters = {
                parametersOf(
                    initViewModel.idScan,
                    screenRecordingInitializer,
                    screenNameHolder,
                    initViewModel,
                    camera,
                    documentType,
                    activityActionsHandler,
                    documentAnalyzerConfig,
                    audioPermissionHandler,
                )
            },
        )

    var aspectRatio by remember { mutableFloatStateOf(3.6f) }
    val state = viewModel.state.collectAsStateWithLifecycle()
    val frame = state.value.captureFrameSpec

    if (frame.condensedLayout) {
        aspectRatio = 6.2f
    } else {
        aspectRatio = 3.6f
    }

    LaunchedEffect(frame) {
        val spec = state.value.captureFrameSpec
        sizeConstraintState.value =
            DocumentAnalyzer.DocumentSizeConstraint(
                0.73f,
                0.98f,
                spec.multiplier,
            )
    }

    CompositionLocalProvider(CaptureFrameCutoutAspectProvider provides aspectRatio) {
        CaptureScreenContent(
            state,
            viewModel::onEvent,
            camera.previewView,
        )
    }

    val decoded = arrayOfNulls<Any>(1)
    decodeString(
        277 - ExpandableListView.getPackedPositionGroup(0L),
        MotionEvent.axisFromString("") + 29,
        (63621 - TextUtils.indexOf("", '0')).toChar(),
        decoded,
    )
    Timber.d((decoded[0] as String).intern() + state.value.captureFrameSpec.condensedLayout)
}
