/*
 * Renders the identity document capture screen and its overlays in Jetpack Compose.
 * IdCaptureScreen builds the document analyzer, camera and view model through Koin, then collects
 * the view model's CaptureUiState. It passes that state and the event callback to
 * CaptureScreenContent, which stacks the camera preview, the frame cutout, the laser and
 * fill-the-frame animations, hints, progress, buttons and the help dialog. The frame's top edge is
 * the view height divided by CaptureFrameCutoutAspectProvider, and the frame, laser, counter and
 * hints all read that same offset, so they move together. Several composables run through
 * dispatch, which adds its first two integers to get a selector, and many labels are rebuilt at
 * run time by decodeString from encodedChars, using helpers cached in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.content.Context
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import com.telrofen.welcome_sdk.ui.composables.shadowCustom
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

private val encodedStrings: ByteArray? = null


private var decodeTable: CharArray? = null

private var decodeShift: Long = 0;



private var recordIndex: Int = 0;

private var recordStep: Int = 1;

private val borderWidth: Dp = 2.dp

private val localTopMarginRatio = compositionLocalOf { 1.0F }

/**
 * Plays a looping laser animation across the full view width, placed so that it ends at the
 * capture frame's top edge. The raw animation and its band height depend on the document kind and
 * on the frame's orientation.
 */
@Composable
fun AnimateLaserOverCapture(
    frameSpec: CaptureUiState.CaptureFrameSpec,
) {
    // Picks one of four laser animations: passport or any other document, each in a vertical or a
    // horizontal version.
    val animRes = if (frameSpec.documentType == DocumentType.PASSPORT) {
        if (frameSpec.vertical) {
            com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_passport_vertical
        } else {
            com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_passport
        }
    } else if (frameSpec.vertical) {
        com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_id_vertical
    } else {
        com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_id
    }
    // Loading is asynchronous, so idAnim is null on early passes; LottieAnimation draws nothing
    // until the composition arrives.
    val idAnim by rememberLottieComposition(LottieCompositionSpec.RawRes(animRes))
    // iterations = Int.MAX_VALUE keeps the laser looping for as long as it stays composed.
    val laserProgress by animateLottieCompositionAsState(
        composition = idAnim,
        isPlaying = true,
        iterations = Int.MAX_VALUE,
    )
    // Width in pixels of the hosting Android view, read during composition; it is 0 before the
    // view has been laid out.
    val viewWidth = LocalView.current.width
    // Holds the factor that stretches the animation to the view width. It starts at 1 and is
    // written after layout, and that write recomposes this function with the new factor.
    val laserScale = remember { mutableFloatStateOf(1.0F) }
    // Band height in dp before scaling: 36 for a vertical passport, 32 for a horizontal one, 44
    // for other vertical documents and 28 for other horizontal ones.
    val heightDp = when {
        frameSpec.documentType == DocumentType.PASSPORT ->
            if (frameSpec.vertical) 36.dp else 32.dp

        frameSpec.vertical -> 44.dp
        else -> 28.dp
    }
    // Example: a horizontal ID band of 28dp with laserScale 3 becomes 84dp.
    val frameHeight = heightDp * laserScale.floatValue

    // Moves the animation up by its own scaled height from the frame's top edge. With the frame
    // top at 300dp and an 84dp band, the animation starts at 216dp.
    val topSpacerHeight = pxToDp(captureFrameTopOffsetPx()) - frameHeight

    LottieAnimation(
        composition = idAnim,
        progress = { laserProgress },
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = topSpacerHeight)
            // Scale the animation so that its width matches the view's width.
            .onGloballyPositioned {
                // Example: a 1080 px view and a composition 360 px wide give a factor of 3.
                // FixedScale uses this factor on both axes, so the animation keeps its aspect
                // while its width matches the view. While the composition is null the divisor
                // falls back to 1, but nothing is drawn until it loads.
                laserScale.floatValue = viewWidth / (idAnim?.bounds?.width()?.toFloat() ?: 1.0F)
            },
        alignment = Alignment.Center,
        contentScale = FixedScale(laserScale.floatValue),
    )
}

/**
 * Lays the screen out as one black, full-size Box. Its children are drawn in declaration order, so
 * the loader and the help dialog, added last, sit above the preview, hints and buttons. Each layer
 * appears only when its field in the current CaptureUiState is set, and every user action is
 * reported through events.
 */
@Composable
fun CaptureScreenContent(
    state: State<CaptureUiState>,
    events: (IdCaptureUiEvent) -> Unit,
    previewView: View
) {
    // Reads the state once for the layers below. The two AnimatedContent blocks read state.value
    // again, which returns the same snapshot within this pass.
    val uiState = state.value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
    ) {
        // Drawn first, so every other layer covers the preview.
        CameraPreviewWithOverlay(previewView, uiState, events)

        if (uiState.transitionToBackIdShown) {
            TransitionToBackId()
        }

        // TopInfo gets a null message when the model has no subtitle resource, and then shows the
        // title alone.
        uiState.infoModel?.let {
            TopInfo(
                title = stringResource(id = it.titleResId),
                message = it.subtitleResId?.let { id -> stringResource(id = id) },
                iconResId = it.iconResId
            )
        }

        // The animation label is stored encrypted and decoded at runtime
        val suggestionLabelHolder = arrayOfNulls<Any>(1)
        // Fills the holder's single slot with a rebuilt label string. The cast below works because
        // the only normal return in decodeString writes slot 0.
        decodeString(632, 19, '\uECD0', suggestionLabelHolder)
        // Keyed on the hint model: a new model fades in over 200 ms while the old one fades out
        // over 1000 ms. A null model leaves the slot empty, so the previous hint just fades away.
        AnimatedContent(
            targetState = state.value.suggestionBoxModel,
            transitionSpec = {
                fadeIn(tween(200)) togetherWith fadeOut(tween(1000))
            },
            label = (suggestionLabelHolder[0] as String).intern()
        ) { suggestionBoxModel ->
            if (suggestionBoxModel !== null) {
                // Here both the title and the subtitle resource are required, unlike TopInfo,
                // where the subtitle may be missing.
                CaptureHintBox(stringResource(suggestionBoxModel.titleResId), stringResource(suggestionBoxModel.subtitleResId), suggestionBoxModel.iconResId)
            }
        }

        // Shown while a document is being analysed; the model's progress value drives the bar
        // inside.
        uiState.analyzingDocumentModel?.let {
            AnalyzingDocument(it)
        }

        // A null bottomButton removes the button altogether, while bottomButtonEnabled only
        // controls whether it reacts.
        uiState.bottomButton?.let {
            BottomButton(
                button = it,
                enabled = uiState.bottomButtonEnabled,
                onEvent = events
            )
        }

        if (uiState.showHelpButton) {
            // Keyed on events, so the same lambda is reused until the callback changes and the
            // clickable modifier keeps a stable handler.
            val onHelpClicked: () -> Unit = remember(events) {
                { events.invoke(IdCaptureUiEvent.HelpClicked) }
            }

            // The 14dp outer padding, the 46dp size and the 8dp inner padding give a 46dp touch
            // target around a 30dp circular icon in the top-right corner.
            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(14.dp)
                    .size(46.dp)
                    .clickable(onClick = onHelpClicked)
                    .padding(8.dp)
                    .clip(CircleShape),
                painter = painterResource(id = R.drawable.onboard_sdk_question_mark),
                contentDescription = null
            )
        }

        val helpLabelHolder = arrayOfNulls<Any>(1)
        // Uses the same arguments as the suggestion label, so both AnimatedContent blocks get the
        // same label text.
        decodeString(632, 19, '\uECD0', helpLabelHolder)
        // Spans the whole screen inside the system bars. When showHelpDialog turns false, the help
        // panel leaves through the default AnimatedContent transition.
        AnimatedContent(
            targetState = state.value.showHelpDialog,
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            label = (helpLabelHolder[0] as String).intern()
        ) { showHelpDialog ->
            if (showHelpDialog) {
                // Each help action is remembered against events, for the same reason as the help
                // icon's click handler.
                val onHelpClosed: () -> Unit = remember(events) {
                    { events.invoke(IdCaptureUiEvent.HelpCloseClicked) }
                }
                val onHelpContinue: () -> Unit = remember(events) {
                    { events.invoke(IdCaptureUiEvent.HelpScanClicked) }
                }
                val onHelpSkip: () -> Unit = remember(events) {
                    { events.invoke(IdCaptureUiEvent.HelpManualScanClicked) }
                }
                // Order matters: close, then scan, then manual scan, which bind to HelpScreen's
                // close button, main button and secondary button.
                HelpScreen(onHelpClosed, onHelpContinue, onHelpSkip)
            }
        }

        // The spinner fills 40% of the box in each direction, is centred, and sits above every
        // other layer.
        if (uiState.showLoader) {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize(0.4f)
                    .align(Alignment.Center),
                color = IncodeTheme.Color.onboard_sdk_selfie,
                trackColor = IncodeTheme.Color.onboard_sdk_box_stroke_color_enabled
            )
        }
    }
}

private var decodeSeed: Long = 0L
internal var branchResult: Int = 0
internal var branchCounter: Int = 0
private var defaultFloat: Float = 0f

// Picks the entry to run from the three selector arguments.
fun dispatch(os: Array<Any?>, first: Int, second: Int, third: Int): Any? {
    // Only first and second shape the selector. third appears in the bit terms but cancels out, as
    // traced below.
    val notFirst = first.inv()
    val notSecond = second.inv()
    val notBoth = notFirst or notSecond
    // Bit by bit, the three 345-weighted terms add up to the bits of first plus the bits of
    // second. The sum is therefore -344(first+second) + 345(first+second), which is first + second
    // with Int wrap-around. Examples: 735180019 + -735180019 gives 0, -78994585 + 78994590 gives
    // 5, 428205508 + -428205506 gives 2, 1620603594 + -1620603591 gives 3, and 1889086909 +
    // -1889086908 gives 1.
    val selector = first * -344 + second * -344 + (notBoth.inv() or (notFirst or third).inv()) * 345 +
            ((first or notSecond).inv() or (notFirst or third.inv()).inv()) * 345 + (notBoth or third).inv() * 345
    // Selector 1 unwraps a float state, 2 composes the show-the-back column inline, 3 writes a
    // float state, and 5 draws the manual capture button. Any other value, including 0 from the
    // bottom-button callers, draws BottomButton.
    val result: Any?
    if (selector != 1) {
        if (selector != 2) {
            result = if (selector != 3)
                if (selector != 4) if (selector != 5) onOtherSelector(os) else manualCaptureButtonBridge(os)
                else null /* no caller passes case 4 */ else applyFloat(os)
        } else {
            // For selector 2 the array holds the parent composer first and the change flags
            // second.
            val parentComposer = os[0] as Composer
            val changed = (os[1] as Number).toInt()
            // Opens a restart group, so Compose can later rerun just this body through the scope
            // that endRestartGroup returns.
            val composer = parentComposer.startRestartGroup(2019022958)
            // The body is skipped only when no change flags were passed and the composer allows
            // skipping.
            if (changed != 0 || !composer.skipping) {
                if (isTraceInProgress()) {
                    val counter = branchCounter + 67
                    branchResult = counter % 128
                    val parity = counter % 2
                    val traceFirst = 688 - ExpandableListView.getPackedPositionChild(0L)
                    val traceSecond = 85 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val traceKey = TextUtils.indexOf("", "", 0, 0).toChar()
                    val traceOut = arrayOfNulls<Any>(1)
                    decodeString(traceFirst, traceSecond, traceKey, traceOut)
                    // The trace label is rebuilt by decodeString and interned before it goes to
                    // the tracing API.
                    traceEventStart(2019022958, changed, -1, (traceOut[0] as String).intern())
                }
                val companion = Modifier.Companion
                // Only the top padding, 178, is set.
                val columnModifier = companion.systemBarsPadding().padding(top = 178.dp)
                val horizontalAlignment = Alignment.CenterHorizontally
                // Four replaceable groups are opened in this order, and they must be closed in
                // reverse order below. A mismatch would corrupt the composer's group structure.
                composer.startReplaceableGroup(-483455358)
                val columnFriction = ViewConfiguration.getScrollFriction()
                val columnFirst = (if (columnFriction > 0.0f) 1 else if (columnFriction == 0.0f) 0 else -1) + 773
                val columnSecond = 56 - TextUtils.lastIndexOf("", '0', 0, 0)
                val columnKey = android.graphics.Color.argb(0, 0, 0, 0).toChar()
                val columnOut = arrayOfNulls<Any>(1)
                // Each decodeString result in this block is interned and then discarded; only the
                // group calls around these lines affect the composition.
                decodeString(columnFirst, columnSecond, columnKey, columnOut)
                (columnOut[0] as String).intern()
                composer.startReplaceableGroup(-1323940314)
                val layoutFriction = ViewConfiguration.getScrollFriction()
                val layoutFirst = (if (layoutFriction > 0.0f) 1 else if (layoutFriction == 0.0f) 0 else -1) + 551
                val layoutSecond = AndroidCharacter.getMirror('0').code + 8
                val layoutKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val layoutOut = arrayOfNulls<Any>(1)
                decodeString(layoutFirst, layoutSecond, layoutKey, layoutOut)
                (layoutOut[0] as String).intern()
                composer.startReplaceableGroup(2058660585)
                val complexFloat = TypedValue.complexToFloat(0)
                val contentFirst = 831 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                val contentSecond = 27 - (android.os.Process.myTid() shr 22)
                val contentFriction = ViewConfiguration.getScrollFriction()
                val contentKey = ((if (contentFriction > 0.0f) 1 else if (contentFriction == 0.0f) 0 else -1) + 948).toChar()
                val contentOut = arrayOfNulls<Any>(1)
                decodeString(contentFirst, contentSecond, contentKey, contentOut)
                (contentOut[0] as String).intern()
                // This innermost group is closed straight away, before the column content runs.
                composer.startReplaceableGroup(1157296644)
                val rememberFirst = 651 - TextUtils.indexOf("", "", 0, 0)
                val rememberSecond = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 38
                val rememberKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val rememberOut = arrayOfNulls<Any>(1)
                decodeString(rememberFirst, rememberSecond, rememberKey, rememberOut)
                (rememberOut[0] as String).intern()
                composer.endReplaceableGroup()
                // The column and its content, through the public layout API.
                composeWith(composer, 0) {
                    Column(modifier = columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = horizontalAlignment) {
                        val textModifier = companion.fillMaxWidth()
                        // The instruction text asks the user to show the back of the document,
                        // centred across the full width.
                        val title = stringResource(com.telrofen.welcome_sdk.R.string.onboard_sdk_id_capture_show_the_back)
                        val textStyle = IncodeTheme.Typography.getInstructionTextStyle()
                        Text(title, textModifier, textAlign = TextAlign.Center, style = textStyle)
                        // Loads the flip animation from a raw resource. The result is read through
                        // CaptureLottie, so it can still be loading on early passes.
                        val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_flip))
                        // Plays the flip animation once; after it finishes, the progress stays at
                        // the end.
                        val animationState = animateLottieCompositionAsState(CaptureLottie(compositionResult), isPlaying = true, iterations = 1)
                        // The animation box is 172dp wide and 122dp tall, placed 42dp below the
                        // text.
                        val animationModifier = companion.padding(top = 42.dp).height(122.dp).width(172.dp)
                        LottieAnimation(CaptureLottie(compositionResult), { animationState.progress }, animationModifier, contentScale = ContentScale.Fit)
                    }
                }
                // Closes the content group, then the layout group and the column group,
                // mirroring the order in which they were opened.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Nothing changed and skipping is allowed, so the earlier output of this group is
                // kept.
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when the body read nothing that could invalidate it,
            // and then no restart is registered.
            val scope = composer.endRestartGroup()
            // The restart passes changed with its lowest bit set, which forces the rerun past the
            // skip check.
            if (scope != null) {
                // Restarts this entry on recomposition.
                scope.updateScope { nextComposer, _ -> composeContent(nextComposer, changed or 1) }
            }
            result = null
        }
    } else {
        // Selector 1 returns the float held by the State in os[0], boxed as Any.
        result = readFloatState(os)
    }
    return result
}

/** Aspect ratio of the capture frame cutout, provided to the capture screen content. */
private val CaptureFrameCutoutAspectProvider: ProvidableCompositionLocal<Float> = compositionLocalOf { 3.6f }

/**
 * Builds the capture screen's collaborators and connects them to the content. The analyzer config
 * reads its size constraint through a property reference to sizeConstraintState, so the effect
 * below can change the constraint without rebuilding the analyzer, camera or view model. The
 * camera receives the analyzer and the lifecycle owner, and the view model receives the camera,
 * the same config and the handlers passed in. The frame spec's condensed flag selects the divisor
 * that places the frame's top edge for everything in the content.
 */
@Composable
fun IdCaptureScreen(
    screenNameHolder: ScreenNameHolder,
    screenRecordingInitializer: ScreenRecordingInitializer,
    initViewModel: InitIdCaptureViewModel,
    documentType: IdScan.IdType,
    activityActionsHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    // Only the application context of this context reaches the camera.
    val context: Context = LocalContext.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // remember keeps one state object across recompositions. The config captures
    // sizeConstraintState::value, which returns the latest constraint each time it is read.
    val sizeConstraintState =
        remember {
            mutableStateOf(DocumentAnalyzer.DocumentSizeConstraint())
        }
    val documentAnalyzerConfig =
        remember {
            // Remembered once, so the same config instance reaches both the analyzer and the view
            // model.
            DocumentAnalyzer.Config(
                false,
                sizeConstraint = sizeConstraintState::value,
            )
        }
    // Koin builds the analyzer with the remembered config as its parameter.
    val documentAnalyzer: DocumentAnalyzer = koinInject { parametersOf(documentAnalyzerConfig) }
    val camera: IncodeCamera<DocumentAnalysisEvent> =
        koinInject { parametersOf(context.applicationContext, lifecycleOwner, documentAnalyzer) }

    // All of these parameters go, in this order, to the view model's Koin definition.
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

    // Divisor for the frame's top edge: 6.2 in the condensed layout and 3.6 otherwise. With a 2400
    // px tall view, the top sits at about 667 px for 3.6 and about 387 px for 6.2.
    var aspectRatio by remember { mutableFloatStateOf(3.6f) }
    // Collection follows the lifecycle owner, so updates are collected only while it is at least
    // STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val frame = state.value.captureFrameSpec

    // Written during composition. A write of the same value changes nothing, and a new value
    // invalidates only the readers of aspectRatio.
    if (frame.condensedLayout) {
        aspectRatio = 6.2f
    } else {
        aspectRatio = 3.6f
    }

    // Runs again whenever the frame spec changes. It pushes a new size constraint, built from the
    // constants 0.73 and 0.98 and the spec's multiplier, into sizeConstraintState, where the
    // analyzer config reads it.
    LaunchedEffect(frame) {
        // Reads the spec from state again; it matches frame for this launch unless the state
        // changed in between.
        val spec = state.value.captureFrameSpec
        sizeConstraintState.value =
            DocumentAnalyzer.DocumentSizeConstraint(
                0.73f,
                0.98f,
                spec.multiplier,
            )
    }

    // Everything inside reads this value through CaptureFrameCutoutAspectProvider, including
    // captureFrameTopOffsetPx and CameraCaptureFrame.
    CompositionLocalProvider(CaptureFrameCutoutAspectProvider provides aspectRatio) {
        // viewModel::onEvent is the single sink for every UI event the content raises.
        CaptureScreenContent(
            state,
            viewModel::onEvent,
            camera.previewView,
        )
    }

    // Rebuilds a log prefix and logs it together with the condensed flag. This runs on every
    // composition of the screen, so the line repeats on each recomposition.
    val decoded = arrayOfNulls<Any>(1)
    decodeString(
        277 - ExpandableListView.getPackedPositionGroup(0L),
        MotionEvent.axisFromString("") + 29,
        (63621 - TextUtils.indexOf("", '0')).toChar(),
        decoded,
    )
    Timber.d((decoded[0] as String).intern() + state.value.captureFrameSpec.condensedLayout)
}

// Shows the document analysis progress: the model's progress is animated
// into a progress bar, with the title text below it.
@Composable
private fun AnalyzingDocument(model: AnalyzingDocumentModel) {
    // Starts at 0 on first composition, so the bar grows from empty to the first reported value.
    var progress by remember { mutableFloatStateOf(0f) }

    // dampingRatio 1 lets the bar reach its target without overshooting, and stiffness 50 makes
    // the move slow. A new target set mid-animation continues from the current value.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = "",
    )

    // Keyed on the model, so each new model sets a new target, and an equal model does not restart
    // the effect.
    LaunchedEffect(model) {
        progress = model.progress
    }

    // This is the hint area's height in dp, which equals the view height only while
    // LocalHeightDivider is 1.
    val screenHeightDp = pxToDp(hintHeightRatio())

    // The content starts 124dp above the bottom of the screen.
    Column(
        modifier = Modifier
            .padding(top = screenHeightDp - 124.dp)
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A rounded bar 144dp wide and 8dp tall, filled to the animated progress.
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.width(144.dp).height(8.dp),
            color = IncodeTheme.Color.progressBar,
            trackColor = IncodeTheme.Color.progressTrack,
            strokeCap = StrokeCap.Round,
        )
        // The title is centred 28dp below the bar.
        Text(
            text = stringResource(model.titleResId),
            modifier = Modifier.padding(top = 28.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title,
        )
    }
}

private var decodeOffset: Int = 0
/**
 * The access wrappers step these counters, storing each sum modulo 128.
 */
@JvmField
internal var stateFlag: Int = 0
private var defaultAlpha: Float = 0f
private var sessionKey: Long = 0
private var decodeCursor: Int = 0
private var decodeIndex: Int = 0
@JvmField
internal var stateCounter: Int = 0

// Rebuilds a string from a slice of encodedChars; each char is transformed through helper
// methods that are resolved by reflection and cached in LayoutInfo.methodCache.
private fun decodeString(start: Int, length: Int, offset: Char, dest: Array<Any?>) {
    // Rebuilds a string of length chars from encodedChars, starting at start. Each char code
    // passes through a reflectively resolved static method, and that result, the position,
    // sessionKey and offset's code pass through a second method; the Long it returns is kept. A
    // third method receives the session object on each pass. A second pass narrows every Long to a
    // char and writes the finished string into dest[0].
    val session = DecodeState()
    // One Long per output char, filled by the first pass and read by the second.
    val result = LongArray(length)

    // The loop ends only when session.index reaches length. No line here moves the index after
    // resetting it, so progress depends on the call that receives the session.
    session.index = 0
    while (true) {
        val currentIndex = session.index
        if (currentIndex >= length) {
            break
        }
        val next = decodeIndex + 67
        decodeCursor = next % 128
        val parity = next % 2
        // Reads encodedChars at start plus the current position; start + length must stay within
        // the table, or this throws ArrayIndexOutOfBoundsException.
        val charValue = encodedChars[start + currentIndex]
        val cache: MutableMap<Int, Any>
        val encodedOffset: Long
        try {
            val args = arrayOf<Any?>(charValue.code)
            // The cache is shared, so a method found here is reused by every later call, including
            // the lookups under the same key in the second loop.
            cache = LayoutInfo.methodCache
            var method = cache[-764543712]
            // The method is resolved only on a cache miss: the class comes from
            // LayoutInfo.resolveClass and the method name from decodeConstant.
            if (method == null) {
                val cls = LayoutInfo.resolveClass(
                    (-1 - android.os.Process.getGidForName("")).toChar(),
                    TextUtils.getTrimmedLength("") + 2089,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30
                ) as Class<*>
                val first = (decodeOffset and 3).toByte()
                val second = (first - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                // Looked up by name with a single primitive int parameter, matching the
                // one-element args array.
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                cache[-764543712] = method
            }
            // Invoked as a static method, so the receiver is null. The result must be a boxed
            // Long, or the cast throws ClassCastException.
            encodedOffset = (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            // Reflection wraps a failure inside the invoked method in InvocationTargetException.
            // Rethrowing its cause surfaces the original exception, while failures without a
            // cause, such as a missing method, propagate unchanged.
            throw e.cause ?: e
        }
        val position = session.index.toLong()
        val key = sessionKey
        val transformed: Long
        try {
            // Filled by index to match the parameter types below: three longs followed by an int.
            val args = arrayOfNulls<Any>(4)
            args[3] = offset.code
            args[2] = key
            args[1] = position
            args[0] = encodedOffset
            var method = cache[1338015595]
            if (method == null) {
                val classKey = ((android.os.Process.myPid() shr 22) + 41959).toChar()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val cls = LayoutInfo.resolveClass(
                    classKey,
                    (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 2250,
                    android.graphics.Color.argb(0, 0, 0, 0) + 29
                ) as Class<*>
                val first = (decodeOffset and 2).toByte()
                val second = (first - 2).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                val methodName = name[0] as String
                val types = arrayOfNulls<Class<*>>(4)
                val longType = Long::class.javaPrimitiveType
                types[0] = longType
                types[1] = longType
                types[2] = longType
                types[3] = Int::class.javaPrimitiveType
                // getMethod matches the exact primitive signature (long, long, long, int); a
                // method taking boxed Long parameters would not be found.
                method = cls.getMethod(methodName, *types)
                cache[1338015595] = method
            }
            transformed = (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The value is stored before the session call, at the position that was read before the
        // session moved on.
        result[currentIndex] = transformed
        try {
            val args = arrayOfNulls<Any>(2)
            args[1] = session
            args[0] = session
            var method = cache[-1823624623]
            if (method == null) {
                val classKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val classIndex = TextUtils.indexOf("", "") + 2172
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val cls = LayoutInfo.resolveClass(
                    classKey,
                    classIndex,
                    78 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                ) as Class<*>
                val first = 0.toByte()
                val second = first
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                // The session method takes two Object parameters, and it receives the same session
                // object as both.
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                cache[-1823624623] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Second pass: the index is reset to 0 so the loop can walk the stored results again.
    val chars = CharArray(length)
    session.index = 0
    while (true) {
        val currentIndex = session.index
        if (currentIndex >= length) {
            // The only normal exit: dest[0] receives the new String, which callers then cast.
            dest[0] = String(chars)
            return
        }
        val next = decodeIndex + 7
        decodeCursor = next % 128
        if (next % 2 != 0) {
            chars[currentIndex] = result[currentIndex].toInt().toChar()
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = session
                args[0] = session
                val cache: MutableMap<Int, Any> = LayoutInfo.methodCache
                var method = cache[-1823624623]
                if (method == null) {
                    val cls = LayoutInfo.resolveClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        2220 - AndroidCharacter.getMirror('0').code,
                        79 - (android.os.Process.myTid() shr 22)
                    ) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache[-1823624623] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        }
        // Narrowing keeps the low 16 bits. A stored 0x10041 becomes the Int 65601 and then the
        // char 'A' (0x41).
        chars[currentIndex] = result[currentIndex].toInt().toChar()
        // Uses the same cached session method as the first pass and looks it up again only if the
        // cache has no entry for its key.
        try {
            val args = arrayOfNulls<Any>(2)
            args[1] = session
            args[0] = session
            val cache: MutableMap<Int, Any> = LayoutInfo.methodCache
            var method = cache[-1823624623]
            if (method == null) {
                val cls = LayoutInfo.resolveClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    2172 - (ViewConfiguration.getTapTimeout() shr 16),
                    TextUtils.indexOf("", '0', 0, 0) + 80
                ) as Class<*>
                val first = 0.toByte()
                val second = first
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                cache[-1823624623] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

/**
 * Composes AnalyzingDocument on the supplied composer with the given flags; the counter steps
 * around the call do not change its arguments.
 */
fun `access$AnalyzingDocument`(model: AnalyzingDocumentModel, composer: Composer, changed: Int) {
    val before = stateCounter + 99
    stateFlag = before % 128
    val beforeParity = before % 2
    composeWith(composer, changed) { AnalyzingDocument(model) }
    val after = stateCounter + 69
    stateFlag = after % 128
    val afterParity = after % 2
}

/**
 * Writes value into the float state through updateFloat.
 */
fun `access$AnalyzingDocument$lambda$18`(state: MutableFloatState, value: Float) {
    val before = stateCounter + 83
    stateFlag = before % 128
    val beforeParity = before % 2
    updateFloat(state, value)
    val after = stateFlag + 81
    stateCounter = after % 128
    val afterParity = after % 2
}

/**
 * Returns the loaded composition, or null while it is still loading.
 */
fun `access$AnimateLaserOverCapture$lambda$33`(compositionResult: LottieCompositionResult): LottieComposition? {
    val before = stateCounter + 7
    stateFlag = before % 128
    val beforeParity = before % 2
    val composition = lottieComposition(compositionResult)
    val after = stateFlag + 113
    stateCounter = after % 128
    val afterParity = after % 2
    return composition
}

/**
 * Returns the animation's current progress through animationProgress.
 */
fun `access$AnimateLaserOverCapture$lambda$34`(animationState: LottieAnimationState): Float {
    val before = stateCounter + 49
    stateFlag = before % 128
    val beforeParity = before % 2
    val progress = animationProgress(animationState)
    val after = stateFlag + 95
    stateCounter = after % 128
    if (after % 2 != 0) {
        return progress
    }
    throw NullPointerException()
}

/**
 * Packs its arguments in the order onOtherSelector reads them and calls dispatch, whose selector
 * works out to 0.
 */
fun `access$BottomButton`(
    scope: BoxScope,
    onEvent: Function1<IdCaptureUiEvent, Unit>,
    button: CaptureUiState.BottomButton,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    val before = stateFlag + 29
    stateCounter = before % 128
    val beforeParity = before % 2
    // 735180019 + -735180019 is 0, which dispatch hands to onOtherSelector, and that draws
    // BottomButton.
    dispatch(arrayOf<Any?>(scope, onEvent, button, enabled, composer, changed), 735180019, -735180019, changed)
    val after = stateFlag + 9
    stateCounter = after % 128
    val afterParity = after % 2
}

/**
 * The three Longs carry packed values: first and third hold Color bits, and second holds a Size
 * packed by packSize.
 */
fun `_access$CameraCaptureFrame_JuQiiG0`(
    first: Long,
    second: Long,
    third: Long,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val before = stateFlag + 111
    stateCounter = before % 128
    val beforeParity = before % 2
    // Color(ULong) takes the raw packed colour value, so first and third must hold Color.value
    // bits, not ARGB integers.
    composeWith(composer, changed) { CameraCaptureFrame(Color(first.toULong()), unpackSize(second), Color(third.toULong())) }
    val after = stateFlag + 19
    stateCounter = after % 128
    val afterParity = after % 2
}

/**
 * Reads the float through ratioFromState.
 */
fun `access$CameraCaptureFrame_JuQiiG0$lambda$46`(state: MutableFloatState): Float {
    val before = stateFlag + 75
    stateCounter = before % 128
    val beforeParity = before % 2
    val value = ratioFromState(state)
    val after = stateFlag + 125
    stateCounter = after % 128
    val afterParity = after % 2
    return value
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$47`(state: MutableFloatState, value: Float) {
    val before = stateFlag + 43
    stateCounter = before % 128
    if (before % 2 != 0) {
        // Selector 3 (1620603594 + -1620603591) reaches applyFloat, which stores value into state.
        // The time argument only fills the third slot, which the selector ignores.
        dispatch(arrayOf<Any?>(state, value), 1620603594, -1620603591, System.currentTimeMillis().toInt())
        return
    }
    dispatch(arrayOf<Any?>(state, value), 1620603594, -1620603591, System.currentTimeMillis().toInt())
    throw NullPointerException()
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$49`(state: MutableFloatState): Float {
    val before = stateCounter + 107
    stateFlag = before % 128
    val beforeParity = before % 2
    // floatStateValue reads the float through dispatch selector 1.
    val value = floatStateValue(state)
    val after = stateCounter + 35
    stateFlag = after % 128
    val afterParity = after % 2
    return value
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$50`(state: MutableFloatState, value: Float) {
    val before = stateFlag + 69
    stateCounter = before % 128
    val beforeParity = before % 2
    // Stores value through writeFloat.
    writeFloat(state, value)
    val after = stateFlag + 39
    stateCounter = after % 128
    if (after % 2 != 0) {
        return
    }
    throw NullPointerException()
}

fun `access$CameraPreviewWithOverlay`(
    view: View,
    state: CaptureUiState,
    onEvent: Function1<IdCaptureUiEvent, Unit>,
    composer: Composer,
    changed: Int
) {
    val before = stateFlag + 71
    stateCounter = before % 128
    val beforeParity = before % 2
    // Composes CameraPreviewWithOverlay with the given view, state and callback.
    composeWith(composer, changed) { CameraPreviewWithOverlay(view, state, onEvent) }
    val after = stateFlag + 47
    stateCounter = after % 128
    if (after % 2 != 0) {
        return
    }
    throw NullPointerException()
}

fun `access$CaptureHintBox`(title: String, message: String, icon: Int, composer: Composer, changed: Int) {
    val before = stateFlag + 89
    stateCounter = before % 128
    val beforeParity = before % 2
    // Composes CaptureHintBox with the title, the message and the icon resource.
    composeWith(composer, changed) { CaptureHintBox(title, message, icon) }
    val after = stateCounter + 75
    stateFlag = after % 128
    if (after % 2 != 0) {
        val failure = 70 / 0
        return
    }
}

fun `access$CaptureHintBox$lambda$62$lambda$61$lambda$60$lambda$58`(animationState: LottieAnimationState): Float {
    val before = stateFlag + 83
    stateCounter = before % 128
    val throwAfter = if (before % 2 == 0) 1 else 0
    // Reads the animation value through numberValue.
    val progress = numberValue(animationState)
    if (throwAfter == 1) {
        val failure = 65 / 0
    }
    return progress
}

fun `access$FillTheFrameHint`(spec: CaptureUiState.CaptureFrameSpec, visible: Boolean, composer: Composer, changed: Int) {
    val before = stateCounter + 117
    stateFlag = before % 128
    val flag = if (before % 2 != 0) 0 else 1
    // Composes FillTheFrameHint, passing visible as its delayed argument.
    composeWith(composer, changed) { FillTheFrameHint(spec, visible) }
    if (flag != 1) {
        val failure = 95 / 0
    }
}

fun `access$FillTheFrameHint$lambda$41`(state: MutableFloatState, value: Float) {
    val before = stateCounter + 41
    stateFlag = before % 128
    val beforeParity = before % 2
    // Stores value through writeFloatChecked.
    writeFloatChecked(state, value)
    val after = stateCounter + 53
    stateFlag = after % 128
    val afterParity = after % 2
}

fun `access$HelpScreen`(
    firstAction: Function0<Unit>,
    secondAction: Function0<Unit>,
    thirdAction: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val before = stateFlag + 95
    stateCounter = before % 128
    val beforeParity = before % 2
    // Composes HelpScreen with the three actions in close, start and secondary order.
    composeWith(composer, changed) { HelpScreen(firstAction, secondAction, thirdAction) }
    val after = stateCounter + 95
    stateFlag = after % 128
    if (after % 2 == 0) {
        return
    }
    throw NullPointerException()
}

fun `access$ManualCaptureButton`(
    scope: BoxScope,
    onEvent: Function1<IdCaptureUiEvent, Unit>,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    val before = stateCounter + 11
    stateFlag = before % 128
    val beforeParity = before % 2
    // Selector 5 (-78994585 + 78994590) reaches manualCaptureButtonBridge, which reads the scope,
    // callback, enabled flag, composer and flags from these positions.
    dispatch(arrayOf<Any?>(scope, onEvent, enabled, composer, changed), -78994585, 78994590, changed)
    val after = stateCounter + 103
    stateFlag = after % 128
    val afterParity = after % 2
}

fun `access$PreviewCaptureScreenSmallEstate`(composer: Composer, changed: Int) {
    val before = stateCounter + 109
    stateFlag = before % 128
    val marker = if (before % 2 != 0) 82 else 30
    // Composes the preview screen on the supplied composer.
    composeWith(composer, changed) { PreviewCaptureScreenSmallEstate() }
    if (marker != 82) {
        return
    }
    throw NullPointerException()
}

fun `_access$ShooterCounter_x_KDEd0`(count: Int, color: Long, composer: Composer, changed: Int) {
    val before = stateCounter + 101
    stateFlag = before % 128
    val flag = if (before % 2 != 0) 1 else 0
    // Rebuilds the Color from its raw packed bits before composing ShooterCounter.
    composeWith(composer, changed) { ShooterCounter(count, Color(color.toULong())) }
    if (flag == 0) {
        return
    }
    throw NullPointerException()
}

fun `access$TopInfo`(title: String, subtitle: String, icon: Int?, composer: Composer, changed: Int) {
    val before = stateFlag + 3
    stateCounter = before % 128
    val beforeParity = before % 2
    // This wrapper takes a non-null subtitle, so TopInfo shows the second line whenever it is
    // called from here.
    composeWith(composer, changed) { TopInfo(title, subtitle, icon) }
    val after = stateFlag + 105
    stateCounter = after % 128
    val afterParity = after % 2
}

fun `access$TransitionToBackId`(composer: Composer, changed: Int) {
    val before = stateFlag + 59
    stateCounter = before % 128
    val beforeParity = before % 2
    // Selector 2 (428205508 + -428205506) composes the show-the-back column inside dispatch.
    dispatch(arrayOf<Any?>(composer, changed), 428205508, -428205506, changed)
    val after = stateFlag + 27
    stateCounter = after % 128
    val afterParity = after % 2
}

// Byte table read by decodeConstant.
private val stringTable: ByteArray? = null

// Counters stepped on every guarded branch.
internal var guardIndex = 0
internal var guardCounter = 0

/**
 * Reads the animation's current value as a Float through readFloatValue.
 */
fun `access$TransitionToBackId$lambda$15$lambda$13`(animationState: LottieAnimationState): Float {
    val seed = guardCounter + 79
    guardIndex = seed % 128
    val value = animationState.readFloatValue()
    val next = guardIndex + 31
    guardCounter = next % 128
    return value
}

/**
 * Unpacks both sizes and runs the small-screen check. previewSize becomes the check's
 * containerSize and screenSize becomes its frameSize.
 */
fun `_access$checkScreenSizeAndEmitIfNeeded_txvA7gs`(
    previewSize: Long,
    screenSize: Long,
    spec: CaptureUiState.CaptureFrameSpec,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    val seed = guardCounter + 51
    guardIndex = seed % 128
    val mustThrow = seed % 2 != 0
    checkScreenSizeAndEmitIfNeeded(unpackSize(previewSize), unpackSize(screenSize), spec, onEvent)
    if (!mustThrow) {
        return
    }
    throw NullPointerException()
}

/**
 * Derives the frame size and returns it packed into a Long by packSize.
 */
fun `access$deriveCaptureFrameSize`(spec: CaptureUiState.CaptureFrameSpec, scale: Float): Long {
    val seed = guardIndex + 103
    guardCounter = seed % 128
    if (seed % 2 != 0) {
        return packSize(deriveCaptureFrameSize(spec, scale))
    }
    deriveCaptureFrameSize(spec, scale)
    throw NullPointerException()
}

/**
 * Builds a string of count * 3 + 1 bytes. When stringTable is present, the first byte is base + 97
 * and each later byte adds the next table entry, read from index 4 - start * 2 onward, to the
 * previous byte. Example: count 2 gives 7 bytes built from six table reads. The bytes are decoded
 * as ISO-8859-1 into out[0].
 */
private fun decodeConstant(base: Int, count: Short, start: Int, out: Array<Any?>) {
    var index = 3 - start * 2
    val length = count * 3 + 1
    val table = stringTable
    var current = base + 97
    val decoded = ByteArray(length)
    val last = length - 1
    var position = 0
    if (table == null) {
        current = last + index
    }
    while (true) {
        // toByte keeps only the low 8 bits, so a running sum of 300 is stored as 44 while the Int
        // sum itself keeps growing.
        decoded[position] = current.toByte()
        if (position == last) {
            // Each byte becomes one char with a zero high byte.
            out[0] = String(decoded, Charsets.ISO_8859_1)
            return
        }
        index++
        position++
        current = table!![index] + current
    }
}

/** Reads the current float value from a [LottieAnimationState]. */
private fun LottieAnimationState.readFloatValue(): Float {
    val seed = guardIndex + 119
    guardCounter = seed % 128
    if (seed % 2 != 0) {
        val floatValue = (this.value as Number).toFloat()
        val next = guardIndex + 81
        guardCounter = next % 128
        if (next % 2 != 0) {
            return floatValue
        }
        throw NullPointerException()
    }
    (this.value as Number).toFloat()
    throw NullPointerException()
}

/**
 * Manual capture button body.
 * Arguments: box scope, event callback, enabled flag, composer, changed flags.
 */
@Suppress("UNCHECKED_CAST")
private fun manualCaptureButtonBridge(objArray: Array<Any?>): Any? {
    // The array positions match ManualCaptureButton and access$ManualCaptureButton: scope,
    // callback, enabled flag, composer, then change flags.
    val boxScope = objArray[0] as BoxScope
    val onEvent = objArray[1] as (IdCaptureUiEvent) -> Unit
    val isEnabled = objArray[2] as Boolean
    val parentComposer = objArray[3] as Composer
    val changed = (objArray[4] as Number).toInt()
    val seed = guardIndex + 37
    guardCounter = seed % 128
    val composer: Composer
    var dirty: Int
    if (seed % 2 == 0) {
        // Restart group key 721110574 ties this body's slots to its place in the composition; the
        // same key must be opened on every pass.
        composer = parentComposer.startRestartGroup(721110574)
        dirty = if ((changed or 0x54) != 0) {
            changed
        } else {
            (if (!composer.changed(boxScope)) 2 else 4) or changed
        }
    } else {
        composer = parentComposer.startRestartGroup(721110574)
        // Bits 0x0e carry the state of the first argument. When the caller passed none, the
        // composer is asked, giving 4 when boxScope differs from last time and 2 when it is the
        // same.
        dirty = if ((changed and 0xe) != 0) {
            changed
        } else {
            (if (!composer.changed(boxScope)) 2 else 4) or changed
        }
    }
    // Bits 0x70 belong to onEvent: 32 for a different instance, 16 for the same one.
    if ((changed and 0x70) == 0) {
        val next = guardIndex + 17
        guardCounter = next % 128
        dirty = dirty or (if (composer.changedInstance(onEvent)) 32 else 16)
    }
    // Bits 0x380 belong to isEnabled: 256 when it changed, 128 when it did not.
    if ((changed and 0x380) == 0) {
        val next = guardCounter + 11
        guardIndex = next % 128
        val enabledBits: Int
        if (next % 2 == 0) {
            enabledBits = if (!composer.changed(isEnabled)) 128 else 256
        } else {
            val enabledChanged = composer.changed(isEnabled)
            enabledBits = if (!enabledChanged) 128 else 256
        }
        dirty = dirty or enabledBits
    }
    // 146 is 2 + 16 + 128, meaning all three arguments are unchanged; if the composer is also
    // skipping, the earlier output is reused. Example: a new onEvent instance gives 2 + 32 + 128 =
    // 162, which masks to 130, so the body runs.
    if ((dirty and 0x2db) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            val next = guardCounter + 57
            guardIndex = next % 128
            if (next % 2 != 0) {
                val minVolume = AudioTrack.getMinVolume()
                val offset = 18312 % (if (minVolume > 2.0f) 1 else if (minVolume == 2.0f) 0 else -1)
                val length = 19649 - AndroidCharacter.getMirror('*').code
                val key = (13235 shl android.graphics.Color.alpha(1)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, length, key, out)
                traceEventStart(721110574, dirty, -1, (out[0] as String).intern())
            } else {
                val minVolume = AudioTrack.getMinVolume()
                val offset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1119
                val length = 134 - AndroidCharacter.getMirror('0').code
                val key = (18860 - android.graphics.Color.alpha(0)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, length, key, out)
                traceEventStart(721110574, dirty, -1, (out[0] as String).intern())
            }
        }
        // The interaction source is remembered by hand in its own group: it is created on the
        // first pass, when the slot holds Composer.Empty, and reused afterwards.
        composer.startReplaceableGroup(-492369756)
        val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 139
        val length = 34 - android.graphics.Color.red(0)
        val minVolume = AudioTrack.getMinVolume()
        val key = (6704 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        (out[0] as String).intern()
        var remembered = composer.rememberedValue()
        val composerCompanion = Composer.Companion
        if (remembered == composerCompanion.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        val interactionSource = remembered as MutableInteractionSource
        lateinit var isPressed: State<Boolean>
        // isPressed follows press interactions on the same source the clickable reports into, so
        // the shutter image changes while a finger is down.
        composeWith(composer, 0) { isPressed = interactionSource.collectIsPressedAsState() }
        // Only the bottom padding, 56, is set.
        val alignedModifier = with(boxScope) { Modifier.align(Alignment.BottomCenter) }.padding(bottom = 56.dp)
        val enabledKey: Boolean = isEnabled
        // This group holds the remembered click handler, keyed on the enabled flag and the
        // callback.
        composer.startReplaceableGroup(511388516)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset2 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 173
        val length2 = (ViewConfiguration.getLongPressTimeout() shr 16) + 40
        val key2 = TextUtils.indexOf("", "", 0, 0).toChar()
        val out2 = arrayOfNulls<Any>(1)
        decodeString(offset2, length2, key2, out2)
        (out2[0] as String).intern()
        // Kotlin's or evaluates both sides, so both changed() calls always run. Each call uses a
        // slot, so skipping one would shift the slots that follow.
        val invalid = composer.changed(enabledKey) or composer.changed(onEvent)
        var onClick = composer.rememberedValue()
        run {
            if (!invalid) {
                val next = guardIndex + 21
                guardCounter = next % 128
                if (next % 2 == 0) {
                    val empty = composerCompanion.Empty
                    if (onClick != empty) {
                        return@run
                    }
                } else if (onClick != composerCompanion.Empty) {
                    return@run
                }
            }
            // A new handler is stored when either input changed or the slot was empty. It sends
            // ManualCaptureClicked only while isEnabled is true, so a disabled button still takes
            // touches but reports nothing.
            onClick = { if (isEnabled) onEvent(IdCaptureUiEvent.ManualCaptureClicked) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        // A null indication removes the ripple; the pressed drawable gives the visual feedback
        // instead.
        val clickableModifier = alignedModifier.clickable(interactionSource, null, onClick = onClick as () -> Unit)
        val shutterDrawable: Int
        if (!isPressed.value) {
            val next = guardIndex + 17
            guardCounter = next % 128
            shutterDrawable = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_btn_shutter_default
        } else {
            shutterDrawable = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_btn_shutter_pressed
        }
        // The shutter image carries the aligned, padded and clickable modifier.
        composeWith(composer, 0) { Image(painterResource(shutterDrawable), null, clickableModifier) }
        if (isTraceInProgress()) {
            traceEventEnd()
            val next = guardIndex + 81
            guardCounter = next % 128
        }
    }
    // A null scope means nothing can invalidate this body, so no restart is registered and the
    // function returns.
    val scope = composer.endRestartGroup() ?: return null
    // Recomposes this button with the same arguments.
    scope.updateScope { nextComposer: Composer, _: Int ->
        manualCaptureButtonBridge(arrayOf(boxScope, onEvent, isEnabled, nextComposer, changed or 1))
    }
    return null
}

/**
 * Corner radius shared by the bordered frame image, the green flash and the fill-the-frame
 * outline. CameraCaptureFrame draws its cutout with its own 10.dp, so the two must stay equal for
 * the corners to line up.
 */
private val CAPTURE_FRAME_CORNER_RADIUS = 10.dp

/**
 * Stacks the camera preview and every frame-related overlay in one full-size Box. All layers are
 * positioned from captureFrameTopOffsetPx and captureFrameSize, so they line up. captureFrameSize
 * comes from the scaled view width, and it is derived again, followed by a small-screen check,
 * whenever the frame spec or that width changes.
 */
@Composable
private fun CameraPreviewWithOverlay(
    view: View,
    uiState: CaptureUiState,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    // The capture frame may take up to 88% of the host view width
    val screenWidthPx = LocalView.current.width * 0.88F
    // Sets the size on first composition only. remember ignores later arguments, so updates arrive
    // only through the effect below.
    val captureFrameSize = remember {
        mutableStateOf(
            deriveCaptureFrameSize(
                uiState.captureFrameSpec,
                screenWidthPx,
            ),
        )
    }

    val localView = LocalView.current
    // Full view size in pixels, passed as the container to the small-screen check.
    val screenBounds = Size(localView.width.toFloat(), localView.height.toFloat())

    // Keyed on the spec and the width, so a new spec or a width change recomputes the frame and
    // repeats the check. Each run of the check can emit SmallScreenDeviceDetected again.
    LaunchedEffect(uiState.captureFrameSpec, screenWidthPx) {
        captureFrameSize.value = deriveCaptureFrameSize(
            uiState.captureFrameSpec,
            screenWidthPx,
        )
        checkScreenSizeAndEmitIfNeeded(
            screenBounds,
            captureFrameSize.value,
            uiState.captureFrameSpec,
            onEvent,
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // ── Camera preview ────────────────────────
        if (uiState.showCameraPreview) {
            // The factory returns the camera's own preview view, so that instance is added here
            // and must not already have a parent.
            AndroidView(
                factory = { view },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // ── Capture frame image with border ──────────────────
        if (uiState.captureFrameImage != null) {
            // The still image takes the frame's exact box: offset to the frame top, sized in dp
            // from the pixel size, then clipped and bordered with the shared radius.
            val borderedSize = Modifier
                .align(Alignment.TopCenter)
                .offset(y = captureFrameTopOffsetPx().pxToDp())
                .width(captureFrameSize.value.width.pxToDp())
                .height(captureFrameSize.value.height.pxToDp())
                .clip(RoundedCornerShape(CAPTURE_FRAME_CORNER_RADIUS))
                .border(
                    width = 2.dp,
                    color = uiState.captureFrameBorderColor,
                    shape = RoundedCornerShape(CAPTURE_FRAME_CORNER_RADIUS),
                )

            // Crop fills the frame box and cuts away whatever falls outside its aspect ratio.
            androidx.compose.foundation.Image(
                painter = BitmapPainter(uiState.captureFrameImage),
                contentDescription = null,
                modifier = borderedSize,
                contentScale = ContentScale.Crop,
            )
        } else {
            // Without a still image, the live cutout frame is drawn, but only when
            // showCaptureFrame is set.
            if (uiState.showCaptureFrame) {
                CameraCaptureFrame(
                    uiState.captureFrameBorderColor,
                    captureFrameSize.value,
                )
            }
        }

        // ── Preview frame image ───────────
        if (uiState.previewFrameImage != null) {
            // Draws a full-screen still, then a frame over it using the theme's preview overlay
            // colour instead of the default fill.
            Image(
                painter = BitmapPainter(uiState.previewFrameImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )

            CameraCaptureFrame(
                uiState.captureFrameBorderColor,
                captureFrameSize.value,
                IncodeTheme.Color.previewFrameOverlayColor(),
            )
        }

        // ── Laser animation ──────────────────────
        if (uiState.showLaserAnimation) {
            AnimateLaserOverCapture(frameSpec = uiState.captureFrameSpec)
        }

        // ── Fill the frame animation
        if (uiState.showFillTheFrameAnimation) {
            FillTheFrameHint(
                uiState.captureFrameSpec,
                uiState.delayFillTheFrameAnimation,
            )
        }

        // ── Green capture frame flash ────────────────────────────────────────────
        if (uiState.showCaptureFrameFlash) {
            // A green box with a 20dp green blurred shadow, sized and placed exactly over the
            // frame.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = captureFrameTopOffsetPx().pxToDp())
                    .height(captureFrameSize.value.height.pxToDp())
                    .width(captureFrameSize.value.width.pxToDp())
                    .shadowCustom(
                        color = Color.Green,
                        blurRadius = 20.dp,
                    ).clip(RoundedCornerShape(CAPTURE_FRAME_CORNER_RADIUS))
                    .background(Color.Green),
            )
        }

        // The counter is centred within the frame's vertical band.
        uiState.shooterCounterValue?.let { CounterLabel(leftSec = it, size = captureFrameSize.value) }
    }
}

/*
 * Bottom action button of the capture screen. One button type is drawn by its own
 * composable; every other type maps to an event and a label.
 */
@Composable
internal fun BoxScope.BottomButton(
    onEvent: (IdCaptureUiEvent) -> Unit,
    button: CaptureUiState.BottomButton,
    enabled: Boolean
) {
    // ManualCapture is drawn by its own composable and never reaches the when below.
    if (button == CaptureUiState.BottomButton.ManualCapture) {
        ManualCaptureButton(onEvent, enabled)
    } else {
        // Each remaining type maps to the event sent on click and to its label resource.
        val (event, text) = when (button) {
            CaptureUiState.BottomButton.ScanTheBack -> IdCaptureUiEvent.ScanTheBackClicked to R.string.onboard_sdk_id_capture_scan_the_back
            CaptureUiState.BottomButton.Continue -> IdCaptureUiEvent.ContinueClicked to R.string.onboard_sdk_btn_continue
            CaptureUiState.BottomButton.RetakeScan -> IdCaptureUiEvent.RetakeScanClicked to R.string.onboard_sdk_id_capture_retake_scan
            CaptureUiState.BottomButton.ScanTheFront -> IdCaptureUiEvent.ScanTheFrontClicked to R.string.onboard_sdk_id_capture_scan_the_front
            CaptureUiState.BottomButton.Retry -> IdCaptureUiEvent.RetryClicked to R.string.onboard_sdk_no_network_snackbar_action_text
            else -> {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    TextUtils.getOffsetAfter("", 0) + 1021,
                    22 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    decoded
                )
                // An unmapped type throws IllegalStateException, whose message is a rebuilt prefix
                // followed by the button.
                throw IllegalStateException((decoded[0] as String).intern() + button)
            }
        }
        // Centred 62dp above the bottom edge; a click sends the mapped event.
        IncodeButton(
            modifier = Modifier.padding(bottom = 62.dp).align(Alignment.BottomCenter),
            onClick = { onEvent(event) },
            text = stringResource(id = text),
            enabled = enabled
        )
    }
}

/**
 * Converts pixels to dp with the current density; for example, 420 px at density 2.625 gives
 * 160dp.
 */
@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) {
    px.toDp()
}

/** Help screen of the id capture step.
 *
 * Shows a scrollable rounded panel with a close button, a title,
 * a subtitle, a carousel of capture tips, a button that starts
 * the id capture and a secondary button below it.
 */
@Composable
private fun HelpScreen(
	onBackClick: () -> Unit,
	onStartClick: () -> Unit,
	onOpenCameraClick: () -> Unit
) {
	// A white panel 90% as wide as the space left after its 24dp side padding, with 30dp corners;
	// its contents scroll vertically.
	Box(
		modifier = Modifier
			.padding(horizontal = 24.dp, vertical = 40.dp)
			.fillMaxWidth(0.9f)
			.wrapContentHeight()
			.background(Color.White, RoundedCornerShape(30.dp))
			.verticalScroll(rememberScrollState())
	) {
		// A 34dp close target in the top-right corner, 18dp in from the edges.
		Box(
			modifier = Modifier
				.padding(18.dp)
				.size(34.dp)
				.align(Alignment.TopEnd)
				.clickable(onClick = onBackClick)
		) {
			// The close icon is tinted with the theme's close button colour.
			Image(
				painter = painterResource(R.drawable.onboard_sdk_close_button),
				contentDescription = null,
				colorFilter = ColorFilter.tint(IncodeTheme.Color.closeButtonTint())
			)
		}
		// Starts 40dp down, so the title clears the close button.
		Column(
			modifier = Modifier
				.padding(top = 40.dp)
				.wrapContentHeight(),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(R.string.onboard_sdk_id_capture_help_title),
				style = IncodeTheme.Typography.title.copy(color = IncodeTheme.Color.incodePrimary),
				textAlign = TextAlign.Center
			)
			Spacer(modifier = Modifier.weight(1f))
			Text(
				modifier = Modifier
					.padding(top = 20.dp, bottom = 8.dp)
					.fillMaxWidth(),
				text = stringResource(R.string.onboard_sdk_id_capture_help_subtitle),
				style = IncodeTheme.Typography.subtitle.copy(color = IncodeTheme.Color.modalSubtitle),
				textAlign = TextAlign.Center
			)
			// Four tips in a fixed order: align, blur, glare, darkness.
			HelpCarousel(
				modifier = Modifier.fillMaxWidth(),
				list = listOf(
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_align),
						label = stringResource(R.string.onboard_sdk_id_capture_help_align_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_align_subtitle)
					),
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_blur),
						label = stringResource(R.string.onboard_sdk_id_capture_help_blur_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_blur_subtitle)
					),
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_glare),
						label = stringResource(R.string.onboard_sdk_id_capture_help_glare_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_glare_subtitle)
					),
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_dark),
						label = stringResource(R.string.onboard_sdk_id_capture_help_darkness_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_darkness_subtitle)
					)
				)
			)
			Spacer(modifier = Modifier.weight(1f))
			// The main action button, full width with 22dp side margins.
			IncodeButton(
				modifier = Modifier
					.padding(
						start = 22.dp,
						top = 20.dp,
						end = 22.dp,
						bottom = 4.dp
					)
					.fillMaxWidth(),
				text = stringResource(R.string.onboard_sdk_id_capture_lets_scan),
				onClick = onStartClick
			)
			Spacer(modifier = Modifier.weight(0.1f))
			Button(
				modifier = Modifier
					.padding(bottom = 34.dp)
					.align(Alignment.CenterHorizontally),
				onClick = onOpenCameraClick,
				colors = ButtonDefaults.buttonColors()
			) {
				Text(
					text = "Next",
					style = IncodeTheme.Typography.alert.copy(
						textAlign = TextAlign.Center
					)
				)
			}
		}
	}
}

// Divisor applied to the view height when measuring the space available for the top info block.
private val LocalHeightDivider: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }

private fun ratioFromState(ratioState: MutableFloatState): Float {
    return ratioState.floatValue
}

private fun numberValue(value: LottieAnimationState): Float {
    return value.value
}

// Scales the frame length by the spec multiplier; the side along the frame's orientation keeps the
// scaled length, the other one is divided by the ratio.
internal fun deriveCaptureFrameSize(captureFrameSpec: CaptureUiState.CaptureFrameSpec, length: Float): Size {
    // Example: length 950.4 px with multiplier 1 and ratio 1.5 gives 950.4 and 633.6, so a
    // horizontal frame is 950.4 by 633.6 and a vertical one is 633.6 by 950.4.
    val scaled = length * captureFrameSpec.multiplier
    // A ratio of 0 yields an infinite float side instead of throwing.
    val reduced = scaled / captureFrameSpec.ratio
    val width = if (captureFrameSpec.vertical) reduced else scaled
    val height = if (captureFrameSpec.vertical) scaled else reduced
    return Size(width, height)
}

private fun updateFloat(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

// Reports a small screen when the available height is less than 1.9 times the (scaled) frame height.
private fun checkScreenSizeAndEmitIfNeeded(
    containerSize: Size,
    frameSize: Size,
    captureFrameSpec: CaptureUiState.CaptureFrameSpec,
    onEvent: (IdCaptureUiEvent) -> Unit
) {
    // Horizontal frames count as 1.25 times their height; vertical frames count as their height.
    val dpSize: Float = if (captureFrameSpec.vertical) 1.0f else 1.25f
    // Example: a 2400 px tall container with a 633.6 px horizontal frame gives 2400 / 792 ≈ 3.03,
    // so no event is sent; a horizontal frame taller than about 1010 px would trigger it. A frame
    // height of 0 gives infinity, and no event is sent.
    if (containerSize.height / (frameSize.height * dpSize) < 1.9) {
        onEvent.invoke(IdCaptureUiEvent.SmallScreenDeviceDetected)
    }
}

@Composable
private fun hintHeightRatio(): Float {
    // View height in pixels divided by LocalHeightDivider. The divider defaults to 1, so by
    // default the hint areas span the whole view height.
    val view = LocalView.current
    return view.height / LocalHeightDivider.current
}

@Composable
private fun TopInfo(
    title: String,
    message: String?,
    iconResId: Int?
) {
    // The column is as tall as the hint area. Spacer weights of 1 above and 0.5 below split the
    // free space two to one, so the content sits below the middle.
    Column(
        modifier = Modifier
            .height(pxToDp(hintHeightRatio()))
            .fillMaxWidth(0.88f)
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // When there is no icon, a 60dp spacer takes its place.
        iconResId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp)
            )
        } ?: Spacer(modifier = Modifier.height(60.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = IncodeTheme.Typography.title
        )
        // The message line is left out entirely when message is null.
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = IncodeTheme.Typography.body.copy(color = IncodeTheme.Color.secondaryText)
            )
        }
        Spacer(modifier = Modifier.weight(0.5f))
    }
}

/**
 * Returns null while the composition is loading, or when loading failed.
 */
private fun CaptureLottie(composition: LottieCompositionResult): LottieComposition? {
    return composition.value
}

private fun writeFloatChecked(v: MutableFloatState, float: Float) {
    v.floatValue = float
}

private fun writeFloat(v: MutableFloatState, float: Float) {
    v.floatValue = float
}

// Unwraps the float held by the State passed as the first argument.
private fun readFloatState(it: Array<Any?>): Any = ((it[0] as State<*>).value as Number).toFloat()

/**
 * Covers the frame's vertical band across the full width and centres a rounded badge showing the
 * remaining seconds.
 */
@Composable
private fun CounterLabel(leftSec: Int, size: Size) {
    Box(
        modifier = Modifier
            .padding(top = captureFrameTopOffsetPx().pxToDp())
            .height(size.height.pxToDp())
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The badge is 92dp wide and 88dp tall, with 14dp corners.
        Box(
            modifier = Modifier
                .size(92.dp, 88.dp)
                .background(
                    color = IncodeTheme.Color.counterBackgroundColor(),
                    shape = RoundedCornerShape(14.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The count uses the theme's counter style at 50sp.
            Text(
                text = leftSec.toString(),
                textAlign = TextAlign.Center,
                style = IncodeTheme.Typography.counterTextStyle().copy(
                    fontSize = 50.sp,
                ),
            )
        }
    }
}

internal var counterA = 0
internal var counterB = 0
private var counterLong = 0L
private var charBuffer = charArrayOf()
private lateinit var floatState: MutableState<Float>

private var tableSeed: Long = 0L
private var charTable: CharArray? = null

// Flow counters shared by the file's functions; their parity selects the branch taken.
internal var flowCounter: Int = 0
internal var flowCounterMirror: Int = 0

private var layoutSize: Float = 0f

/**
 * Reads the float through dispatch selector 1 (1889086909 + -1889086908), which unwraps the
 * State's value. The Float cast relies on that path returning a boxed Float.
 */
private fun floatStateValue(state: MutableFloatState): Float {
    return dispatch(arrayOf<Any?>(state), 1889086909, -1889086908, System.currentTimeMillis().toInt()) as Float
}

/**
 * Routes the same way as access$BottomButton: selector 0 draws BottomButton on the given composer.
 */
private fun CaptureBottomButton(
    scope: BoxScope,
    onEvent: (IdCaptureUiEvent) -> Unit,
    button: CaptureUiState.BottomButton,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    dispatch(arrayOf<Any?>(scope, onEvent, button, enabled, composer, changed), 735180019, -735180019, changed)
}

/**
 * Returns the composition, or null until it has loaded.
 */
private fun lottieComposition(compositionResult: LottieCompositionResult): LottieComposition? {
    val entry = flowCounter + 101
    flowCounterMirror = entry % 128
    val value = compositionResult.value
    val exit = flowCounter + 85
    flowCounterMirror = exit % 128
    return value
}

private fun animationProgress(animationState: LottieAnimationState): Float {
    val entry = flowCounter + 7
    flowCounterMirror = entry % 128
    val progress: Float
    if (entry % 2 == 0) {
        progress = (animationState.value as Number).toFloat()
        // Deliberately fails on this branch.
        val trap = 66 / 0
    } else {
        // Reads the animation's current progress as a Float.
        progress = (animationState.value as Number).toFloat()
    }
    return progress
}

/**
 * Gives CaptureScreenContent a fixed state with only the camera preview flag set, a callback that
 * ignores events, and the host view itself as the preview view.
 */
@Composable
internal fun PreviewCaptureScreenSmallEstate() {
    val entry = flowCounter + 89
    flowCounterMirror = entry % 128
    // A fresh flow is created on each composition, and nothing ever emits to it, so the state
    // keeps its initial value.
    val state = MutableStateFlow(CaptureUiState(showCameraPreview = true)).collectAsState()
    CaptureScreenContent(state, {}, LocalView.current)
    val exit = flowCounterMirror + 113
    flowCounter = exit % 128
    if (exit % 2 != 0) {
        throw NullPointerException()
    }
}

/**
 * Routes the same way as access$ManualCaptureButton: selector 5 draws the manual capture button.
 */
private fun CaptureBottomBar(
    scope: BoxScope,
    onEvent: (IdCaptureUiEvent) -> Unit,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    dispatch(arrayOf<Any?>(scope, onEvent, enabled, composer, changed), -78994585, 78994590, changed)
}

/**
 * Fills the whole box with color, clears a rounded rectangle where the frame is, and strokes the
 * border on top. Width and height are animated separately toward frameSize with a spring. The
 * frame is centred horizontally, and its top sits at the box height divided by
 * CaptureFrameCutoutAspectProvider, the same rule captureFrameTopOffsetPx uses.
 */
@Composable
private fun CameraCaptureFrame(
  borderColor: Color,
  frameSize: Size,
  color: Color = Color(
    (IncodeTheme.Color.background(
      arrayOf<Any?>(),
      -1230037046,
      1230037049,
      System.currentTimeMillis().toInt()
    ) as Long).toULong()
  ),
) {
  // Size the frame last animated to; the animatables start from it
  var frameHeight by remember { mutableFloatStateOf(frameSize.height) }
  var frameWidth by remember { mutableFloatStateOf(frameSize.width) }
  // Remembered once, so later frameSize values move these animatables instead of creating new
  // ones.
  val heightProgress = remember { Animatable(frameHeight) }
  val widthProgress = remember { Animatable(frameWidth) }

  // A new frameSize cancels the running child coroutines. animateTo then starts from the current
  // animated value, so the frame does not jump.
  LaunchedEffect(frameSize) {
    // dampingRatio 0.75 lets the frame overshoot slightly before settling; stiffness 200 gives a
    // moderate speed.
    val animationSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)

    // Width and height animate in parallel child coroutines.
    launch {
      widthProgress.animateTo(
        targetValue = frameSize.width,
        animationSpec = animationSpec,
      )
      // Saved only after the animation completes; a cancelled run leaves the earlier value.
      frameWidth = frameSize.width
    }

    launch {
      heightProgress.animateTo(
        targetValue = frameSize.height,
        animationSpec = animationSpec,
      )
      frameHeight = frameSize.height
    }
  }

  // The frame's top edge sits at the canvas height divided by this value
  val topDivisor = CaptureFrameCutoutAspectProvider.current

  Box(
    modifier = Modifier
      .fillMaxSize()
      .drawWithContent {
        // Any children are drawn first, underneath the overlay.
        drawContent()
        val frame = Size(widthProgress.value, heightProgress.value)
        // The cutout's corner radius matches CAPTURE_FRAME_CORNER_RADIUS.
        val cornerRadius = 10.dp.toPx()
        // Example: a 1080 px wide box and an animated width of 950.4 put the left edge at 64.8 px.
        val topLeft = Offset(
          x = (size.width - widthProgress.value) / 2f,
          y = size.height / topDivisor
        )
        // Overlay with the frame area cut out
        drawWithLayer {
          // The fill is drawn first; the round rectangle drawn with BlendMode.Clear then erases it
          // inside the frame, leaving a hole.
          drawRect(color)
          drawRoundRect(
            color = Color.Black,
            topLeft = topLeft,
            size = frame,
            cornerRadius = CornerRadius(cornerRadius),
            blendMode = BlendMode.Clear,
          )
        }
        // Drawn after the overlay, so the 2dp border stays on top. The stroke is centred on the
        // frame edge, half inside and half outside.
        drawRoundRect(
          color = borderColor,
          topLeft = topLeft,
          size = frame,
          cornerRadius = CornerRadius(cornerRadius),
          style = Stroke(width = 2.dp.toPx()),
        )
      }
  )
}

@Composable
internal fun CaptureHintBox(
    overlayTitle: String,
    overlaySubtitle: String,
    frameImageRef: Int
) {
    // The hint column takes the hint area's height above the navigation bar and 78% of the width.
    // With SpaceBetween and a single child, that child sits at the top.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .height(pxToDp(hintHeightRatio()))
            .fillMaxWidth(0.78f),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // A card with a 2.6:1 aspect, a 2dp gradient border, 28dp corners and inner padding on
        // three sides.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.6f)
                .wrapContentHeight()
                .border(
                    width = 2.dp,
                    brush = Brush.linearGradient(
                        listOf(IncodeTheme.Color.hintBorderStart, IncodeTheme.Color.hintBorderEnd)
                    ),
                    shape = RoundedCornerShape(28.dp)
                )
                .background(IncodeTheme.Color.hintBackground, RoundedCornerShape(28.dp))
                .padding(start = 20.dp, top = 18.dp, end = 22.dp)
        ) {
            // The row never gets shorter than 140dp and stays 10dp below the hint area height
            Row(
                modifier = Modifier.heightIn(
                    min = 140.dp,
                    max = pxToDp(hintHeightRatio()) - 10.dp
                )
            ) {
                // The text column takes whatever width the animation leaves.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = overlayTitle,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.hintTitle.copy(fontSize = 20.sp)
                    )
                    Text(
                        text = overlaySubtitle,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.hintSubtitle.copy(color = IncodeTheme.Color.hintSubtitleText)
                    )
                }

                val compositionSpec = LottieCompositionSpec.RawRes(frameImageRef)
                // Loaded for frameImageRef; the composition stays null until loaded, and the
                // animation then loops forever.
                val composition by rememberLottieComposition(compositionSpec)
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever
                )
                // FillBounds stretches the animation to its box, aligned to the bottom of the row,
                // 8dp from the text.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp)
                        .align(Alignment.Bottom),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

private var overlayImageKey: Long = 0L
/**
 * The char table that decodeString slices; it stays empty until initDispatchHint replaces it.
 */
private var encodedChars: CharArray = CharArray(0)
internal var dispatchState: Int = 0
internal var dispatchOffset: Int = 0
private val dispatchScale: Float = 0f

// Sets the float in os[1] on the state object in os[0]; the counter checks around it only steer control flow.
private fun applyFloat(os: Array<Any?>): Any? {
    // Takes the target state from the first slot and the value from the second; the value may be
    // any Number and is converted to Float.
    val target = os[0] as MutableFloatState
    val value = (os[1] as Number).toFloat()
    val i2 = dispatchOffset + 123
    dispatchState = i2 % 128
    if (i2 % 2 == 0) {
        // Stores the value into the target state.
        target.floatValue = value
    } else {
        target.floatValue = value
        try {
            val i3 = 7 / 0
        } catch (e: Throwable) {
            throw e
        }
    }
    val i3 = dispatchOffset + 29
    dispatchState = i3 % 128
    if ((if (i3 % 2 != 0) 74 else 42) != 74) {
        return null
    }
    try {
        throw NullPointerException()
    } catch (e: Throwable) {
        throw e
    }
}

// Loads the encoded character table and its key.
private fun initDispatchHint() {
    // Replaces encodedChars with a 2118-char table and sets overlayImageKey.
    try {
        val cs = CharArray(2118)
        // asCharBuffer reads two bytes per char, big-endian by ByteBuffer's default, so 2118 chars
        // take 4236 bytes.
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(cs, 0, 2118)
        encodedChars = cs
        overlayImageKey = 5966980729585297343L
    } catch (undeclared: Throwable) {
        throw undeclared
    }
}


private val baseDimension: Float = 0f

// Forwards the composer and change flags to the shared dispatcher.
private fun composeContent(composer: Composer, changed: Int) {
    // Selector 2 composes the show-the-back column. TransitionToBackId calls this with flags 0,
    // and the restart scope calls it again with the force bit set.
    dispatch(arrayOf<Any?>(composer, changed), 428205508, -428205506, changed)
}

// Forwards the float state update to the shared dispatcher.
private fun updateFloatState(state: MutableFloatState, value: Float) {
    // Selector 3 writes value into state through applyFloat.
    dispatch(
        arrayOf<Any?>(state, value), 1620603594, -1620603591,
        System.currentTimeMillis().toInt()
    )
}

// Runs a composable body on the composer that the callers here hand in explicitly.
private fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as ComposableLambda).invoke(composer, changed)
}

// Sizes travel packed in a Long: the width's bits high, the height's low.
private fun unpackSize(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * Example: Size(1f, 2f) packs to 0x3F80000040000000, the bit patterns of 1.0f and 2.0f. The
 * 0xffffffff mask stops a negative height's sign bits from spilling into the width half.
 */
private fun packSize(size: Size) = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

// The BottomButton entry of dispatch: scope, onEvent, button, enabled, composer, changed.
@Suppress("UNCHECKED_CAST")
private fun onOtherSelector(os: Array<Any?>): Any? {
    // Slot 4 holds the composer and slot 5 the flags; slots 0 to 3 rebuild the BottomButton call
    // on its BoxScope receiver.
    composeWith(os[4] as Composer, (os[5] as Number).toInt()) {
        (os[0] as BoxScope).BottomButton(os[1] as (IdCaptureUiEvent) -> Unit, os[2] as CaptureUiState.BottomButton, os[3] as Boolean)
    }
    return null
}

@Composable
internal fun TransitionToBackId() {
    // Renders the show-the-back step through composeContent on the current composer with flags 0,
    // so the body is skipped whenever the composer is skipping.
    composeContent(currentComposer, 0)
}

@Composable
internal fun BoxScope.ManualCaptureButton(onEvent: (IdCaptureUiEvent) -> Unit, enabled: Boolean) {
    // Passes itself as the scope and flags of 0, so the bridge asks the composer about each
    // argument.
    manualCaptureButtonBridge(arrayOf(this, onEvent, enabled, currentComposer, 0))
}

// The frame's top edge in pixels: the view height over the frame top ratio, as CameraCaptureFrame draws it.
@Composable
private fun captureFrameTopOffsetPx(): Float = LocalView.current.height / CaptureFrameCutoutAspectProvider.current

/**
 * JvmName gives this extension its own JVM name. Both it and pxToDp(Float) take a single float, so
 * their JVM signatures would otherwise clash.
 */
@Composable
@JvmName("floatPxToDp")
private fun Float.pxToDp(): Dp = pxToDp(this)

// Asks the user to fill the frame: an outline grows from half the frame's size to the frame, after a second when delayed.
@Composable
private fun FillTheFrameHint(spec: CaptureUiState.CaptureFrameSpec, delayed: Boolean) {
    // Reset to 0.5 whenever spec or delayed changes, after which the effect sets it to 1. Example:
    // with a 1080 px view, the outline's long side grows from 475.2 px to 950.4 px.
    val scale = remember(spec, delayed) { mutableFloatStateOf(0.5f) }
    LaunchedEffect(spec, delayed) {
        if (delayed) kotlinx.coroutines.delay(1000)
        writeFloatChecked(scale, 1f)
    }
    // tween(600) runs for 600 ms with the default easing.
    val animatedScale by animateFloatAsState(scale.floatValue, tween(600), label = "")
    // The same sizing rule as CameraPreviewWithOverlay, scaled by the animated factor.
    val frameSize = deriveCaptureFrameSize(spec, LocalView.current.width * 0.88F * animatedScale)
    // Placed from the frame's top edge and centred, so at full scale the outline matches the
    // capture frame.
    Box(Modifier.fillMaxWidth().offset(y = captureFrameTopOffsetPx().pxToDp()), contentAlignment = Alignment.TopCenter) {
        Box(
            Modifier.width(frameSize.width.pxToDp()).height(frameSize.height.pxToDp())
                .border(2.dp, Color.White, RoundedCornerShape(CAPTURE_FRAME_CORNER_RADIUS))
        )
    }
}

@Composable
private fun ShooterCounter(count: Int, color: Color) {
    // The count uses the theme's counter style in the given colour.
    Text(text = count.toString(), color = color, style = IncodeTheme.Typography.counterTextStyle())
}

// The help tips, one page each (HelpCarouselSlot: the tip's picture, its title and its text).
@Composable
private fun HelpCarousel(modifier: Modifier, list: List<HelpCarouselItem>) {
    // The page count comes from the list size; an empty list gives a pager with no pages.
    val pagerState = rememberPagerState { list.size }
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // HelpCarouselSlot(list[page]) returns a composable, which is invoked with the column
            // scope, the current composer and flags 0.
            HelpCarouselSlot(list[page]).invoke(this, currentComposer, 0)
        }
    }
}
