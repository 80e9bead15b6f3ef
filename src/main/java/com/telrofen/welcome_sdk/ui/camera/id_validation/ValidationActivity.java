/*
 * Runs the full-screen camera screen that captures an ID front, ID back, passport page or
 * document, and turns each validation state from the base class into on-screen feedback: banners,
 * status titles, retry buttons, a countdown, preview animations and upload progress. Many steps go
 * through the static dispatchCall, which picks a routine from the sum of its first two keys and
 * receives its arguments packed in an Object array. Most methods step shared static counters
 * modulo 128, and the parity of each step chooses between branches. Views are found once in
 * bindViews and then copied into other field names by initializeViews, which must run before any
 * of those names is read.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.analytics.data.Event;
import com.telrofen.welcome_sdk.analytics.data.EventValues;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import java.util.HashMap;
import timber.log.Timber;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Fade;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import androidx.core.app.ActivityOptionsCompat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.XorCipherState;
import java.lang.reflect.Method;
import java.util.Map;
import kotlin.Unit;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.widget.RelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import android.content.Intent;
import android.view.MotionEvent;
import androidx.transition.Transition;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import android.graphics.ImageFormat;
import androidx.core.view.OnApplyWindowInsetsListener;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import android.annotation.SuppressLint;
import android.media.AudioTrack;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;
import android.view.animation.AccelerateInterpolator;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.extensions.TransitionManagerUtils;
import io.reactivex.Observable;
import android.animation.ObjectAnimator;
import android.text.AndroidCharacter;
import android.view.animation.AnticipateOvershootInterpolator;
import com.telrofen.welcome_sdk.commons.ui.ProgressBarAnimation;
import io.reactivex.ObservableSource;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.OrientationEventListener;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    /**
     * Presenter for saving and awaiting the rounded preview image, activity results, the
     * ideal-environment test and teardown. It is created in safeOnCreate, so any use before that
     * point meets null.
     */
    protected ValidationPresenter presenter;

    /**
     * Set by initializeViews to the camera-feedback container. safeOnCreate installs the
     * window-insets listener on it, and updateVisibility starts its transitions on it.
     */
    private ConstraintLayout rootLayout;

    private ViewGroup actionContainer;

    int permissionIndex;

    CompositeDisposable disposableBag;

    private TextView footerText;
    TextView messageText;
    private TextView secondaryMessageText;
    private Button firstButton;
    Button manualModeButton;

    private ViewGroup recordContainer;
    private ViewGroup videoSelfieContainer;

    private ViewGroup contentContainer;

    private View previewPanel;

    FrameLayout cropContainer;
    private FrameLayout overlayFrame;
    private FrameLayout overlayContainer;

    private ImageView statusIcon;
    private ImageView backgroundImage;
    private FrameLayout frameContainer;
    private ImageView frameImage;

    private LinearLayout bottomBar;
    private ViewGroup cameraContainer;
    private View overlayView;
    private ProgressBar progressBar;
    private TextView titleText;
    private TextView guideText;

    private ViewGroup manualModeContainer;
    private Button needHelpButton;
    private TextView helpText;
    private TextView hintText;
    private TextView themeText;
    private TextView resetLabel;
    private Button helpButton;
    private TextView counterText;
    private TextView labelText;
    private int scrollRange;

    @Nullable
    private ProgressBar loadingBar;
    private ShimmerFrameLayout shimmerLayout;
    private Animation animation;
    private DotAnimation dotAnimation;
    private Animation enterAnimation;
    private int fillCounter;
    private int retryCount;
    private boolean flagDisplayed;
    private ValidationOrientationEventListener orientationListener;
    /**
     * hideFeedback posts this to fade the feedback view out. The same instance is passed to
     * removeCallbacks, so repeated hides replace a pending fade instead of queuing more.
     */
    private Runnable onNewFaceDetected = () -> hideFeedbackWithTransition();
    /**
     * True while a non-cancelable banner is showing. showFeedback then drops cancelable banners,
     * and hideFeedbackWithTransition sets it back to false.
     */
    private boolean feedbackVisible = false;
    /**
     * Byte table that decodeTableString reads as running offsets. initStringTable sets it,
     * together with xorSeed, from the static initializer.
     */
    private static byte[] stringTable = null;
    /**
     * Mixed into every value decodeStringByTable computes, before that value becomes a character.
     */
    private static long configStamp;
    private static int serviceCacheCounter;
    private static int xorSeed = 0;
    /**
     * Counters for the decode helpers. Like the other static counters, each is moved by a fixed
     * step modulo 128, and the step's parity picks a branch.
     */
    private static int callIndex;
    private static int callIndexAlt;
    /**
     * Main pair of branch counters. Most instance methods add a fixed step to one of them, store
     * the result modulo 128 in the other, and test the step's parity.
     */
    private static int rotationIndex;
    private static int eventState;

    static {
        // The decode table and seed must be in place before any decode helper reads them, so they
        // are set first when the class loads.
        initStringTable();
        int i = 0;
        callIndex = 0;
        callIndexAlt = 1;
        rotationIndex = 0;
        eventState = 1;
        initCipherKeys();
        ViewConfiguration.getTouchSlop();
        Color.green(0);
        Color.blue(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        KeyEvent.normalizeMetaState(0);
        int i1 = rotationIndex + 1;
        eventState = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Case 19 of dispatchCall. It returns a Runnable that skips the current validation phase
     * through applyTheme; createFeedbackRunnable and the OPTIONAL_CAPTURE_BACK state reach it.
     */
    private static Object createThemeRunnable(Object[] os) {
        ValidationActivity activity = (ValidationActivity) os[0];
        int i = rotationIndex + 59;
        eventState = i % 128;
        int i1 = i % 2;
        Runnable runnable = () -> activity.applyTheme();
        int i2 = eventState + 107;
        rotationIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 7 : 18) != 7) {
            return runnable;
        }
        try {
            int i3 = 68 / 0;
            return runnable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The keys sum to 13, so dispatchCall runs case 13: it publishes an ERROR document result and
     * then continues as if review had been confirmed.
     */
    private void restartCapture() {
        dispatchCall(new Object[]{this}, -521400565, 521400578, System.identityHashCode(this));
    }

    /**
     * Returns an Action whose body, onActionCompleted, does nothing.
     */
    @NonNull
    private static Action createCompletedAction() {
        int i = rotationIndex + 35;
        eventState = i % 128;
        Action action;
        if ((i % 2 == 0 ? 94 : 19) != 94) {
            action = () -> onActionCompleted();
        } else {
            action = () -> onActionCompleted();
            try {
                int i1 = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return action;
    }

    /**
     * Speaks the manual-mode instruction through TalkBack. Case 10 of dispatchCall posts this
     * three seconds after it moves focus to the manual-mode button.
     */
    private void showManualModeHint() {
        int i = eventState + 49;
        rotationIndex = i % 128;
        int i1 = i % 2;
        talkBackAccessibilityText(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_voice_over_enter_manual_mode);
        int i2 = eventState + 31;
        rotationIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 56 : 84) == 84) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns an Action that, through runCheck, shows the title, shutter and capture controls
     * again for the current phase.
     */
    @NonNull
    private Action createCheckAction() {
        int i = rotationIndex + 9;
        eventState = i % 128;
        int i1 = i % 2;
        ValidationActivity activity = this;
        Action action = () -> activity.runCheck();
        int i2 = eventState + 65;
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
        return action;
    }

    /**
     * The keys sum to 8, so each call runs resetState (case 8). That stops processing and restores
     * the auto-capture layout; the Long tick plays no part.
     */
    private void onCaptureFinished(Long l) throws Exception {
        int i = eventState + 11;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            dispatchCall(new Object[]{this}, 1483479981, -1483479973, System.identityHashCode(this));
            int i1 = eventState + 115;
            rotationIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 81 : 31) == 31) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        dispatchCall(new Object[]{this}, 1483479981, -1483479973, System.identityHashCode(this));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Drops the preview and disables the shutter so no capture can start during the switch, then
     * asks the base class to move past the current phase.
     */
    private void resetPreview() {
        int i = eventState + 23;
        rotationIndex = i % 128;
        int i1 = i % 2;
        removePreview();
        setShutterEnabled(false);
        skipCurrentValidationPhase();
        int i2 = eventState + 63;
        rotationIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i3 = 67 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The keys sum to 16, so this runs invokeFinishCancel: the preview is removed, the help button
     * is hidden and the current phase is skipped. The cancel, dismiss and continue actions all
     * return this method.
     */
    private void cancelCapture() {
        dispatchCall(new Object[]{this}, -1313232482, 1313232498, System.identityHashCode(this));
    }

    /**
     * Shows the camera UI again and then removes the preview; resetLayout performs the same two
     * steps.
     */
    private void clearState() {
        int i = rotationIndex + 17;
        eventState = i % 128;
        int i1 = i % 2;
        restoreCaptureViews();
        removePreview();
        int i2 = eventState + 125;
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private static void checkDeviceState() throws Exception {
        int i = eventState + 107;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 9 : 70) == 70) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rescans the document (or goes back, when the picture came from outside) and then shows the
     * camera UI again.
     */
    private void restartValidation() {
        int i = rotationIndex + 5;
        eventState = i % 128;
        if ((i % 2 == 0 ? 7 : 23) != 7) {
            scanAgainDocument();
            restoreCaptureViews();
            int i1 = rotationIndex + 89;
            eventState = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        scanAgainDocument();
        restoreCaptureViews();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a Runnable for restartCapture, which reports an ERROR result through case 13 of
     * dispatchCall.
     */
    @NonNull
    private Runnable createRestartRunnable() {
        int i = eventState + 105;
        rotationIndex = i % 128;
        if ((i % 2 != 0 ? 46 : 12) != 46) {
            ValidationActivity activity = this;
            return () -> activity.restartCapture();
        }
        ValidationActivity activity = this;
        Runnable runnable = () -> activity.restartCapture();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The keys sum to 4, so this returns createDelayedAction's Action, whose body runDelayedAction
     * is empty. The time-based third key does not affect which case runs. PASSPORT_BACK_CAPTURED
     * passes this Action to showResult.
     */
    @NonNull
    private static Action getCaptureAction() {
        return (Action) dispatchCall(new Object[0], 833085796, -833085792, (int) System.currentTimeMillis());
    }

    // Picks the target routine from the mixed key arguments and runs it with the packed arguments.
    public static Object dispatchCall(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        Object o = null;
        int i4 = 1;
        // Worked bit by bit, the selector reduces to i + i1 with normal int wraparound, and i2
        // cancels out entirely, so callers may pass any third key. For example, keys -1313232482
        // and 1313232498 sum to 16 and run invokeFinishCancel. A sum outside 1 to 19, such as the
        // 0 that onTimerElapsed produces, falls to the default case.
        switch (i * 367 + i1 * 367 + (i | i1) * -366 + (~(i3 | i2) | i) * -366 + (~(i | i3 | i2) | ~(i1 | ~i)) * 366) {
            case 1:
                o = layoutTriggerImage(os);
                break;
            case 2:
                o = startTopAnimations(os);
                break;
            case 3:
                o = onSuccessTick(os);
                break;
            case 4:
                o = createDelayedAction(os);
                break;
            case 5:
                {
                    // Case 5 returns a Runnable that retakes the capture for the current document
                    // type through resetViews. The front-side quality failures bind it as their
                    // retry action.
                    ValidationActivity activity = (ValidationActivity) os[0];
                    int i5 = eventState + 85;
                    rotationIndex = i5 % 128;
                    int i6 = i5 % 2;
                    o = (Runnable) () -> activity.resetViews();
                    int i7 = eventState + 25;
                    rotationIndex = i7 % 128;
                    int i8 = i7 % 2;
                    break;
                }
            case 6:
                o = getCameraPreview(os);
                break;
            case 7:
                {
                    // Case 7 resets the preview frame. When the flag is true, the overlay slides
                    // out toward the top; when it is false, the overlay disappears at once. The
                    // frame then gets the light border and fills its parent again. removePreview
                    // passes true; flashPreview passes false before it sizes the frame.
                    ValidationActivity activity = (ValidationActivity) os[0];
                    boolean booleanValue = (Boolean) os[1];
                    int i5 = eventState + 49;
                    rotationIndex = i5 % 128;
                    int i6 = i5 % 2;
                    if (booleanValue) {
                        TransitionManager.beginDelayedTransition(activity.overlayContainer, new Slide(Gravity.TOP));
                    }
                    activity.overlayContainer.setVisibility(View.GONE);
                    activity.frameImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
                    // The params are cast to FrameLayout.LayoutParams, so frameImage must sit
                    // inside a FrameLayout or the cast throws ClassCastException.
                    ViewGroup.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.frameImage.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    activity.frameImage.setLayoutParams(layoutParams);
                    activity.frameImage.invalidate();
                    int i7 = rotationIndex + 59;
                    eventState = i7 % 128;
                    int i8 = i7 % 2;
                    break;
                }
            case 8:
                o = resetState(os);
                break;
            case 9:
                o = handleTick(os);
                break;
            case 10:
                {
                    // Case 10 helps screen-reader users in manual capture. If voice-over is active
                    // and manual capture is on, focus moves to the manual-mode button unless that
                    // button already has it, and the manual-mode hint is spoken three seconds
                    // later. In any other situation nothing changes on screen.
                    ValidationActivity activity = (ValidationActivity) os[0];
                    if ((activity.isAccessibilityVoiceOverActive() ? 1 : 0) == 1) {
                        int i5 = eventState + 1;
                        rotationIndex = i5 % 128;
                        int i6 = i5 % 2;
                        if (activity.mBaseValidationPresenter.isManualCaptureMode()) {
                            if ((activity.manualModeButton.isAccessibilityFocused() ? 0 : i4) != 0) {
                                activity.manualModeButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                int i7 = eventState + 115;
                                rotationIndex = i7 % 128;
                                int i8 = i7 % 2;
                            }
                            // new Handler() binds to the calling thread's Looper, so case 10 must
                            // run on a thread that has one.
                            new Handler().postDelayed(() -> activity.showManualModeHint(), 3000L);
                            break;
                        }
                    }
                    int i5 = eventState + 113;
                    rotationIndex = i5 % 128;
                    int i6 = i5 % 2;
                    break;
                }
            case 11:
                {
                    // Case 11 returns the base presenter; presenterOf reaches it with keys that
                    // sum to 11.
                    ValidationActivity activity = (ValidationActivity) os[0];
                    int i5 = rotationIndex + 47;
                    int i6 = eventState = i5 % 128;
                    int i7 = i5 % 2;
                    BaseValidationPresenter presenter = activity.mBaseValidationPresenter;
                    int i8 = i6 + 39;
                    rotationIndex = i8 % 128;
                    int i9 = i8 % 2;
                    o = presenter;
                    break;
                }
            case 12:
                o = createDeferredStepRunnable(os);
                break;
            case 13:
                {
                    // Case 13 publishes an ERROR DocumentValidationResult on the
                    // document-validation bus before the review flow continues, so subscribers
                    // receive the error before any later step.
                    ValidationActivity activity = (ValidationActivity) os[0];
                    activity.onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.ERROR));
                    activity.onReviewContinueClicked();
                    int i5 = rotationIndex + 75;
                    eventState = i5 % 128;
                    int i6 = i5 % 2;
                    break;
                }
            case 14:
                {
                    // Case 14 speaks the given text and puts it in hintText. notifyMessage,
                    // onStepTick, onResultTimerFinished and the default case send their messages
                    // here with keys that sum to 14.
                    ValidationActivity activity = (ValidationActivity) os[0];
                    String s = (String) os[1];
                    int i5 = rotationIndex + 25;
                    eventState = i5 % 128;
                    int i6 = i5 % 2;
                    activity.talkBackAccessibilityText(s);
                    activity.hintText.setText(s);
                    int i7 = rotationIndex + 83;
                    eventState = i7 % 128;
                    int i8 = i7 % 2;
                    break;
                }
            case 15:
                o = createModuleRunnable(os);
                break;
            case 16:
                o = invokeFinishCancel(os);
                break;
            case 17:
                o = logTickValue(os);
                break;
            case 18:
                o = applyWindowInsets(os);
                break;
            case 19:
                o = createThemeRunnable(os);
                break;
            default:
                {
                    // Default case, reached by onTimerElapsed with keys that sum to 0. It writes a
                    // log line, sends a second message through case 14, then shows the overlay
                    // image and label through updateOverlay.
                    ValidationActivity activity = (ValidationActivity) os[0];
                    Long l = (Long) os[1];
                    int i5 = rotationIndex + 77;
                    eventState = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = 42139 - View.getDefaultSize(0, 0);
                    Object[] os1 = new Object[1];
                    decodeStringByTable("", i7, os1);
                    Timber.d(((String) os1[0]).intern());
                    int i8 = (ViewConfiguration.getLongPressTimeout() >> 16) + 14107;
                    Object[] os2 = new Object[1];
                    decodeStringByTable("", i8, os2);
                    dispatchCall(new Object[]{activity, ((String) os2[0]).intern()}, -1746708613, 1746708627,
                            System.identityHashCode(activity));
                    activity.updateOverlay(true);
                    int i9 = rotationIndex + 85;
                    eventState = i9 % 128;
                    int i10 = i9 % 2;
                    break;
                }
        }
        return o;
    }

    private void resetLayout() {
        int i = rotationIndex + 15;
        eventState = i % 128;
        int i1 = i % 2;
        restoreCaptureViews();
        removePreview();
        int i2 = eventState + 89;
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reports to analytics that a help screen was opened, or closed when z is true. It sends a
     * screen event for the phase's help screen, then one of five events chosen by phase and, in
     * the ID phases, by whether the ID is the first or the second one.
     */
    private void sendHelpEvent(boolean z) {
        Event event = Event.NEED_HELP_FRONT_ID;
        Event event1 = Event.NEED_HELP_FRONT_SECOND_ID;
        Event event2 = Event.NEED_HELP_BACK_ID;
        Event event3 = Event.NEED_HELP_BACK_SECOND_ID;
        Event event4 = Event.NEED_HELP_DOCUMENT_VALIDATION;
        int i = 0;
        // Closing swaps every open event for its CLOSE_ counterpart; the screen event carries z
        // itself.
        if ((z ? 1 : 0) != 0) {
            int i1 = rotationIndex + 11;
            eventState = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) == 1) {
                Event event5 = Event.SDK_INFO;
                Event event6 = Event.SDK_INFO;
                Event event7 = Event.SDK_INFO;
                Event event8 = Event.SDK_INFO;
                Event event9 = Event.SDK_INFO;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            event = Event.CLOSE_NEED_HELP_FRONT_ID;
            event1 = Event.CLOSE_NEED_HELP_FRONT_SECOND_ID;
            event2 = Event.CLOSE_NEED_HELP_BACK_ID;
            event3 = Event.CLOSE_NEED_HELP_BACK_SECOND_ID;
            event4 = Event.CLOSE_NEED_HELP_DOCUMENT_VALIDATION;
        }

        // Every event carries the current screen name, which getScreenName derives from the
        // validation phase.
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());

        // The front fallback phase reports under the front help screen; passport and other phases
        // send no help events.
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_ID_FRONT_FALLBACK: {

                EventUtils.sendScreenEvent(getRepo(), ScreenName.FRONT_ID_HELP, Modules.ID, z);
                // A FIRST category sends the plain front event; any other category sends the
                // SECOND variant.
                if ((getIdCategory() == IdCategory.FIRST ? 56 : 70) != 56) {
                    EventUtils.sendEvent(getRepo(), event1, getModule(), map);
                    return;
                } else {
                    EventUtils.sendEvent(getRepo(), event, getModule(), map);
                    return;
                }
            }
            case SCAN_ID_BACK: {
                EventUtils.sendScreenEvent(getRepo(), ScreenName.BACK_ID_HELP, Modules.ID, z);
                if ((getIdCategory() == IdCategory.FIRST ? 69 : 88) != 69) {
                    EventUtils.sendEvent(getRepo(), event3, getModule(), map);
                    return;
                } else {
                    int i1 = rotationIndex + 123;
                    eventState = i1 % 128;
                    if (i1 % 2 != 0) {
                        EventUtils.sendEvent(getRepo(), event2, getModule(), map);
                        return;
                    } else {
                        EventUtils.sendEvent(getRepo(), event2, getModule(), map);
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }
            // Document help sends its events and then falls through the default label to the
            // counter step below, instead of returning early.
            case SCAN_DOCUMENT: {

                EventUtils.sendScreenEvent(getRepo(), ScreenName.DOCUMENT_HELP, Modules.DOCUMENT_CAPTURE, z);
                EventUtils.sendEvent(getRepo(), event4, getModule(), map);
            }
            default:
        }

        int i1 = rotationIndex + 35;
        eventState = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : i) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    /**
     * Root view of the layout. initializeViews copies it to rootView, on which
     * setCameraUIVisibility posts its overlay animation.
     */
    private ViewGroup rootContainer;
    private ConstraintLayout cameraFeedbackAndPhotoReviewContainer;
    TextView manualCaptureInstructionsText;
    private FrameLayout previewContainer;
    private ImageView previewImage;
    private TextView uploadDescText;
    private LinearLayout uploadProgressContainer;
    private ProgressBar uploadProgressBar;

    private ViewGroup modalScreensContainer;
    private ViewGroup idCaptureErrorContainer;
    private ViewGroup passportCaptureErrorContainer;
    private ViewGroup idCaptureHelpContainer;
    private ViewGroup documentScanHelpContainer;
    private Button manualCaptureHelpButton;
    private TextView uploadFailedDescText;
    private ImageView titleIcon;
    private View titleContainer;
    private Button tryAgainButton;
    private TextView attemptsRemainingText;
    FrameLayout feedbackContainer;
    private View feedbackView;
    private TextView feedbackMessageText;
    private TextView documentIssueSubtext1Text;
    private TextView documentIssueSubtext2Text;
    private TextView documentIssueSubtext3Text;
    private TextView documentIssueSubtext4Text;
    private ImageView countdownIcon;
    private TextView countdownText;

    @Nullable
    private ProgressBar centralProgressBar;
    Button shutterButton;
    protected ValidationPresenter validationPresenter;
    private int previewMarginHorizontal;
    private int referenceWidth;
    private int referenceHeight;
    private int previewFrameThickness;
    private int roundedRectangleOuterRadius;

    /**
     * Shows an optional help subtext only when its string resource resolves to non-empty text. A
     * null view is skipped. This method never hides a view, so one that starts visible stays
     * visible.
     */
    private void showTextIfNotEmpty(@Nullable TextView textView, @StringRes int stringRes) {
        int counter = (rotationIndex + 113) % 128;
        eventState = counter;
        if (textView != null) {
            counter += 39;
            rotationIndex = counter % 128;
            if (counter % 2 != 0) {
                boolean empty = getString(stringRes).isEmpty();
                int divideByZero = 79 / 0;
                if (empty) {
                    return;
                }
            } else if (getString(stringRes).isEmpty()) {
                return;
            }
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the options Bundle for a shared-element transition on previewImage, keyed by its
     * transition name, so the review screen can animate the same picture in.
     */
    private Bundle createBundle() {
        int counter = eventState + 61;
        rotationIndex = counter % 128;
        if (counter % 2 == 0) {
            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this, previewImage, ViewCompat.getTransitionName(previewImage)).toBundle();
            counter = eventState + 115;
            rotationIndex = counter % 128;
            if (counter % 2 != 0) {
                int divideByZero = 68 / 0;
            }
            return bundle;
        }
        ActivityOptionsCompat.makeSceneTransitionAnimation(this, previewImage, ViewCompat.getTransitionName(previewImage)).toBundle();
        throw null;
    }

    /**
     * Runs the callback through resumeAfterFeedback first. Then, when visible is false, it changes
     * the visibility of the title container, the secondary message and the header. topView is not
     * read.
     */
    private void setFeedbackVisible(Runnable runnable, boolean visible, View topView) {
        resumeAfterFeedback(runnable, visible);
        if (!visible) {
            int counter = rotationIndex + 51;
            eventState = counter % 128;
            if (counter % 2 == 0) {
                titleContainer.setVisibility(45);
                secondaryMessageText.setVisibility(100);
                setHeaderVisible(true);
            } else {
                titleContainer.setVisibility(View.GONE);
                secondaryMessageText.setVisibility(View.GONE);
                setHeaderVisible(false);
            }
        }
        int counter = rotationIndex + 59;
        eventState = counter % 128;
        if (counter % 2 == 0) {
            int divideByZero = 26 / 0;
        }
    }

    /**
     * bindFeedbackHide binds this to the action button for document scans. The callback runs
     * through resumeAfterFeedback, then the title container, secondary hint and header are hidden
     * unless shouldClearFeedback is true.
     */
    private void hideFeedbackViews(Runnable runnable, boolean shouldClearFeedback, View topView) {
        rotationIndex = (eventState + 75) % 128;
        resumeAfterFeedback(runnable, shouldClearFeedback);
        if (!shouldClearFeedback) {
            titleContainer.setVisibility(View.GONE);
            secondaryMessageText.setVisibility(View.GONE);
            setHeaderVisible(false);
            rotationIndex = (eventState + 57) % 128;
        }
    }

    /**
     * showFeedback(Runnable, boolean) binds this to the confirm button. It does what
     * hideFeedbackViews does and also hides the overlay image and label when the attempt did not
     * succeed.
     */
    private void handleFeedbackDismiss(Runnable runnable, boolean shouldClearFeedback, View topView) {
        int counter = eventState + 57;
        rotationIndex = counter % 128;
        if (counter % 2 == 0) {
            resumeAfterFeedback(runnable, shouldClearFeedback);
            if (!shouldClearFeedback) {
                eventState = (rotationIndex + 17) % 128;
                titleContainer.setVisibility(View.GONE);
                secondaryMessageText.setVisibility(View.GONE);
                setHeaderVisible(false);
                setOverlayVisible(false);
            }
            eventState = (rotationIndex + 3) % 128;
            return;
        }
        resumeAfterFeedback(runnable, shouldClearFeedback);
        throw null;
    }

    /**
     * preventDoubleClick blocks a quick second tap, and the need-help button is hidden before the
     * base class takes the picture.
     */
    private void onShutterClick(View view) {
        rotationIndex = (eventState + 65) % 128;
        ViewExtensionsKt.preventDoubleClick(shutterButton);
        setCaptureControlsVisible(false);
        super.onShutterButtonPressed();
        eventState = (rotationIndex + 59) % 128;
    }

    /**
     * Switches the base flow to manual capture and hides the help button. Whether the capture
     * controls are then shown depends on the counter parity.
     */
    private void onManualCaptureClick(View view) {
        int counter = eventState + 3;
        rotationIndex = counter % 128;
        super.userSelectedManualCapture();
        setHelpVisible(false);
        if (counter % 2 != 0) {
            setCaptureControlsVisible(false);
        } else {
            setCaptureControlsVisible(true);
        }
        counter = rotationIndex + 33;
        eventState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both help screens' continue buttons lead here. It restarts validation and re-enables the
     * controls through onBtnHelpContinue.
     */
    private void onHelpContinueClick(View view) {
        eventState = (rotationIndex + 113) % 128;
        onBtnHelpContinue();
        int counter = rotationIndex + 115;
        eventState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Default click of the try-again button. The keys sum to 16, so it runs invokeFinishCancel.
     * bindFeedbackShow, bindFeedbackHide and showFeedback later replace this listener on the same
     * button, because actionButton and confirmButton both refer to it.
     */
    private void onTryAgainClick(View view) {
        int counter = rotationIndex + 101;
        eventState = counter % 128;
        dispatchCall(new Object[]{this}, -1313232482, 1313232498, System.identityHashCode(this));
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Forwards the root layout's insets to case 18 of dispatchCall, which hands them to the four
     * modal containers.
     */
    private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        return (WindowInsetsCompat) dispatchCall(new Object[]{this, view, insetsCompat}, 1653493630, -1653493612,
                System.identityHashCode(this));
    }

    private static void advanceEventState() throws Exception {
        eventState = (rotationIndex + 25) % 128;
    }

    /**
     * Case 18 gives each help and error container the same insets and returns them unchanged, so
     * the caller receives what it passed in.
     */
    private static Object applyWindowInsets(Object[] arguments) {
        ValidationActivity activity = (ValidationActivity) arguments[0];
        View view = (View) arguments[1];
        WindowInsetsCompat insets = (WindowInsetsCompat) arguments[2];
        int counter = eventState + 41;
        rotationIndex = counter % 128;
        ViewCompat.dispatchApplyWindowInsets(activity.idCaptureHelpContainer, insets);
        ViewCompat.dispatchApplyWindowInsets(activity.documentScanHelpContainer, insets);
        ViewCompat.dispatchApplyWindowInsets(activity.idCaptureErrorContainer, insets);
        ViewCompat.dispatchApplyWindowInsets(activity.passportCaptureErrorContainer, insets);
        if (counter % 2 != 0) {
            int divideByZero = 43 / 0;
        }
        return insets;
    }

    /**
     * The keys sum to 10, so this runs the TalkBack focus step for manual capture.
     */
    private void onNeedHelpRequested() {
        dispatchCall(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
    }

    /**
     * Fades out only the feedback view and clears feedbackVisible, so the next cancelable banner
     * is accepted again.
     */
    private void hideFeedbackWithTransition() {
        TransitionManager.beginDelayedTransition(feedbackContainer, new Fade().addTarget(feedbackView));
        feedbackView.setVisibility(View.GONE);
        feedbackVisible = false;
        int counter = rotationIndex + 37;
        eventState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shows or hides the controls that depend on the phase: the title only in the ID front and
     * back phases, the shutter only in manual mode, and the need-help button in every case.
     */
    private void updateVisibilityForPhase(boolean visible) {
        ValidationPhase phase = getValidationPhase();
        if (phase != ValidationPhase.SCAN_ID_FRONT) {
            eventState = (rotationIndex + 83) % 128;
        }
        // The double negation reads as "phase is SCAN_ID_FRONT or SCAN_ID_BACK". Passport,
        // document and the front fallback leave the title as it is.
        if (!((phase != ValidationPhase.SCAN_ID_FRONT)
                && phase != ValidationPhase.SCAN_ID_BACK)) {
            setTitleVisible(visible);
            rotationIndex = (eventState + 41) % 128;
        }
        if (mBaseValidationPresenter.isManualCaptureMode()) {
            setShutterButtonVisible(visible);
        }
        setCaptureControlsVisible(visible);
    }

    /**
     * Adds at most one DotAnimation to the preview container. If any child already is one, the
     * method returns without touching the dotAnimation field.
     */
    private void ensureDotAnimation() {
        rotationIndex = (eventState + 37) % 128;
        for (int loopIndex = 0; loopIndex < previewContainer.getChildCount(); loopIndex++) {
            eventState = (rotationIndex + 67) % 128;
            int currentChildIndex = loopIndex;
            if (previewContainer.getChildAt(currentChildIndex) instanceof DotAnimation) {
                return;
            }
        }
        dotAnimation = new DotAnimation(this);
        // The padding is 20 dp on every side, converted to pixels: at density 3 that is 60 px. The
        // new view reuses previewImage's layout params object, so it covers the same area.
        int padding = (int) (getScreenDensity() * 20.0F);
        dotAnimation.setPadding(padding, padding, padding, padding);
        previewContainer.addView(dotAnimation, previewImage.getLayoutParams());
    }

    /**
     * Returns a Runnable that recomputes the shutter button's bottom margin through
     * runLayoutCheck.
     */
    @NonNull
    private Runnable layoutParamsCheckRunnable() {
        rotationIndex = (eventState + 13) % 128;
        Runnable runnable = () -> runLayoutCheck();
        rotationIndex = (eventState + 89) % 128;
        return runnable;
    }

    /**
     * The keys sum to 8, so this runs resetState; the argument plays no part.
     */
    private void dispatchRefresh(Long argument) throws Exception {
        int counter = eventState + 9;
        rotationIndex = counter % 128;
        dispatchCall(new Object[]{this}, 1483479981, -1483479973, System.identityHashCode(this));
        if (counter % 2 != 0) {
            throw null;
        }
        rotationIndex = (eventState + 59) % 128;
    }

    /**
     * Looks up every view this screen uses from the layout and reads three preview dimensions.
     * initializeUiViews calls it after the base class's own setup, and initializeViews later
     * copies several of these fields into other names.
     */
    private void bindViews() {
        eventState = (rotationIndex + 5) % 128;
        shimmerLayout = findViewById(R.id.shimmer);
        rootContainer = findViewById(R.id.root);
        cameraFeedbackAndPhotoReviewContainer = findViewById(R.id.containerCameraFeedbackAndPhotoReview);
        manualCaptureInstructionsText = findViewById(R.id.manualCaptureInstructions);
        overlayContainer = findViewById(R.id.overlayContainer);
        overlayView = findViewById(R.id.overlay);
        previewContainer = findViewById(R.id.previewContainer);
        uploadDescText = findViewById(R.id.txtUploadDesc);
        previewImage = findViewById(R.id.preview);
        uploadProgressContainer = findViewById(R.id.uploadProgressContainer);
        uploadProgressBar = findViewById(R.id.uploadProgress);
        modalScreensContainer = findViewById(R.id.modalScreensContainer);
        idCaptureErrorContainer = findViewById(R.id.idCaptureError);
        passportCaptureErrorContainer = findViewById(R.id.passportCaptureError);
        idCaptureHelpContainer = findViewById(R.id.idCaptureHelp);
        documentScanHelpContainer = findViewById(R.id.documentScanHelp);
        needHelpButton = findViewById(R.id.btnNeedHelp);
        manualCaptureHelpButton = findViewById(R.id.btnHelpManualCapture);
        titleContainer = findViewById(R.id.layoutTitleContainer);
        uploadFailedDescText = findViewById(R.id.txtUploadFailedDesc);
        secondaryMessageText = findViewById(R.id.txtUploadFailedHint);
        titleIcon = findViewById(R.id.ivTitleIcon);
        tryAgainButton = findViewById(R.id.btnTryAgain);
        attemptsRemainingText = findViewById(R.id.tvAttemptsRemaining);
        feedbackContainer = findViewById(R.id.feedbackContainer);
        feedbackView = findViewById(R.id.feedbackView);
        feedbackMessageText = findViewById(R.id.feedbackViewMessage);
        documentIssueSubtext1Text = findViewById(R.id.tvDocumentIssueSubtext1);
        documentIssueSubtext2Text = findViewById(R.id.tvDocumentIssueSubtext2);
        documentIssueSubtext3Text = findViewById(R.id.tvDocumentIssueSubtext3);
        documentIssueSubtext4Text = findViewById(R.id.tvDocumentIssueSubtext4);
        countdownIcon = findViewById(R.id.ivCountdown);
        countdownText = findViewById(R.id.tvCountdown);
        // centralProgressBar is annotated nullable, so code that reads it must allow for a layout
        // without that view.
        centralProgressBar = findViewById(R.id.centralProgressBar);
        shutterButton = findViewById(R.id.btnShutter);
        // getDimensionPixelSize returns whole pixels for the current screen density.
        Resources resources = getResources();
        previewMarginHorizontal = resources.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_margin_horizontal);
        previewFrameThickness = resources.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_frame_thickness);
        roundedRectangleOuterRadius = resources.getDimensionPixelSize(R.dimen.onboard_sdk_rounded_rectangle_outer_radius);
        int counter = rotationIndex + 105;
        eventState = counter % 128;
        if (counter % 2 == 0) {
            int divideByZero = 75 / 0;
        }
    }

    /**
     * Sets the decode table and seed. It runs from the static initializer, so decodeTableString
     * has a table from the first call on.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        xorSeed = 242;
    }

    /**
     * Returns a Runnable that applies the shutter position again through applySpacing.
     */
    @NonNull
    private Runnable spacingRunnable() {
        int counter = rotationIndex + 59;
        eventState = counter % 128;
        Runnable runnable = () -> applySpacing();
        if (counter % 2 == 0) {
            throw null;
        }
        return runnable;
    }

    /**
     * Removes the preview frame and then clears the preview image's drawable.
     */
    private void resetPreviewState() throws Exception {
        rotationIndex = (eventState + 109) % 128;
        removePreview();
        resetPreviewViews();
        int counter = eventState + 125;
        rotationIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the Runnable that initializeViews stores as hideFeedbackRunnable. showFeedback posts
     * it with a delay to fade out banners that are not persistent.
     */
    @NonNull
    private Runnable feedbackViewRunnable() {
        int counter = eventState + 63;
        rotationIndex = counter % 128;
        Runnable runnable = () -> updateFeedbackView();
        if (counter % 2 != 0) {
            throw null;
        }
        rotationIndex = (eventState + 117) % 128;
        return runnable;
    }

    /**
     * Blocks until the presenter has written the rounded preview that flashPreview's Glide
     * listener passed to it. prepareReview runs this on an IO thread before the review screen
     * opens.
     */
    private void waitForRoundedImageSaved() throws Exception {
        int counter = eventState + 1;
        rotationIndex = counter % 128;
        presenter.waitUntilRoundedImageSaved();
        if (counter % 2 != 0) {
            int divideByZero = 85 / 0;
        }
        eventState = (rotationIndex + 45) % 128;
    }
    /**
     * Passed with each shifted character to the reflected mixing step in decodeCharsByShift.
     */
    private static int geofenceKey;
    private static int stateCounterAlt;
    private static int stateCounter;
    /**
     * Refers to feedbackMessageText once initializeViews has run.
     */
    TextView messageView;
    private FrameLayout contentFrame;
    private LinearLayout buttonRow;
    private ImageView borderView;
    private ViewGroup rootGroup;
    private TextView statusText;
    private FrameLayout secondaryFrame;
    /**
     * Refers to the try-again button. bindFeedbackShow and bindFeedbackHide replace its click
     * listener.
     */
    Button actionButton;

    /**
     * Plays a slide-up overshoot on actionButton, and only when that animation ends scales in and
     * shows messageView, so the two animations run one after the other.
     */
    private void onEnterTaxIdContinueClicked(){
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int messageKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6898;
        Object[] message = new Object[1];
        decodeStringByTable("", messageKey, message);
        Timber.d(((String) message[0]).intern());
        Animation scaleInAnimation;
        final Animation slideUpAnimation;
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_slide_up_overshoot);
        scaleInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_scale_in);
        // The listener keeps its own static counters. Only onAnimationEnd changes anything on
        // screen.
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            private static int animationState = 1;
            private static int animationStateAlt;

            @Override
            public void onAnimationStart(Animation animation) {
                int step = animationStateAlt + 41;
                animationState = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int step = animationStateAlt + 17;
                animationState = step % 128;
                int parity = step % 2;
                messageView.startAnimation(scaleInAnimation);
                messageView.setVisibility(View.VISIBLE);
                int nextStep = animationStateAlt + 67;
                animationState = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int step = animationState + 87;
                animationStateAlt = step % 128;
                int parity = step % 2;
            }
        });

        // The button is made visible right after its animation starts, so it is drawn while it
        // slides in.
        actionButton.startAnimation(slideUpAnimation);
        actionButton.setVisibility(View.VISIBLE);
        int step = stateCounter + 113;
        stateCounterAlt = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 0) {
            return;
        }
        throw null;
    }

    /**
     * The keys sum to 12, so this returns createDeferredStepRunnable's Runnable, which retakes the
     * capture for the current document type.
     */
    private Runnable printStackTrace() {
        return (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this));
    }

    /**
     * Installs the retry action for the no-network snackbar. resume() restores the light border
     * and continues the review flow.
     */
    private void providesIdCaptureKitObservable() {
        int step = stateCounter + 15;
        stateCounterAlt = step % 128;
        int parity = step % 2;
        ValidationActivity onCreate;
        onCreate = this;
        setNoNetworkSnackbarRetryAction(() -> onCreate.resume());
        int nextStep = stateCounterAlt + 69;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 63 : 23) == 23) {
            return;
        }
        throw null;
    }

    /**
     * Returns Kotlin's Unit, which the retry lambda hands back. The light border replaces the fail
     * border that showNoNetworkSnackbar set.
     */
    private Unit resume() {
        int step = stateCounterAlt + 25;
        stateCounter = step % 128;
        Unit unit;
        if ((step % 2 == 0 ? 85 : 25) != 25) {
            borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
            onReviewContinueClicked();
            unit = Unit.INSTANCE;
            int unused = 64 / 0;
        } else {
            borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
            onReviewContinueClicked();
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    /**
     * The keys sum to 15, so this returns createModuleRunnable's Runnable, a retake by document
     * type; passport failures use it as their retry action.
     */
    @NonNull
    private Runnable saveLayer() {
        return (Runnable) dispatchCall(new Object[]{this}, 2005072595, -2005072580, System.identityHashCode(this));
    }

    /**
     * The keys sum to 5, so this returns the Runnable that retakes through resetViews.
     */
    @NonNull
    private Runnable setChildrenDrawingCacheEnabled() {
        return (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this));
    }

    /**
     * Decodes an encoded string with an XOR keyed sequence; the decoded text is stored in the first
     * element of the result array. The per-character steps are looked up reflectively and cached.
     */
    private static void decodeStringByTable(String hashKey, int randomStringLength, Object[] stringObjectArray) {
        try {
            Object input;
            if (hashKey != null) {
                int step = callIndex + 99;
                callIndexAlt = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    input = hashKey.toCharArray();
                    int unused = 5 / 0;
                } else {
                    input = hashKey.toCharArray();
                }
            } else {
                input = hashKey;
            }
            // A null hashKey stays null here, so chars.length below throws NullPointerException;
            // the outer catch rethrows it through sneakyThrow.
            char[] chars = (char[]) input;
            XorCipherState uniqueValue = new XorCipherState();
            // The seed starts the keyed sequence. The state object also carries the loop position,
            // which this loop never increments itself, so it depends on the reflected step to
            // advance it.
            uniqueValue.seed = randomStringLength;
            int length = chars.length;
            // The first pass stores one computed long per input character; the second pass narrows
            // those longs into chars.
            long[] indexArray = new long[length];
            uniqueValue.position = 0;
            while (true) {
                int position = uniqueValue.position;
                Throwable failure;
                lookup: {
                    if (position >= chars.length) {
                        char[] characterArray = new char[length];
                        uniqueValue.position = 0;
                        while (true) {
                            int index = uniqueValue.position;
                            if (index >= chars.length) {
                                stringObjectArray[0] = new String(characterArray);
                                return;
                            }
                            int step = callIndex + 33;
                            callIndexAlt = step % 128;
                            if ((step % 2 != 0 ? 0 : 1) == 0) {
                                // The (char)(int) narrowing keeps the low 16 bits of each stored
                                // long.
                                characterArray[index] = (char) (int) indexArray[index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = uniqueValue;
                                    args[0] = uniqueValue;
                                    // Reflected methods are cached in LayoutInfo.methodCache under
                                    // fixed int keys, so each is resolved on first use and reused
                                    // after that.
                                    Map methodCache = LayoutInfo.methodCache;
                                    Object method = methodCache.get(-1341534857);
                                    if (method == null) {
                                        char classKey = (char) (46424 - TextUtils.getOffsetAfter("", 0));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class owner = (Class) LayoutInfo.loadClass(classKey,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2279,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 29);
                                        byte zero = (byte) 0;
                                        byte offset = (byte) -stringTable[3];
                                        Object[] name = new Object[1];
                                        decodeTableString(zero, offset, zero, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        methodCache.put(-1341534857, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                throw null;
                            }
                            characterArray[index] = (char) (int) indexArray[index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = uniqueValue;
                                args[0] = uniqueValue;
                                Map methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(-1341534857);
                                if (method == null) {
                                    char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 46424);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class owner = (Class) LayoutInfo.loadClass(classKey,
                                            2280 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", "") + 30);
                                    byte zero = (byte) 0;
                                    byte offset = (byte) -stringTable[3];
                                    Object[] name = new Object[1];
                                    decodeTableString(zero, offset, zero, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(-1341534857, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        int step = callIndexAlt + 63;
                        callIndex = step % 128;
                        int parity = step % 2;
                        char current = chars[position];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = uniqueValue;
                            args[1] = uniqueValue;
                            args[0] = (int) current;
                            methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(-1413310844);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) LayoutInfo.loadClass((char) (58456
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                        2310 - KeyEvent.getDeadChar(0, 0),
                                        57 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeTableString(zero, (byte) (zero | 7), zero, name);
                                method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                methodCache.put(-1413310844, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break lookup;
                        }
                        // The reflected result is masked with configStamp and a fixed constant
                        // before it is stored.
                        indexArray[position] = longValue ^ (configStamp ^ 0x69eac8bf1b30c788L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = uniqueValue;
                            args[0] = uniqueValue;
                            Object method = methodCache.get(-1341534857);
                            if (method == null) {
                                Class owner = (Class) LayoutInfo.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 46424), KeyEvent.normalizeMetaState(0) + 2280,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 30);
                                byte zero = (byte) 0;
                                byte offset = (byte) -stringTable[3];
                                Object[] name = new Object[1];
                                decodeTableString(zero, offset, zero, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-1341534857, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Method.invoke wraps failures in InvocationTargetException, so the underlying
                // cause is rethrown whenever there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked exceptions without declaring them, so this method needs
            // no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes an encoded string by shifting each character, rotating the result and optionally
     * reversing it; the decoded text is stored in the first element of the result array.
     */
    private static void decodeCharsByShift(boolean firstSameAsCount, int prefixLength, String stringToEncode, int secondRandomValue, int secondSameAsCount, Object[] stringObjectArray) {
        try {
            int step = callIndexAlt + 55;
            int stepAlt = step % 128;
            callIndex = stepAlt;
            Object input;
            readInput: {
                if (step % 2 == 0) {
                    int unused = 39 / 0;
                    if (stringToEncode == null) {
                        input = stringToEncode;
                        break readInput;
                    }
                } else if (stringToEncode == null) {
                    input = stringToEncode;
                    break readInput;
                }
                stepAlt += 53;
                callIndexAlt = stepAlt % 128;
                if (stepAlt % 2 != 0) {
                    stringToEncode.toCharArray();
                    throw null;
                }
                input = stringToEncode.toCharArray();
            }
            char[] identity = (char[]) input;
            ShiftCipherState uniqueValue = new ShiftCipherState();
            // The output length is secondRandomValue, fixed independently of the input's own
            // length.
            char[] stringCharArray = new char[secondRandomValue];
            uniqueValue.position = 0;
            int entryStep = callIndex + 73;
            callIndexAlt = entryStep % 128;
            int entryParity = entryStep % 2;
            Throwable failure;
            decode: while (true) {
                int position = uniqueValue.position;
                if (position >= secondRandomValue) {
                    // A positive prefixLength rotates the result left by that many chars: with
                    // length 5 and rotation 2, "abcde" becomes "cdeab". A rotation larger than the
                    // length makes arraycopy throw IndexOutOfBoundsException.
                    if (prefixLength > 0) {
                        uniqueValue.rotation = prefixLength;
                        char[] comparedPrefixValues = new char[secondRandomValue];
                        System.arraycopy(stringCharArray, 0, comparedPrefixValues, 0, secondRandomValue);
                        int rotation = uniqueValue.rotation;
                        System.arraycopy(comparedPrefixValues, 0, stringCharArray, secondRandomValue - rotation, rotation);
                        int rotationAgain = uniqueValue.rotation;
                        System.arraycopy(comparedPrefixValues, rotationAgain, stringCharArray, 0, secondRandomValue - rotationAgain);
                    }
                    // When firstSameAsCount is true, the rotated chars are then reversed by
                    // reading them from the end.
                    if ((firstSameAsCount ? 43 : 65) == 43) {
                        int reverseStep = callIndexAlt + 69;
                        callIndex = reverseStep % 128;
                        char[] comparedPrefixValues;
                        if (reverseStep % 2 == 0) {
                            comparedPrefixValues = new char[secondRandomValue];
                            uniqueValue.position = 1;
                        } else {
                            comparedPrefixValues = new char[secondRandomValue];
                            uniqueValue.position = 0;
                        }
                        while (true) {
                            int index = uniqueValue.position;
                            if ((index < secondRandomValue ? 13 : 74) != 13) {
                                stringCharArray = comparedPrefixValues;
                                break;
                            }
                            comparedPrefixValues[index] = stringCharArray[secondRandomValue - index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = uniqueValue;
                                args[0] = uniqueValue;
                                Map methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(1424251102);
                                if (method == null) {
                                    char classKey = (char) KeyEvent.keyCodeFromString("");
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) LayoutInfo.loadClass(classKey,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 485,
                                            29 - View.combineMeasuredStates(0, 0));
                                    byte zero = (byte) 0;
                                    byte same = zero;
                                    Object[] name = new Object[1];
                                    decodeTableString(zero, same, same, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(1424251102, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int loopStep = callIndex + 41;
                            callIndexAlt = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                    }
                    stringObjectArray[0] = new String(stringCharArray);
                    return;
                }
                // Each output char starts as the input char plus secondSameAsCount, wrapping at
                // 65536 as char arithmetic does. The reflected step then mixes it with
                // geofenceKey.
                char firstCharacter = stringCharArray[position] = (char) (secondSameAsCount + (uniqueValue.current = identity[position]));
                int key = geofenceKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) firstCharacter;
                    methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(-1527143316);
                    if (method == null) {
                        Class owner = (Class) LayoutInfo.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                + 41960), 2250 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29);
                        byte zero = (byte) 0;
                        byte three = (byte) (zero + 3);
                        Object[] name = new Object[1];
                        decodeTableString(zero, three, (byte) (three - 3), name);
                        String methodName = (String) name[0];
                        Class[] methodParamClasses = new Class[2];
                        methodParamClasses[1] = methodParamClasses[0] = int.class;
                        method = owner.getMethod(methodName, methodParamClasses);
                        methodCache.put(-1527143316, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                stringCharArray[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = uniqueValue;
                    args[0] = uniqueValue;
                    Object method = methodCache.get(1424251102);
                    if (method == null) {
                        char classKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) LayoutInfo.loadClass(classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 484,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28);
                        byte zero = (byte) 0;
                        byte same = zero;
                        Object[] name = new Object[1];
                        decodeTableString(zero, same, same, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1424251102, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a short string from running sums over the string table; the result is stored in the
     * first element of the result array.
     */
    private static void decodeTableString(short reverseOrderCount, short keyCode, short secondRandomValue, Object[] uniqueObject) {
        // The length is 1 - 2 * secondRandomValue. A zero third argument gives a one-byte result,
        // and the table is never read. Any positive value gives a negative length, which makes new
        // byte[] throw NegativeArraySizeException.
        int length = 1 - secondRandomValue * 2;
        int uniqueCount = keyCode + 98;
        int tableIndex = 3 - reverseOrderCount * 4;
        byte[] secondSameAsCount = stringTable;
        byte[] secondReverseCount = new byte[length];
        int written;
        if (secondSameAsCount == null) {
            // Without a table, the start value shifts by the length. The loop reads the table only
            // when more than one byte is needed.
            uniqueCount += length;
            written = 0;
        } else {
            written = 0;
        }
        // Each byte is a running sum. The first is keyCode + 98, and each following byte adds the
        // next table entry, starting after index 3 - 4 * reverseOrderCount.
        while (true) {
            tableIndex++;
            int next = written + 1;
            secondReverseCount[written] = (byte) uniqueCount;
            if (next == length) {
                // new String(bytes, 0) gives each char a high byte of 0 and the byte's unsigned
                // value, so every char lies between 0 and 255.
                uniqueObject[0] = new String(secondReverseCount, 0);
                return;
            }
            uniqueCount += secondSameAsCount[tableIndex];
            written = next;
        }
    }
    private ViewGroup overlayGroup;
    private ViewGroup contentGroup;
    private LinearLayout progressLayout;
    private int horizontalPadding;
    private int fullSize;
    private TextView subtitleText;
    int attemptCount;

    /**
     * Get camera image information to verify quality
     *
     * @param nFrames A negative value is returned directly as the result code.
     * @return An {@link IdealEnvironmentTestResult} object.
     */
    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int nFrames) throws Exception {
        rotationIndex = (eventState + 21) % 128;
        if (rotationIndex % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // A negative frame count is passed back unchanged as the result code, with no image and no
        // source name.
        if (nFrames < 0) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(nFrames, null, null);
            eventState = (rotationIndex + 117) % 128;
            return result;
        }

        // Uses the newest complete preview frame. If no frame exists yet, the code is -2.
        byte[] frame = cameraPreview.getLastCompleteFrameBytes();
        if (frame == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }
        Bitmap bitmap = cameraPreview.getSinglePreviewFrameSynchronous(frame);
        // The false flag goes straight to the presenter's validation. The returned result's state
        // and data decide the code below.
        BaseValidationPresenter.IdValidationResult result = mBaseValidationPresenter.getIdValidationResult(bitmap, false);

        // Manual mode codes the frame with logResult, which returns 0 when the result carries
        // data; auto mode uses resolveResultCode. Both attach the bitmap and the front or back
        // source name.
        if (mBaseValidationPresenter.isManualCaptureMode()) {
            IdealEnvironmentTestResult testResult = new IdealEnvironmentTestResult(logResult(result), bitmap, getSourceName());
            rotationIndex = (eventState + 83) % 128;
            return testResult;
        } else {
            return new IdealEnvironmentTestResult(resolveResultCode(result), bitmap, getSourceName());
        }
    }

    /**
     * Display a scaled preview image with rounded corners, sized to the space available for the preview.
     *
     * @param captureImage The captured image to display.
     */
    @Override
    public void flashPreview(final Bitmap captureImage) {
        rotationIndex = (eventState + 125) % 128;
        // Case 7 with false resets the frame to full size, without the slide animation, before the
        // new size is computed.
        dispatchCall(new Object[]{this, Boolean.FALSE}, 2059415685, -2059415678, System.identityHashCode(this));

        // hasSize stays false for a null bitmap or for one whose width or height is 0. Ratio and
        // scale then fall back to 0.75 and 1, which avoids dividing by zero.
        boolean hasSize = false;
        if (captureImage != null) {
            eventState = (rotationIndex + 63) % 128;
            if (eventState % 2 != 0) {
                captureImage.getHeight();
                throw null;
            }
            if (captureImage.getHeight() != 0) {
                eventState = (rotationIndex + 53) % 128;
                if (eventState % 2 != 0) {
                    captureImage.getWidth();
                    throw null;
                }
                if (captureImage.getWidth() != 0) {
                    rotationIndex = (eventState + 7) % 128;
                    hasSize = true;
                }
            }
        }

        // Worked example: a 1200x1600 image gives ratio 0.75, so the width is not reduced. On a
        // 1080 px screen with retryCount and padding at 0, the width is 1080 and the frame height
        // is 1080 / 0.75 = 1440.
        float ratio = hasSize ? (float) captureImage.getWidth() / captureImage.getHeight() : 0.75f;
        int width = getScreenWidth() - (retryCount * 2 + horizontalPadding * 2);
        // Images narrower than 3:4 shrink the width in proportion, so the height stays what a 3:4
        // image would get. Ratio 0.5625 turns 1080 into 810, and 810 / 0.5625 is again 1440.
        if (ratio < 0.75f) {
            eventState = (rotationIndex + 113) % 128;
            width = (int) (width * (ratio / 0.75f));
        }

        // scaleFactor converts on-screen pixels into bitmap pixels, so the radius applied in the
        // bitmap matches the radius seen on screen.
        float scaleFactor = hasSize ? (float) captureImage.getWidth() / width : 1.0f;
        int paddingSize = (int) ((fullSize - horizontalPadding) * scaleFactor);

        int widthWithPadding = horizontalPadding * 2 + width;
        int heightWithPadding = (int) (width / ratio) + horizontalPadding * 2;

        // Glide's RoundedCorners rejects a radius of 0 or less, so the radius is raised to at
        // least 1.
        RoundedCorners corner = new RoundedCorners(Math.max(paddingSize, 1));

        // skipMemoryCache makes Glide neither read this load from nor store it in the memory
        // cache, so each attempt decodes its own bitmap.
        Glide.with(this)
                .load(captureImage)
                .skipMemoryCache(true)
                .transform(corner)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Hands the rounded bitmap to the presenter for the review screen;
                        // showReviewActivity waits for this save through
                        // waitUntilRoundedImageSaved. The cast expects Glide to deliver a
                        // BitmapDrawable.
                        presenter.saveRoundedImage(getRepo().getImagesDirectory(), getDocumentType(), ((BitmapDrawable) resource).getBitmap());
                        // Returning false lets Glide still place the drawable into previewImage.
                        return false;
                    }
                })
                .into(previewImage);

        // The resize is posted to the view's message queue, so it runs on the UI thread after this
        // method returns.
        previewImage.post(() -> {
            resizeFrame(widthWithPadding, heightWithPadding);
        });
    }

    @Override
    public Camera getCamera() {
        eventState = (rotationIndex + 29) % 128;
        if (eventState % 2 != 0) {
            throw null;
        }
        // The camera is a static field of CameraActivity, so every instance shares it.
        Camera camera = CameraActivity.camera;
        rotationIndex = (eventState + 83) % 128;
        if (rotationIndex % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return camera;
    }

    @Override
    public CameraPreviewType getCameraType() {
        eventState = (rotationIndex + 113) % 128;
        // This screen always uses the full-screen preview type.
        CameraPreviewType type = CameraPreviewType.FULLSCREEN;
        eventState = (rotationIndex + 125) % 128;
        if (eventState % 2 != 0) {
            throw null;
        }
        return type;
    }

    @Override
    public DocumentType getDocumentType() {
        rotationIndex = (eventState + 77) % 128;
        if (rotationIndex % 2 == 0) {
            super.getDocumentType();
            throw null;
        }
        DocumentType documentType = super.getDocumentType();
        eventState = (rotationIndex + 95) % 128;
        if (eventState % 2 != 0) {
            throw null;
        }
        return documentType;
    }

    @Override
    @NonNull
    public Modules getModule() {
        rotationIndex = (eventState + 107) % 128;
        if (rotationIndex % 2 != 0) {
            return Modules.ID;
        }
        Modules modules = Modules.AE_SIGNATURE;
        throw null;
    }

    @Override
    @NonNull
    public ScreenName getScreenName() {
        eventState = (rotationIndex + 37) % 128;
        if (eventState % 2 != 0) {
            getValidationPhase().ordinal();
            throw new ArithmeticException("/ by zero");
        }
        // SCAN_ID_FRONT_FALLBACK and any phase not listed map to the generic VALIDATION screen.
        // The passport case breaks out to the assignment after the switch.
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case SCAN_PASSPORT:
                break;
            case SCAN_ID_BACK:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case SCAN_DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            default:
                return ScreenName.VALIDATION;
        }
        ScreenName name = ScreenName.PASSPORT_CAMERA_CAPTURE;
        rotationIndex = (eventState + 53) % 128;
        return name;
    }

    @Override
    public ValidationPhase getValidationPhase() {
        rotationIndex = (eventState + 7) % 128;
        if (rotationIndex % 2 == 0) {
            super.getValidationPhase();
            throw new ArithmeticException("/ by zero");
        }
        ValidationPhase validationPhase = super.getValidationPhase();
        eventState = (rotationIndex + 33) % 128;
        if (eventState % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return validationPhase;
    }

    /**
     * The keys sum to 19, so this returns the Runnable that skips the current phase;
     * OPTIONAL_CAPTURE_BACK uses the same one.
     */
    @NonNull
    private Runnable createFeedbackRunnable() {
        return (Runnable) dispatchCall(new Object[]{this}, -1989931672, 1989931691, System.identityHashCode(this));
    }

    private String getSourceName() {
        // Only BACK_ID maps to the back source. Every other document type, passport included,
        // reports FRONT_ID.
        if (getDocumentType() == DocumentType.BACK_ID) {
            String source = ZoomFrameSource.BACK_ID.name();
            rotationIndex = (eventState + 27) % 128;
            if (rotationIndex % 2 == 0) {
                throw null;
            }
            return source;
        }
        String source = ZoomFrameSource.FRONT_ID.name();
        rotationIndex = (eventState + 67) % 128;
        return source;
    }

    /**
     * Hides the upload progress and then removes the preview.
     */
    private void resetFeedbackState() {
        rotationIndex = (eventState + 13) % 128;
        if (rotationIndex % 2 != 0) {
            hideProgress();
            removePreview();
            rotationIndex = (eventState + 33) % 128;
            return;
        }
        hideProgress();
        removePreview();
        throw null;
    }

    /**
     * Hides the progress layout and shows the camera UI again.
     */
    private void hideProgress() {
        eventState = (rotationIndex + 3) % 128;
        progressLayout.setVisibility(View.GONE);
        // dotAnimation is null until ensureDotAnimation has created it, so this call requires an
        // upload or processing step to have run first.
        dotAnimation.stopAnimation();
        setCameraUIVisibility(true);
        rotationIndex = (eventState + 21) % 128;
    }

    /**
     * The keys sum to 2, so this restarts the entry animations of topImage and topText.
     */
    private void refreshCameraState() {
        dispatchCall(new Object[]{this}, -1460135473, 1460135475, System.identityHashCode(this));
    }

    /**
     * The keys sum to 5, so this returns the Runnable that retakes through resetViews.
     */
    private Runnable getFeedbackRunnable() {
        rotationIndex = (eventState + 33) % 128;
        if (rotationIndex % 2 != 0) {
            return (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this));
        }
        Runnable runnable = (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this));
        throw new ArithmeticException("/ by zero");
    }

    /**
     * Returns a Runnable that enables or disables the shutter later. The flag is captured when the
     * Runnable is built, not when it runs.
     */
    @NonNull
    private Runnable createDelayedStateRunnable(boolean enabled) {
        eventState = (rotationIndex + 77) % 128;
        Runnable runnable = () -> ValidationActivity.this.applyDelayedState(enabled);
        eventState = (rotationIndex + 7) % 128;
        return runnable;
    }

    @Override
    public void closeScreen() {
        eventState = (rotationIndex + 99) % 128;
        if (eventState % 2 == 0) {
            super.closeScreen();
        } else {
            super.closeScreen();
            throw new ArithmeticException("/ by zero");
        }
        eventState = (rotationIndex + 85) % 128;
        if (eventState % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public void enteredManualCaptureMode() {
        eventState = (rotationIndex + 49) % 128;
        // After the base class switches modes, automatic feedback is hidden, the manual
        // instructions and shutter are shown, and case 10 moves screen-reader focus to the
        // manual-mode button.
        super.enteredManualCaptureMode();
        Object[] objArr = new Object[1];
        decodeCharsByShift(false, Long.signum(SystemClock.elapsedRealtimeNanos()) + 26, "",
                android.os.Process.getGidForName("") + 32, 262 - (ViewConfiguration.getScrollDefaultDelay() >> 16), objArr);
        Timber.d(((String) objArr[0]).intern());
        hideFeedback();
        showManualCaptureUI();
        dispatchCall(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
        rotationIndex = (eventState + 73) % 128;
        if (rotationIndex % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void hideAutocaptureUI() {
        rotationIndex = (eventState + 75) % 128;
        super.hideAutocaptureUI();

        // Countdown mode hides its number and icon; every other auto-capture mode hides the
        // feedback banner instead.
        if (getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown) {
            hideCountdownUI();
        } else {
            hideFeedback();
            return;
        }
        rotationIndex = (eventState + 113) % 128;
        if (rotationIndex % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void hideFeedback() {
        eventState = (rotationIndex + 119) % 128;
        if (eventState % 2 != 0) {
            // Removing before posting keeps at most one fade queued, even when hideFeedback is
            // called several times in a row.
            feedbackView.removeCallbacks(onNewFaceDetected);
            feedbackView.post(onNewFaceDetected);
            feedbackVisible = true;
        } else {
            feedbackView.removeCallbacks(onNewFaceDetected);
            feedbackView.post(onNewFaceDetected);
            feedbackVisible = false;
        }
    }

    public void initShutterButtonPosition() {
        rotationIndex = (eventState + 101) % 128;
        // The cast requires the shutter to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterButton.getLayoutParams();
        // The bottom margin is three quarters of the gap between the trigger rectangle's bottom
        // and the screen bottom, minus half the button height, and never below 0. Example: a 2000
        // px screen, bottom at 1400 px and a 160 px button give 600 * 3 / 4 - 80 = 370. A
        // WRAP_CONTENT height of -2 adds 1 instead of subtracting.
        layoutParams.bottomMargin = Math.max((getScreenHeight() - getTriggerRectAbsolute().bottom) * 3 / 4
                - layoutParams.height / 2, 0);
        shutterButton.setLayoutParams(layoutParams);
        rotationIndex = (eventState + 91) % 128;
        if (rotationIndex % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void initValidation() {
        eventState = (rotationIndex + 91) % 128;
        super.initValidation();
        // The shutter is positioned and enabled only after the base validation setup has run.
        initShutterButtonPosition();
        setShutterEnabled(true);
        rotationIndex = (eventState + 125) % 128;
    }

    private static int auxState;
    private static int auxSeed;
    private static int flowState;
    private static int flowSeed;
    /**
     * Refer to the ID and document help overlays once initializeViews has run. onBackPressed
     * checks whether either of them is visible.
     */
    private ViewGroup helpLayout;
    private ViewGroup secondaryHelpLayout;
    int screenState;
    /**
     * Records the last value given to setUploadProgressVisible. updateProgress starts the dots
     * only while it is true.
     */
    private boolean uploadProgressVisible;
    private int stepIndex;
    FrameLayout containerLayout;
    private LinearLayout contentLayout;

    @Override
    public void initializeUiViews() {
        int step = flowSeed + 101;
        flowState = step % 128;
        int parity = step % 2;
        // The base views are set up first, then this screen's own view lookups run.
        super.initializeUiViews();
        bindViews();
        int nextStep = flowSeed + 37;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        int seed = ValidationActivity.flowSeed;
        int step = seed + 83;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = seed + 91;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return true;
    }

    public boolean isUploadProgressVisible() {
        int step = flowSeed + 109;
        int state = flowState = step % 128;
        int parity = step % 2;
        boolean visible = this.uploadProgressVisible;
        int nextStep = state + 79;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return visible;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        int step = flowSeed + 103;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results from the review screen opened by startReview reach the presenter after the
            // base class has seen them.
            presenter.onActivityResult(requestCode, resultCode, data);
            int nextStep = flowSeed + 95;
            flowState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 83 : 91) != 83) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onBackPressed() {
        int step = flowSeed + 23;
        flowState = step % 128;
        int parity = step % 2;
        // Back closes the help screens when one of them is shown.
        if (helpLayout.getVisibility() != 0
                && (secondaryHelpLayout.getVisibility() == 0 ? 79 : 6) == 6) {
            super.onBackPressed();
            return;
        }
        // Leaving help with back does the same as tapping continue, so validation restarts and the
        // screen stays open.
        onBtnHelpContinue();
        int nextStep = flowSeed + 99;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void onBtnHelpContinue() {
        int step = flowState + 9;
        flowSeed = step % 128;
        if (step % 2 == 0) {}
        startValidation();
        setHelpVisible(false);
        setControlsEnabled(true);
        setHintsEnabled(true);
        int nextStep = flowState + 91;
        flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 37 : 96) != 37) {
            return;
        }
        try {
            int failing = 37 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onCameraSourceCreated() {
        int step = flowSeed + 7;
        flowState = step % 128;
        int parity = step % 2;
        super.onCameraSourceCreated();
        // The upload progress bar is made INVISIBLE (value 4), so it keeps its space in the
        // layout.
        View progressView = this.progressBar;
        if ((progressView != null ? 43 : 93) != 93) {
            progressView.setVisibility(4);
        }
        talkBackAccessibilityText(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_voice_over_back_camera_started);
        int nextStep = flowState + 123;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        // Face-processing results change nothing on this screen.
        int step = flowState + 73;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
        ValidationActivity activity = this;
        // Hiding the camera UI takes a transition listener. Its end callback starts the
        // ideal-environment test, so the test begins when the fade ends rather than at the moment
        // of capture.
        setCameraUIVisibility(false, new Transition.TransitionListener() {
            // The listener keeps its own decode table and keys; initNameTable fills them when the
            // class is first used.
            private static byte[] nameBytes = null;
            private static int nameOffset = 0;
            private static int stringFlowState;
            private static int stringFlowSeed;
            private static int listenerFlowSeed;
            private static int listenerFlowState;
            private static long keyLong;
            private static int keyInt;
            private static char keyChar;

            static {
                initNameTable();
                stringFlowState = 0;
                stringFlowSeed = 1;
                listenerFlowSeed = 0;
                listenerFlowState = 1;
                keyLong = 5890494475453739105L;
                keyInt = -351689990;
                keyChar = '\ua2fa';
            }

            // Receives the test's result code. With no observeOn in the chain, it runs on whatever
            // thread the Single emits on. A code of -1 only writes a log line; any other code
            // allows frame streaming. In both cases the presenter is told the environment was
            // found.
            private void onIdealCaptureResult(Integer result) throws Exception {
                int step = listenerFlowSeed + 105;
                listenerFlowState = step % 128;
                int parity = step % 2;
                if ((result.intValue() == -1 ? 0 : 1) != 1) {
                    int logStep = listenerFlowSeed + 43;
                    listenerFlowState = logStep % 128;
                    if ((logStep % 2 == 0 ? 1 : 0) != 0) {
                        char mask = (char) (54735 / TextUtils.lastIndexOf("", '.', 1));
                        int shift = -1325902768 << Color.blue(0);
                        Object[] out;
                        Object[] holder = out = new Object[1];
                        decodeString("",
                                mask, "", "", shift, out);
                        Timber.d(((String) holder[0]).intern());
                    } else {
                        char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 54735);
                        int shift = -1325902768 - Color.blue(0);
                        Object[] out;
                        Object[] holder = out = new Object[1];
                        decodeString("",
                                mask, "", "", shift, out);
                        Timber.d(((String) holder[0]).intern());
                    }
                    int nextStep = listenerFlowState + 87;
                    listenerFlowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                } else {
                    activity.setFrameStreamingAllowed(true);
                }
                activity.presenter.onIdealCaptureEnvironmentFound();
            }

            // Builds a reflected method name from the name table.
            private static void decodeName(short lengthSeed, short startSeed, byte offsetSeed, Object[] out) {
                // The length is 1 - 4 * lengthSeed. Zero gives a single byte, startSeed + 66, and
                // the table is not read.
                int length = 1 - lengthSeed * 4;
                int current = startSeed + 66;
                byte[] table = nameBytes;
                int position = 3 - offsetSeed * 3;
                byte[] chars = new byte[length];
                int index;
                if (table == null) {
                    current = length + position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    chars[index] = (byte) current;
                    position++;
                    if (next == length) {
                        out[0] = new String(chars, 0);
                        return;
                    }
                    current += table[position];
                    index = next;
                }
            }

            static void initNameTable() {
                nameBytes = new byte[]{};
                nameOffset = 242;
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
                int step = listenerFlowState + 3;
                listenerFlowSeed = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // Document scans skip the environment test. Other phases subscribe on the IO
                // scheduler and add the subscription to disposables, so safeOnDestroy cancels it.
                ValidationPhase phase = ValidationPhase.SCAN_DOCUMENT;
                ValidationPhase validationPhase = activity.getValidationPhase();
                int fallback = 0;
                if ((phase != validationPhase ? 0 : 1) == 0) {
                    int step = listenerFlowState + 49;
                    listenerFlowSeed = step % 128;
                    int parity = step % 2;
                    Single<Integer> idealCaptureEnvironmentTestSingle = activity.presenter
                            .getIdealCaptureEnvironmentTestSingle();
                    activity.disposables.add(idealCaptureEnvironmentTestSingle.subscribeOn(Schedulers.io())
                            .subscribe(result -> onIdealCaptureResult(result), Timber::e));
                }
                int nextStep = listenerFlowSeed + 107;
                listenerFlowState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : fallback) == 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {
                int step = listenerFlowSeed + 89;
                listenerFlowState = step % 128;
                if ((step % 2 == 0 ? 34 : 85) == 85) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
                int step = listenerFlowState + 83;
                listenerFlowSeed = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onTransitionStart(@NonNull Transition transition) {
                int step = listenerFlowSeed + 65;
                listenerFlowState = step % 128;
                int parity = step % 2;
            }

            // Decodes an obfuscated string at run time through reflected helper methods.
            private static void decodeString(String data, char keyMask, String key, String table, int tableShift,
                    Object[] out) throws Exception {
                char[] tableChars = (char[]) ((table != null ? 89 : 86) != 86 ? table.toCharArray() : table);
                char[] keyChars = (char[]) ((key != null ? 0 : 1) != 1 ? key.toCharArray() : key);
                Object dataObject;
                if (data != null) {
                    int step = stringFlowSeed + 53;
                    stringFlowState = step % 128;
                    if (step % 2 != 0) {
                        dataObject = data.toCharArray();
                        try {
                            int failing = 44 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        dataObject = data.toCharArray();
                    }
                } else {
                    dataObject = data;
                }
                char[] dataChars = (char[]) dataObject;
                PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = tableChars.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                // The key's first char is masked and the table's third char is shifted before the
                // loop, so the key needs at least one char and the table at least three.
                keyCopy[0] ^= keyMask;
                tableCopy[2] += (char) tableShift;
                int dataLength = dataChars.length;
                char[] decoded = new char[dataLength];
                state.index = 0;
                int startStep = stringFlowState + 73;
                stringFlowSeed = startStep % 128;
                int startParity = startStep % 2;
                Exception failure;
                while (true) {
                    if ((state.index < dataLength ? 44 : 99) != 44) {
                        String decodedString = new String(decoded);
                        int endStep = stringFlowSeed + 51;
                        stringFlowState = endStep % 128;
                        int endParity = endStep % 2;
                        out[0] = decodedString;
                        return;
                    }
                    int loopStep = stringFlowSeed + 55;
                    stringFlowState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        methodCache = LayoutInfo.methodCache;
                        Object firstMethod = methodCache.get(2098027967);
                        if (firstMethod == null) {
                            char classSeed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 20883);
                            int classOffset = 1460 - View.resolveSizeAndState(0, 0, 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class helperClass = (Class) LayoutInfo.loadClass(classSeed, classOffset,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 33);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, (byte) (zero | 0x35), zero, nameOut);
                            firstMethod = helperClass.getMethod((String) nameOut[0], Object.class);
                            methodCache.put(2098027967, firstMethod);
                        }
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(445522824);
                        if (secondMethod == null) {
                            Class helperClass = (Class) LayoutInfo.loadClass((char) (52230
                                    - MotionEvent.axisFromString("")), 1426 - TextUtils.indexOf("", '0', 0),
                                    View.resolveSizeAndState(0, 0, 0) + 33);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, (byte) (zero | 0x36), zero, nameOut);
                            secondMethod = helperClass.getMethod((String) nameOut[0], Object.class);
                            methodCache.put(445522824, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Exception e1) {
                        failure = e1;
                        break;
                    }
                    // The key is read cyclically at state.index % 4, so it needs at least four
                    // chars.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) tableChar;
                        mixArgs[1] = keyProduct;
                        mixArgs[0] = state;
                        Object mixMethod = methodCache.get(353839383);
                        if (mixMethod == null) {
                            char classSeed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int classOffset = 95 - TextUtils.indexOf("", '0');
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class helperClass = (Class) LayoutInfo.loadClass(classSeed, classOffset,
                                    57 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            mixMethod = helperClass.getMethod("", parameterTypes);
                            methodCache.put(353839383, mixMethod);
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Exception e1) {
                        failure = e1;
                        break;
                    }
                    int swapProduct = keyCopy[secondIndex] * 32718;
                    char swapChar = tableCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] swapArgs = new Object[2];
                        swapArgs[1] = (int) swapChar;
                        swapArgs[0] = swapProduct;
                        Object swapMethod = methodCache.get(-1751775216);
                        if (swapMethod == null) {
                            Class helperClass = (Class) LayoutInfo.loadClass((char) Color.red(0),
                                    TextUtils.lastIndexOf("", '0', 0) + 3240,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            swapMethod = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(-1751775216, swapMethod);
                        }
                        mixed = (Character) ((Method) swapMethod).invoke(null, swapArgs);
                    } catch (Exception e1) {
                        failure = e1;
                        break;
                    }
                    tableCopy[secondIndex] = mixed;
                    char current = keyCopy[secondIndex] = state.value;
                    int position = state.index;
                    // Each output char is the mixed state value, XORed with the input char and
                    // with three fixed keys after masking. state.index then moves on by one.
                    decoded[position] = (char) (int) (current ^ dataChars[position] ^ (keyLong ^ 0xd514d671eb09a2faL)
                            ^ (int) (keyInt ^ 0xd514d671eb09a2faL)
                            ^ (char) (int) (keyChar ^ 0xd514d671eb09a2faL));
                    state.index = position + 1;
                }
                // Errors and checked exceptions from the cause are rethrown as they are; the
                // method declares throws Exception for that reason.
                Throwable cause = failure.getCause();
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                if (cause instanceof Exception) {
                    throw (Exception) cause;
                }
                throw failure;
            }
        });
        // The order is: hide feedback, stop validation, show the preview, announce success, then
        // let the base class process the bitmap.
        hideFeedback();
        stopValidation();
        flashPreview(bitmap);
        talkBackAccessibilityText(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_voice_over_autocapture_success);
        super.onImageTaken(bitmap);
        int step = flowState + 99;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 18 : 22) != 18) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onPause() {
        int step = flowState + 23;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            // The orientation listener is disabled while the screen is paused and enabled again in
            // onResume.
            orientationListener.disable();
            hideFeedback();
            super.onPause();
            int nextStep = flowState + 3;
            flowSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        orientationListener.disable();
        hideFeedback();
        super.onPause();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    private ImageView iconView;
    @Nullable
    private ProgressBar infoPanel;
    private ProgressBar loadingProgress;

    // Help views
    private TextView helpSubtext1, helpSubtext2, helpSubtext3, helpSubtext4;
    /**
     * Holds the subscriptions from showReviewActivity, scheduleCapture and the environment test;
     * safeOnDestroy disposes all of them together.
     */
    CompositeDisposable disposables;
    private LinearLayout summaryLayout;

    @Override
    public void onResume() {
        super.onResume();
        orientationListener.enable();

        // Only the document phase shows its help subtexts, and each one only when its string has
        // text.
        if ((this.getValidationPhase() == ValidationPhase.SCAN_DOCUMENT ? 89 : 95) != 95) {
            int i = rotationIndex + 59;
            eventState = i % 128;
            showTextIfNotEmpty(this.helpSubtext1, R.string.onboard_sdk_document_scan_help_common_issue_subtext_1);
            showTextIfNotEmpty(this.helpSubtext2, R.string.onboard_sdk_document_scan_help_common_issue_subtext_2);
            showTextIfNotEmpty(this.helpSubtext3, R.string.onboard_sdk_document_scan_help_common_issue_subtext_3);
            showTextIfNotEmpty(this.helpSubtext4, R.string.onboard_sdk_document_scan_help_common_issue_subtext_4);
            int i5 = rotationIndex + 95;
            eventState = i5 % 128;
        }
    }

    @Override
    public void onReviewContinueClicked() {
        int i = rotationIndex + 89;
        eventState = i % 128;
        // There are three exits: capture-only mode and delayed mode each take their own base-class
        // path, and otherwise the saved scan is uploaded.
        boolean captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
        if ((captureOnlyMode ? 82 : 58) != 58) {
            int i5 = eventState + 41;
            rotationIndex = i5 % 128;
            super.proceedCaptureOnlyIdScanResult();
        } else {
            boolean delayedMode = IncodeWelcome.getInstance().isDelayedMode();
            if ((delayedMode ? 1 : 0) != 1) {
                super.uploadSavedScan();
            } else {
                int i8 = eventState + 123;
                rotationIndex = i8 % 128;
                super.proceedDelayedScanResult();
            }
        }
    }

    @Override
    public void onUploadStarted(ValidationPhase phase) {
        int i = eventState + 37;
        rotationIndex = i % 128;
        // Whether the feedback container is hidden depends on the counter parity.
        switch (i % 2 != 0 ? '[' : 'J') {
            case '[':
                setFeedbackHidden(true);
                break;
            default:
                setFeedbackHidden(false);
        }
        // The upload's dots run from half way and stop with its result.
        ensureDotAnimation();
        setUploadProgressVisible(true);
    }

    @Override
    public void onValidationStateChanged(ValidationState validationState) {
        int i = eventState + 113;
        rotationIndex = i % 128;
        // The log line receives the new state, the phase and the auto-capture mode. The base class
        // handles the state before this screen reacts to it.
        int i3 = 88 - Color.alpha(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int i4 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 97;
        int i5 = ImageFormat.getBitsPerPixel(0) + 256;
        Object[] objArr = new Object[1];
        decodeCharsByShift(false, i3, "", i4, i5, objArr);
        Timber.d(((String) objArr[0]).intern(), validationState, getValidationPhase(), getAutocaptureUXMode());
        super.onValidationStateChanged(validationState);
        // Some retry actions are resolved through the static dispatcher.
        switch (validationState) {
            // Server-side work states only change the status line and speak it.
            case SCANNING:
            case MULTIFRAME_WAITING:
            case NO_INTERNET:
            case GENERATE_TEXT:
                this.statusText.setText(R.string.onboard_sdk_validation_on_server_in_progress);
                talkBackAccessibilityText(R.string.onboard_sdk_validation_on_server_in_progress);
                return;
            // Found and captured states pick an ID or passport banner according to the ID type;
            // any other type shows nothing.
            case BACK_DOCUMENT_FOUND:
                if (getIdType().equals(IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_FOUND);
                    return;
                } else if (getIdType().equals(IdScan.IdType.PASSPORT)) {
                    int i11 = rotationIndex + 51;
                    eventState = i11 % 128;
                    showFeedback(ValidationFeedback.PASSPORT_FOUND);
                    return;
                } else {
                    return;
                }
            case FRONT_DOCUMENT_CAPTURED:
                if (getIdType().equals(IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_FRONT_CAPTURED);
                    return;
                } else if (getIdType().equals(IdScan.IdType.PASSPORT)) {
                    showFeedback(ValidationFeedback.PASSPORT_BACK_CAPTURED);
                    return;
                } else {
                    return;
                }
            case BACK_DOCUMENT_CAPTURED:
                if (getIdType().equals(IdScan.IdType.ID)) {
                    int i17 = rotationIndex + 35;
                    eventState = i17 % 128;
                    boolean z = i17 % 2 == 0;
                    showFeedback(ValidationFeedback.ID_BACK_CAPTURED);
                    if (z) {
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return;
                } else if ((getIdType().equals(IdScan.IdType.PASSPORT) ? 'I' : (char) 22) != 22) {
                    showFeedback(ValidationFeedback.PASSPORT_PAGE_CAPTURED);
                    return;
                } else {
                    return;
                }
            // Waiting states show which side of the document to present and make the feedback
            // container visible.
            case WAITING_FRONT:
                setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_front_secondary_text);
                setFeedbackHidden(false);
                return;
            case WAITING_BACK:
                setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_back_secondary_text);
                setFeedbackHidden(false);
                return;
            case SAVED:
                setFeedbackHidden(false);
                return;
            // The front was validated: showResult plays the success border and then skips to the
            // next phase.
            case ID_IS_GOLDEN:
                showResult(createIdAction(), R.string.onboard_sdk_validation_front_id_validated);
                return;
            // Quality failures that have a hint go through showStatusDelayed, which animates a
            // title and hint; the others use showStatus. These generic cases retake through
            // createRetakeAction, by document type.
            case GLARE:
                showStatusDelayed(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, createRetakeAction());
                return;
            case SHARPNESS:
                showStatusDelayed(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint, createRetakeAction());
                return;
            case SHADOW:
                showStatus(R.string.onboard_sdk_validation_shadow_failed, createRetakeAction());
                return;
            case NO_FACE:
                showStatus(R.string.onboard_sdk_validation_front_id_no_face, createRetakeAction());
                return;
            case ID_READABILITY:
                showStatusDelayed(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, createRetakeAction());
                return;
            // A classifier failure retakes through case 12's Runnable.
            case CLASSIFIER:
                showStatus(R.string.onboard_sdk_validation_classification_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case FAILURE:
                showStatus(R.string.onboard_sdk_validation_capture_failed_title, createRetakeAction());
                return;
            // When the front result says the back can be skipped, the action closes the screen;
            // otherwise it skips the current phase.
            case OPTIONAL_CAPTURE_FRONT: {
                boolean z2 = getRepo().getIdFrontResult().getSkipBackIdCapture();
                showDelayedHint(R.string.onboard_sdk_validation_classification_failed, false, true, createSkipAction(z2), z2);
                return;
            }
            case SKIPPABLE_CAPTURE:
                showFeedback(ValidationFeedback.SKIP_PHASE);
                return;
            case UPLOADING:
                showFeedback(ValidationFeedback.UPLOAD_STARTED);
                return;
            // Front-side failures retake through case 5's resetViews Runnable.
            case FRONT_GLARE:
                showStatusDelayed(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_SHARPNESS:
                showStatusDelayed(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_SHADOW:
                showStatus(R.string.onboard_sdk_validation_shadow_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_READABILITY:
                showStatusDelayed(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_FAILURE:
                showStatus(R.string.onboard_sdk_validation_classification_failed, createCancelAction());
                return;
            case PASSPORT_FRONT_CAPTURE_FAILURE:
                showStatus(R.string.onboard_sdk_validation_capture_failed_title,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            // Shows success with the empty Action from case 4.
            case PASSPORT_BACK_CAPTURED:
                showResult((Action) dispatchCall(new Object[0], 833085796, -833085792, (int) System.currentTimeMillis()),
                        R.string.onboard_sdk_validation_back_id_validated);
                return;
            // Offers to skip the back side through case 19's Runnable.
            case OPTIONAL_CAPTURE_BACK: {
                showDelayedHint(R.string.onboard_sdk_validation_classification_failed, false, true,
                        (Runnable) dispatchCall(new Object[]{this}, -1989931672, 1989931691, System.identityHashCode(this)), true);
                int i22 = eventState + 47;
                rotationIndex = i22 % 128;
                return;
            }
            case NO_DOCUMENT_DETECTED:
                showStatus(R.string.onboard_sdk_validation_no_document_detected_title, createRetryAction());
                return;
            case OPTIONAL_BACK_FAILURE:
                showDelayedHint(R.string.onboard_sdk_validation_no_document_detected_title, false, false, createDismissAction(), true);
                return;
            case PASSPORT_ID_IS_GOLDEN:
                showResult(createPassportAction(), R.string.onboard_sdk_validation_passport_validated);
                return;
            // Passport glare, sharpness and shadow retake through case 12; the remaining passport
            // failures retake through case 15.
            case PASSPORT_GLARE:
                showStatusDelayed(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case PASSPORT_SHARPNESS:
                showStatusDelayed(R.string.onboard_sdk_validation_passport_sharpness_failed, R.string.onboard_sdk_validation_passport_sharpness_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case PASSPORT_SHADOW:
                showStatus(R.string.onboard_sdk_validation_shadow_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case PASSPORT_FAILURE:
                showStatus(R.string.onboard_sdk_validation_passport_classification_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 2005072595, -2005072580, System.identityHashCode(this)));
                return;
            case OPTIONAL_PASSPORT_FAILURE:
                showDelayedHint(R.string.onboard_sdk_validation_passport_classification_failed, false, true, createContinueAction(), true);
                return;
            case PASSPORT_CAPTURE_FAILURE: {
                showStatus(R.string.onboard_sdk_validation_capture_failed_title,
                        (Runnable) dispatchCall(new Object[]{this}, 2005072595, -2005072580, System.identityHashCode(this)));
                int i24 = rotationIndex + 99;
                eventState = i24 % 128;
                if ((i24 % 2 == 0 ? (char) 6 : '_') != '_') {
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return;
            }
            case PASSPORT_READABILITY:
                showStatusDelayed(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 2005072595, -2005072580, System.identityHashCode(this)));
                return;
            // Shows the title and hint with the "use another ID" label, because reCapture is true.
            case ID_TYPE_UNACCEPTABLE:
                showHintedMessage(R.string.onboard_sdk_validation_id_type_unacceptable, R.string.onboard_sdk_validation_id_type_unacceptable_hint, false, true, true,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)), false);
                return;
            // Distance problems are only spoken; nothing changes on screen.
            case ID_NOT_FOUND:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_far);
                return;
            case ID_TOO_CLOSE:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_close);
                return;
            default:
                return;
        }
    }

    @Override
    public void removePreview() {
        int i = eventState + 45;
        rotationIndex = i % 128;
        // Case 7 with true slides the overlay out toward the top before the frame is reset.
        dispatchCall(new Object[]{this, Boolean.TRUE}, 2059415685, -2059415678, System.identityHashCode(this));
        int i5 = eventState + 77;
        rotationIndex = i5 % 128;
    }

    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        // setupClickListeners and initializeViews read fields filled by bindViews, so bindViews
        // (run from initializeUiViews) must already have run. The insets listener below needs
        // rootLayout, which initializeViews sets.
        super.safeOnCreate(savedInstanceState);
        setupClickListeners();
        initializeViews();
        TextViewUtils.applyTextStyle(this.titleText);
        this.presenter = new ValidationPresenter(this);
        this.referenceWidth = 720;
        this.referenceHeight = 1280;
        this.orientationListener = new ValidationOrientationEventListener(this);
        // Two separate Animation instances are loaded from the same resource, one for each view
        // that plays it.
        this.enterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.disposables = new CompositeDisposable();
        ViewCompat.setOnApplyWindowInsetsListener(this.rootLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return ValidationActivity.this.onApplyWindowInsets(v, insets);
            }
        });
        setupCameraUi();
        // When streaming is enabled, the info panel is shown if the layout contains one.
        if ((isStreamingEnabled() ? '/' : (char) 5) == '/') {
            int i = rotationIndex + 27;
            eventState = i % 128;
            if (i % 2 == 0) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (this.infoPanel != null) {
                this.infoPanel.setVisibility(View.VISIBLE);
                int i5 = rotationIndex + 85;
                eventState = i5 % 128;
            }
        }
    }

    @Override
    public void safeOnDestroy() {
        int i = rotationIndex + 41;
        eventState = i % 128;
        // dotAnimation is created only by ensureDotAnimation, hence the null check. After it, the
        // presenter and every subscription are released before the base class tears down.
        if ((i % 2 != 0 ? 'e' : ':') == 'e') {
            if ((this.dotAnimation == null ? 'e' : '0') == '0') {
                this.dotAnimation.stop();
            }
        } else {
            DotAnimation dotAnimation = this.dotAnimation;
            char c;
            try {
                int i4 = 32 / 0;
                c = dotAnimation == null ? '7' : '\t';
            } catch (Throwable th) {
                throw th;
            }
            if (c == '\t') {
                this.dotAnimation.stop();
            }
        }
        this.presenter.onDestroy();
        this.disposables.dispose();
        super.safeOnDestroy();
        int i3 = rotationIndex + 117;
        eventState = i3 % 128;
    }

    @Override
    public void scanAgainBack() {
        int i = rotationIndex + 35;
        eventState = i % 128;
        // A back rescan leaves the feedback container hidden. Front and document rescans instead
        // schedule a retry with feedback shown.
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_ID_BACK);
        setCameraUIVisibility(true);
        setFeedbackHidden(true);
        int i8 = rotationIndex + 107;
        eventState = i8 % 128;
        if ((i8 % 2 == 0 ? 'A' : '=') != '=') {
            try {
                int i2 = 85 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
    int scanCount;
    private ImageView topImage;
    private Button helpDocumentButton;
    private TextView topText;
    private LinearLayout uploadProgressLayout;
    private ViewGroup rootView;
    /**
     * Set in initializeViews. showFeedback removes it and posts it again, so only one hide is ever
     * pending.
     */
    private Runnable hideFeedbackRunnable;

    @Override
    public void scanAgainDocument() {
        int next = rotationIndex + 99;
        eventState = next % 128;
        if (next % 2 != 0) {
            // When the picture was provided from outside, a rescan becomes a back press instead of
            // reopening the camera.
            if (isPictureProvidedExternally()) {
                int next1 = rotationIndex + 85;
                eventState = next1 % 128;
                if ((next1 % 2 == 0 ? 1 : 0) != 1) {
                    onBackPressed();
                } else {
                    onBackPressed();
                    try {
                        int dead = 48 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            removePreview();
            setShutterButtonVisible(true);
            setValidationPhase(ValidationPhase.SCAN_DOCUMENT);
            setCameraUIVisibility(true);
            scheduleRetry(true);
            return;
        }
        isPictureProvidedExternally();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void scanAgainFront() {
        int next = eventState + 99;
        rotationIndex = next % 128;
        int parity = next % 2;
        // Clears the preview, returns to the front phase, shows the camera and restarts validation
        // with feedback shown.
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_ID_FRONT);
        setCameraUIVisibility(true);
        scheduleRetry(true);
        int next1 = eventState + 105;
        rotationIndex = next1 % 128;
        int parity1 = next1 % 2;
    }

    @Override
    public void scanAgainPassport() {
        int next = rotationIndex + 17;
        eventState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_PASSPORT);
            setCameraUIVisibility(true);
            scheduleRetry(false);
        } else {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_PASSPORT);
            setCameraUIVisibility(true);
            scheduleRetry(true);
        }
        int next1 = rotationIndex + 63;
        eventState = next1 % 128;
        int parity = next1 % 2;
    }

    @Override
    public void setCameraUIVisibility(boolean isVisible) {
        int next = rotationIndex + 87;
        eventState = next % 128;
        int parity = next % 2;
        // Delegates to the two-argument version with no transition listener.
        setCameraUIVisibility(isVisible, null);
        int next1 = rotationIndex + 7;
        eventState = next1 % 128;
        if ((next1 % 2 == 0 ? 18 : 81) != 18) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void setContentView() {
        int next = rotationIndex + 99;
        eventState = next % 128;
        int parity = next % 2;
        setContentView(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_fullscreen_camera);
        int next1 = eventState + 51;
        rotationIndex = next1 % 128;
        int parity1 = next1 % 2;
    }

    @Override
    public void setShutterButtonVisible(boolean visible) {
        shutterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the shutter also hides hintText when it is showing; showing the shutter leaves
        // hintText as it is.
        if (!visible && hintText.getVisibility() == View.VISIBLE) {
            int next = eventState + 105;
            rotationIndex = next % 128;
            int parity = next % 2;
            hintText.setVisibility(View.GONE);
            int next1 = eventState + 3;
            rotationIndex = next1 % 128;
            int parity1 = next1 % 2;
        }
        int next = eventState + 41;
        rotationIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public void setUploadProgress(int progress) {
        int next = eventState + 107;
        rotationIndex = next % 128;
        int parity = next % 2;
        ValidationActivity activity = this;
        // runOnUiThread runs the update at once when called on the UI thread, and posts it there
        // when called from any other thread.
        runOnUiThread(() -> activity.updateProgress(progress));
        int next1 = rotationIndex + 11;
        eventState = next1 % 128;
        if ((next1 % 2 == 0 ? 70 : 25) == 25) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setUploadProgressVisible(boolean visible) {
        int next = rotationIndex + 71;
        int next1 = next % 128;
        eventState = next1;
        int parity = next % 2;
        View uploadProgressLayout = this.uploadProgressLayout;
        // 0 is View.VISIBLE and 8 is View.GONE. The field keeps the chosen value for
        // updateProgress.
        int visibility = 0;
        if ((visible ? 0 : 1) != 0) {
            next1 += 73;
            rotationIndex = next1 % 128;
            int parity1 = next1 % 2;
            visibility = 8;
        }
        uploadProgressLayout.setVisibility(visibility);
        this.uploadProgressVisible = visible;
    }

    @Override
    public void showAutocaptureUI(long timeRemaining) {
        int next = eventState + 47;
        rotationIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            super.showAutocaptureUI(timeRemaining);
            // Countdown mode starts the timed countdown with the remaining time; other modes show
            // the DETECTED_IDEAL banner.
            if ((getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown ? 54 : 52) != 52) {
                int next1 = rotationIndex + 41;
                eventState = next1 % 128;
                if ((next1 % 2 != 0 ? 76 : 41) != 76) {
                    scheduleCapture(timeRemaining);
                    try {
                        int dead = 17 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    scheduleCapture(timeRemaining);
                }
                return;
            }
            showFeedback(ValidationFeedback.DETECTED_IDEAL);
            return;
        }
        super.showAutocaptureUI(timeRemaining);
        boolean countdown = getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void showCaptureHint() {
        int next = rotationIndex + 3;
        eventState = next % 128;
        int parity = next % 2;
        if ((getIdType().equals(IdScan.IdType.ID) ? 28 : 30) != 30) {
            showFeedback(ValidationFeedback.ID_CAPTURE_HINT);
            int next1 = rotationIndex + 59;
            eventState = next1 % 128;
            if ((next1 % 2 == 0 ? 64 : 14) == 14) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        if ((getIdType().equals(IdScan.IdType.PASSPORT) ? 60 : 63) != 63) {
            showFeedback(ValidationFeedback.PASSPORT_CAPTURE_HINT);
        }
    }

    @Override
    public void showFeedback(ValidationFeedback feedback) {
        // A visible non-cancelable banner blocks cancelable ones, while a non-cancelable banner
        // always replaces whatever is shown. After a non-cancelable banner appears, cancelable
        // banners are dropped until hideFeedbackWithTransition clears the flag.
        if ((feedbackVisible ? 23 : 7) != 7) {
            int next = rotationIndex + 109;
            eventState = next % 128;
            if (next % 2 == 0) {
                feedback.isCancelable();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (feedback.isCancelable()) {
                return;
            }
        }
        feedbackVisible = (!feedback.isCancelable() ? 73 : 67) == 73;
        // Any pending auto-hide from the previous banner is cancelled, so it cannot hide this one
        // early.
        feedbackView.removeCallbacks(hideFeedbackRunnable);

        // Transitions already running are ended, so the fade starts from the current state.
        TransitionManager.endTransitions(feedbackContainer);
        TextViewUtils.clearStyle(messageText);
        TransitionManager.beginDelayedTransition(feedbackContainer, new Fade().addTarget(feedbackView));

        messageText.setText(getString(feedback.getMessageResId()));
        messageText.setCompoundDrawablesWithIntrinsicBounds(0, feedback.getDrawableResId(), 0, 0);

        feedbackView.setVisibility(View.VISIBLE);

        // Persistent banners stay until something hides them; all others hide after their own
        // delay.
        if (!feedback.isPersistent()) {
            int next = rotationIndex + 109;
            eventState = next % 128;
            if (next % 2 == 0) {
                feedbackView.postDelayed(hideFeedbackRunnable, feedback.getDelayMillis());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            feedbackView.postDelayed(hideFeedbackRunnable, feedback.getDelayMillis());
        }
        talkBackAccessibilityText(feedback.getVoiceOverMessageResId());
    }

    @Override
    public void showNoNetworkSnackbar() {
        int next = rotationIndex + 15;
        eventState = next % 128;
        int parity = next % 2;
        // The fail border stays until the snackbar's retry action resets it in resume().
        frameImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_fail);
        showNoNetworkMessage();
        int next1 = rotationIndex + 107;
        eventState = next1 % 128;
        int parity1 = next1 % 2;
    }

    @Override
    @SuppressLint("CheckResult")
    public void showReviewActivity(DocumentType documentType) {
        int next = rotationIndex + 31;
        eventState = next % 128;
        int parity = next % 2;
        ValidationActivity activity = this;
        // On an IO thread the method waits for the rounded preview to be saved, then after one
        // more second opens the review screen on the main thread.
        disposables.add(Completable.fromAction(() -> activity.prepareReview())
                .subscribeOn(Schedulers.io())
                .delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> activity.startReview(documentType)));
        int next1 = rotationIndex + 99;
        eventState = next1 % 128;
        int parity1 = next1 % 2;
    }

    private void setShutterEnabled(boolean enabled) {
        int next = rotationIndex + 49;
        eventState = next % 128;
        int parity = next % 2;
        shutterButton.setEnabled(enabled);
        int next1 = eventState + 125;
        rotationIndex = next1 % 128;
        if ((next1 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 6 reads the base class's cameraPreview; cameraPreviewOf and the orientation listener
     * use it to check whether a preview exists.
     */
    private static Object getCameraPreview(Object[] args) {
        CameraActivity activity = (ValidationActivity) args[0];
        int next = rotationIndex + 89;
        int next1 = next % 128;
        eventState = next1;
        int branch = next % 2 == 0 ? 13 : 80;
        CameraPreview cameraPreview = activity.cameraPreview;
        if (branch == 80) {
            next1 += 21;
            rotationIndex = next1 % 128;
            int parity = next1 % 2;
            return cameraPreview;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void setupClickListeners() {
        int next = rotationIndex + 33;
        eventState = next % 128;
        int parity = next % 2;
        ValidationActivity activity = this;
        // The listener set here is replaced later, when feedback binds an action to the same
        // button.
        tryAgainButton.setOnClickListener(view -> activity.onTryAgainClick(view));

        // Both help screens share one continue handler.
        View.OnClickListener helpIdCaptureButtonListener = view -> activity.onHelpContinueClick(view);
        findViewById(com.telrofen.welcome_sdk.R.id.btnHelpDocumentScanContinue).setOnClickListener(helpIdCaptureButtonListener);
        findViewById(com.telrofen.welcome_sdk.R.id.btnHelpIdCaptureContinue).setOnClickListener(helpIdCaptureButtonListener);

        View.OnClickListener manualCaptureListener = view -> activity.onManualCaptureClick(view);
        manualCaptureHelpButton.setOnClickListener(manualCaptureListener);

        shutterButton.setOnClickListener(view -> activity.onShutterClick(view));
        int next1 = eventState + 11;
        rotationIndex = next1 % 128;
        if ((next1 % 2 != 0 ? 72 : 28) != 72) {
            return;
        }
        try {
            int dead = 47 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void abortCapture() {
        int next = eventState + 21;
        rotationIndex = next % 128;
        int parity = next % 2;
        // Writes a log line, disables the shutter so no capture can start, then closes the screen.
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 23;
        int start = (ViewConfiguration.getTapTimeout() >> 16) + 24;
        int seed = (ViewConfiguration.getTouchSlop() >> 8) + 261;
        Object[] result;
        Object[] decoded = result = new Object[1];
        decodeCharsByShift(false, length,
                "",
                start, seed, result);
        Timber.d(((String) decoded[0]).intern());
        setShutterEnabled(false);
        closeScan();
        int next1 = rotationIndex + 113;
        eventState = next1 % 128;
        int parity1 = next1 % 2;
    }

    /**
     * Case 2: topImage and topText each play their own loaded animation.
     */
    private static Object startTopAnimations(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int next = rotationIndex + 59;
        eventState = next % 128;
        int parity = next % 2;
        activity.topImage.startAnimation(activity.enterAnimation);
        activity.topText.startAnimation(activity.animation);
        int next1 = rotationIndex + 15;
        eventState = next1 % 128;
        if ((next1 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int dead = 52 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Case 12 returns a Runnable that retakes the capture for the current document type.
     */
    private static Object createDeferredStepRunnable(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int next = rotationIndex + 101;
        eventState = next % 128;
        Runnable runnable;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            runnable = () -> activity.runDeferredStep();
            try {
                int dead = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            runnable = () -> activity.runDeferredStep();
        }
        return runnable;
    }

    /**
     * Hiding makes the help button INVISIBLE (value 4), so it keeps its space in the layout.
     */
    private void setHelpVisible(boolean isVisible) {
        int state = ValidationActivity.eventState;
        int next = state + 121;
        rotationIndex = next % 128;
        int parity = next % 2;
        View helpButton = this.helpButton;
        int zero = 0;
        int visibility;
        if ((isVisible ? 0 : 1) != 1) {
            state += 91;
            rotationIndex = state % 128;
            visibility = (state % 2 != 0 ? 49 : 72) != 72 ? 1 : 0;
        } else {
            visibility = 4;
        }
        helpButton.setVisibility(visibility);
        int next1 = rotationIndex + 75;
        ValidationActivity.eventState = next1 % 128;
        if ((next1 % 2 != 0 ? 1 : zero) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Calls go through the shared dispatcher with fixed keys
    private static void logTick(Long value) throws Exception {
        dispatchCall(new Object[]{value}, 440056762, -440056745, (int) System.currentTimeMillis());
    }

    /**
     * Case 9 runs resetState through case 8; the tick plays no part in the result.
     */
    private static Object handleTick(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int one = 1;
        Long value = (Long) args[1];
        int next = rotationIndex + 43;
        eventState = next % 128;
        if ((next % 2 == 0 ? 19 : 95) == 95) {
            dispatchCall(new Object[]{activity}, 1483479981, -1483479973, System.identityHashCode(activity));
            int next1 = eventState + 17;
            rotationIndex = next1 % 128;
            if ((next1 % 2 != 0 ? 0 : one) != 0) {
                return null;
            }
            try {
                int dead = 87 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        dispatchCall(new Object[]{activity}, 1483479981, -1483479973, System.identityHashCode(activity));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 17 only writes a log line.
     */
    private static Object logTickValue(Object[] args) {
        Long value = (Long) args[0];
        int next = rotationIndex + 69;
        eventState = next % 128;
        int parity = next % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13;
        int start = View.MeasureSpec.getMode(0) + 15;
        float maxVolume = AudioTrack.getMaxVolume();
        int seed = 229 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result;
        Object[] decoded = result = new Object[1];
        decodeCharsByShift(true, length, "", start, seed, result);
        Timber.d(((String) decoded[0]).intern());
        int next1 = eventState + 117;
        rotationIndex = next1 % 128;
        if ((next1 % 2 != 0 ? 63 : 44) != 63) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void setCameraUIVisibility(boolean isVisible, Transition.TransitionListener listener) {
        int next = rotationIndex + 113;
        eventState = next % 128;
        // Shutter visibility changes at once. The overlay fade is posted on rootView, so it starts
        // on a later pass of the UI loop.
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            updateCameraControls(isVisible);
            ValidationActivity activity = this;
            rootView.post(() -> activity.animateVisibility(listener, isVisible));
            return;
        }
        updateCameraControls(isVisible);
        ValidationActivity activity = this;
        rootView.post(() -> activity.animateVisibility(listener, isVisible));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The keys sum to 0, so the default case runs: a log line, a message and the overlay shown.
     */
    private void onTimerElapsed(Long value) throws Exception {
        dispatchCall(new Object[]{this, value}, -1362030495, 1362030495, System.identityHashCode(this));
    }

    /**
     * The keys sum to 9, so this runs handleTick, which resets state.
     */
    private void onCountdownTick(Long value) throws Exception {
        dispatchCall(new Object[]{this, value}, 1531532021, -1531532012, System.identityHashCode(this));
    }

    private void onUploadFinished(boolean keepPreview) {
        int next = eventState + 7;
        int next1 = next % 128;
        rotationIndex = next1;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) == 1) {
            // Without keepPreview, the upload views and the preview are cleared; with it, only the
            // dots stop and the preview stays on screen. Validation continues in both cases.
            if ((!keepPreview ? 1 : zero) != 0) {
                next1 += 11;
                eventState = next1 % 128;
                int parity1 = next1 % 2;
                resetUploadViews();
                removePreview();
            } else {
                dotAnimation.stop();
            }
            continueValidation();
            int next2 = rotationIndex + 65;
            eventState = next2 % 128;
            int parity2 = next2 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The keys sum to 8, so this runs resetState.
     */
    private void runTickAction() {
        dispatchCall(new Object[]{this}, 1483479981, -1483479973, System.identityHashCode(this));
    }

    // Counters that drive the control-flow checks spread through the class.
    private static int flowIndex;
    private FrameLayout transitionRoot;
    private ViewGroup secondaryContainer;
    private ViewGroup scanContainer;
    private FrameLayout triggerFrame;
    private ImageView triggerImage;
    private ImageView overlayImage;
    private TextView overlayLabel;
    private LinearLayout buttonBar;
    int stateValue;

    private void updateVisibility(boolean allowAutoCapture) {
        int visibility = 0;
        boolean scanning;
        if (!allowAutoCapture) {
            int next = flowIndex + 117;
            flowState = next % 128;
            scanning = next % 2 != 0;
        } else {
            scanning = false;
        }
        setScanningActive(scanning);
        // Leaving auto-capture moves screen-reader focus to manual mode through case 10.
        if (!allowAutoCapture) {
            dispatchCall(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
        }
        TransitionManagerUtils.beginDelayedTransition(rootLayout,
                isAccessibilityVoiceOverActive());
        // Document scans toggle scanContainer and other phases toggle secondaryContainer; either
        // one is VISIBLE when auto-capture is allowed and GONE otherwise.
        boolean isSecondaryThemePhase = getValidationPhase() == ValidationPhase.SCAN_DOCUMENT;
        if (isSecondaryThemePhase) {
            View view = scanContainer;
            if (allowAutoCapture) {
                int next = flowIndex + 11;
                flowState = next % 128;
                int parity = next % 2;
            } else {
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
            return;
        }
        secondaryContainer.setVisibility(!allowAutoCapture ? View.GONE : visibility);
    }

    private void refreshState(boolean allowAutoCapture) {
        // The keys sum to 7, so this resets the preview frame, animated when the flag is true.
        dispatchCall(new Object[]{this, Boolean.valueOf(allowAutoCapture)}, 2059415685, -2059415678, System.identityHashCode(this));
    }

    private void animateVisibility(Transition.TransitionListener transitionListener, boolean allowAutoCapture) {
        // A Fade that targets only overlayFrame. The caller's listener is optional; onImageTaken
        // passes one to learn when the fade ends.
        Transition transitionSet = new Fade();
        transitionSet.addTarget(overlayFrame);
        transitionSet.setInterpolator(new AccelerateInterpolator());

        if (!(transitionListener != null)) ; else {
            transitionSet.addListener(transitionListener);
        }

        TransitionManager.beginDelayedTransition(transitionRoot, transitionSet);
        int fallbackVisibility = 59;
        int visibility = 0;
        // Showing the camera UI hides the overlay (GONE); hiding the camera UI leaves the overlay
        // VISIBLE (value 0).
        if (allowAutoCapture) {
            int next = flowIndex + 115;
            flowState = next % 128;
            if (next % 2 == 0) {
                visibility = 1;
            }
            visibility = visibility != 1 ? View.GONE : fallbackVisibility;
        } else {
            int next = flowIndex + 59;
            flowState = next % 128;
            int parity = next % 2;
        }
        overlayFrame.setVisibility(visibility);
    }

    /**
     * Case 8 returns the screen to waiting. The processing dots and validation stop, auto-capture
     * is set up from the enabled flag (the shutter shows only without it), the auto-capture
     * containers are shown and the hint is hidden.
     */
    private static Object resetState(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int next = flowIndex + 63;
        flowState = next % 128;
        int parity = next % 2;
        activity.toggleProcessing(false);
        activity.stopValidation();
        activity.setupAutoCapture(activity.isIdAutoCaptureEnabled());
        activity.updateVisibility(true);
        activity.toggleHint(false);
        int after = flowIndex + 35;
        flowState = after % 128;
        if (after % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * A result that carries data returns 0 after a log line; without data, the code comes from the
     * counter branch below.
     */
    private static int logResult(BaseValidationPresenter.IdValidationResult validationResult) {
        int next = flowState + 103;
        flowIndex = next % 128;
        check: {
            if (next % 2 != 0) {
                int key = 47207 >> (android.os.Process.getThreadPriority(0) >>> 62) % 21;
                Object[] decoded = new Object[1];
                decodeStringByTable("",
                        key, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] logArgs = new Object[1];
                logArgs[0] = validationResult.resultData;
                Timber.d(message, logArgs);
                if (validationResult.resultData != null) {
                    break check;
                }
            } else {
                int key = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 47207;
                Object[] decoded = new Object[1];
                decodeStringByTable("",
                        key, decoded);
                Timber.d(((String) decoded[0]).intern(), validationResult.resultData);
                if (validationResult.resultData != null) {
                    break check;
                }
            }
            int after = flowIndex + 45;
            flowState = after % 128;
            if (after % 2 == 0) {
                return 86;
            }
            return -2;
        }
        int length = 6 - TextUtils.indexOf("", '0');
        int offset = TextUtils.getTrimmedLength("") + 35;
        int mask = TextUtils.getCapsMode("", 0, 0) + 255;
        Object[] decoded = new Object[1];
        decodeCharsByShift(true, length,
                "",
                offset, mask, decoded);
        Timber.d(((String) decoded[0]).intern());
        int after = flowState + 111;
        flowIndex = after % 128;
        int parity = after % 2;
        return 0;
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's space in the layout.
     */
    private void setOverlayVisible(boolean slipAnimation) {
        int index = flowIndex;
        int next = index + 79;
        flowState = next % 128;
        int parity = next % 2;
        int visibility;
        if (slipAnimation) {
            index += 33;
            flowState = index % 128;
            int indexParity = index % 2;
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        overlayImage.setVisibility(visibility);
        overlayLabel.setVisibility(visibility);
    }

    /**
     * Clears running animations on the overlay image and label, without changing their visibility.
     */
    private void hideOverlay() {
        int next = flowIndex + 33;
        flowState = next % 128;
        int parity = next % 2;
        overlayImage.clearAnimation();
        overlayLabel.clearAnimation();
        int after = flowIndex + 89;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reports the failed attempt, relabels the action button and binds it according to the phase.
     */
    private void bindRetryAction(boolean showSuccess, boolean reCapture,
                                 Runnable action,
                                 boolean isPrimaryTheme) {
        Event event;
        Modules module;
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_ID_FRONT_FALLBACK:
                event = Event.FRONT_ID_ATTEMPT_FAILED;
                module = Modules.ID;
                break;
            case SCAN_ID_BACK:
                event = Event.BACK_ID_ATTEMPT_FAILED;
                module = Modules.ID;
                break;
            default:
                event = Event.DOCUMENT_ATTEMPT_FAILED;
                module = Modules.DOCUMENT_CAPTURE;
                int next = flowState + 49;
                flowIndex = next % 128;
                int parity = next % 2;
                break;
        }
        EventUtils.sendEvent(getRepo(), event, module, getScreenName());
        // runSafely adds no delay or error handling; the action runs when the bound button
        // triggers it.
        Runnable retryAction = () -> runSafely(action);

        TransitionManager.beginDelayedTransition(triggerFrame);
        // buttonBar refers to feedbackView, so the feedback banner is hidden while the action
        // button is prepared.
        buttonBar.setVisibility(View.GONE);
        // Label rules: reCapture wins with "use another ID"; otherwise no success gives "continue"
        // and success gives "retake photo".
        if (reCapture) {
            int next = flowIndex + 1;
            flowState = next % 128;
            int parity = next % 2;
            actionButton.setText(R.string.onboard_sdk_validation_btn_use_another_id);
        } else if (!showSuccess) {
            actionButton.setText(R.string.onboard_sdk_validation_btn_continue);
        } else {
            actionButton.setText(R.string.onboard_sdk_validation_btn_retake_photo);
        }
        // ID phases use showRetryHint when showSuccess is set and bindFeedbackShow when it is not;
        // document scans use bindFeedbackHide; the passport and other phases bind nothing.
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_ID_BACK:
            case SCAN_ID_FRONT_FALLBACK:
                if (showSuccess) {
                    showRetryHint(retryAction, isPrimaryTheme);
                    return;
                }
                bindFeedbackShow(retryAction, isPrimaryTheme);
                return;
            case SCAN_DOCUMENT:
                bindFeedbackHide(retryAction, isPrimaryTheme);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the callback on the caller's thread.
     */
    private static void runSafely(Runnable callback) {
        int next = flowIndex + 69;
        flowState = next % 128;
        int parity = next % 2;
        if (parity != 0) {
            callback.run();
        } else {
            callback.run();
            int fault = 97 / 0;
        }
        int after = flowIndex + 75;
        flowState = after % 128;
        if (after % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Fifth countdown step: stops the overlay animations and sends a message through case 14.
     */
    private void onStepTick(Long tick) throws Exception {
        int next = flowState + 37;
        flowIndex = next % 128;
        int parity = next % 2;
        hideOverlay();
        int key = TextUtils.getCapsMode("", 0, 0) + 57131;
        Object[] decoded = new Object[1];
        decodeStringByTable("", key, decoded);
        dispatchCall(new Object[]{this, ((String) decoded[0]).intern()}, -1746708613, 1746708627, System.identityHashCode(this));
        int after = flowIndex + 23;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Shows the hint with no secondary text (-1) and reCapture false.
     */
    @SuppressLint("CheckResult")
    private void showDelayedHint(int hintRes, boolean success, boolean isRetry, Runnable action,
                                 boolean isPrimaryTheme) {
        int next = flowIndex + 37;
        flowState = next % 128;
        int parity = next % 2;
        showHint(hintRes, -1, success, false, isRetry, action, isPrimaryTheme);
        int after = flowIndex + 119;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Shows the action button and makes its click continue through hideFeedbackViews.
     */
    private void bindFeedbackHide(Runnable action, boolean isPrimaryTheme) {
        int next = flowIndex + 115;
        flowState = next % 128;
        int parity = next % 2;
        setActionVisible(true);
        actionButton.setOnClickListener(view -> hideFeedbackViews(action, isPrimaryTheme, view));
        int after = flowState + 5;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int fault = 92 / 0;
    }

    private void setActionVisible(boolean visible) {
        int next = flowState + 121;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            int after = flowIndex + 71;
            flowState = after % 128;
            int parity = after % 2;
            return;
        }
        throw null;
    }

    /**
     * Final subscriber of animateResult; the real work happens in doOnTerminate.
     */
    private static void onStepDone(Long tick) throws Exception {
        int next = flowState + 3;
        flowIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Case 1 sizes triggerImage to the trigger rectangle and shows its frame, then posts
     * applyValues with the given width and height.
     */
    private static Object layoutTriggerImage(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int width = ((Number) args[1]).intValue();
        int height = ((Number) args[2]).intValue();
        int next = flowState + 121;
        flowIndex = next % 128;
        int parity = next % 2;
        ViewGroup.LayoutParams params = (FrameLayout.LayoutParams) activity.triggerImage.getLayoutParams();
        params.width = activity.getTriggerRectAbsolute().width();
        params.height = activity.getTriggerRectAbsolute().height();
        activity.triggerImage.setLayoutParams(params);
        activity.triggerFrame.setVisibility(View.VISIBLE);
        activity.triggerImage.post(() -> activity.applyValues(width, height));
        int after = flowState + 43;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return null;
        }
        throw null;
    }

    /**
     * Crossfades the trigger frame to the light border over 750 ms and passes the tick on
     * unchanged.
     */
    private Long applyTriggerBackground(Long tick) throws Exception {
        TransitionManager.beginDelayedTransition(triggerFrame, new com.transitionseverywhere.Crossfade().setDuration(750L));
        triggerImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_light);
        int next = flowIndex + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
            return tick;
        }
        int fault = 6 / 0;
        return tick;
    }

    /**
     * The keys sum to 14, so the message is spoken and shown in hintText.
     */
    private void notifyMessage(String message) {
        dispatchCall(new Object[]{this, message}, -1746708613, 1746708627, System.identityHashCode(this));
    }

    /**
     * For ID phases without success, a click on the button hides it and resumes through
     * onFeedbackShowClick.
     */
    private void bindFeedbackShow(Runnable action, boolean isPrimaryTheme) {
        int next = flowIndex + 125;
        flowState = next % 128;
        int parity = next % 2;
        setActionVisible(true);
        actionButton.setOnClickListener(view -> onFeedbackShowClick(action, isPrimaryTheme, view));
        int after = flowIndex + 43;
        flowState = after % 128;
        if (after % 2 != 0) {
            return;
        }
        int fault = 31 / 0;
    }

    /**
     * Returns true for null and for the too-small, too-large, blurred, glare and front/back mix-up
     * states; any other state gives false.
     */
    private static boolean isTerminalState(ValidationState state) {
        if (state != null) {
            int next = flowState + 5;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                int fault = 99 / 0;
                if (state == ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED) {
                    return true;
                }
            } else if (state == ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED) {
                return true;
            }
            if (state != ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED
                    && state != ValidationState.ID_PROCESSING_BLURRED) {
                int second = flowIndex + 63;
                flowState = second % 128;
                int parity = second % 2;
                if (state != ValidationState.ID_PROCESSING_GLARE_DETECTED) {
                    int third = flowIndex + 43;
                    flowState = third % 128;
                    if (third % 2 == 0) {
                        throw null;
                    }
                    if (state != ValidationState.ID_FRONT_BACK_ID_DETECTED
                            && state != ValidationState.ID_BACK_FRONT_ID_DETECTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Runs a six-step timeline: 3, 2, 1, hide the countdown, overlay message, success
     * announcement, then the shutter press.
     */
    private void scheduleCapture(long delayMs) {
        int next = flowIndex + 65;
        flowState = next % 128;
        int parity = next % 2;
        hideFeedback();
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_autocapture_capturing);

        // Each step is delayMs / 6 long. 3000 ms gives 500 ms steps with the press at 3000 ms;
        // 1000 ms gives 166 ms steps and a press at 996 ms, because integer division drops the
        // remainder.
        long delta = delayMs / 6L;
        int key = ExpandableListView.getPackedPositionGroup(0L) + 29851;
        Object[] decoded = new Object[1];
        decodeStringByTable("", key, decoded);
        Timber.d(((String) decoded[0]).intern(), delta);
        // delay emits on RxJava's computation scheduler, so each step moves back to the main
        // thread. The subscription joins disposables, so destroying the screen stops a pending
        // shutter press.
        disposables.add(Observable.timer(0L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> onCaptureBegin(i))
                .delay(delta, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> onCaptureProgressEarly(i))
                .delay(delta, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> onCaptureProgressMiddle(i))
                .delay(delta, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> onCaptureProgressLate(i))
                .delay(delta, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> onStepTick(i))
                .delay(delta, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> onCaptureFinishing(i))
                .delay(delta, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> onCaptureCompleted(i), Timber::e));
        int after = flowState + 101;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Wait in milliseconds before a result title appears, and between the success steps.
     */
    private static final int MSG_DELAY = 750;

    // Counters driving the opaque branch checks throughout the class.
    private static int flowCounter;
    private static int flowToggle;
    private ImageView resultIcon;
    private View resultContainer;

    // region Result
    private void showResult(Action onDone, int resultTextString) {
        // Success path: the dots stop, the message is set and spoken, and the frame crossfades to
        // the success border over 750 ms.
        dotAnimation.stop();

        messageText.setText(resultTextString);
        talkBackAccessibilityText(resultTextString);

        TransitionManager.beginDelayedTransition(contentFrame, new com.transitionseverywhere.Crossfade().setDuration(750L));
        frameImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success);
        // 500 ms later the trigger frame gets the light border, and 750 ms after that onDone runs,
        // about 1.25 s in total.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::applyTriggerBackground)
                .observeOn(Schedulers.io())
                .<Long>flatMap(ValidationActivity::createDelay)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(onDone)
                .subscribe(tick -> onSuccessTick(new Object[]{tick}), ValidationActivity::logError);
        int next = flowCounter + 83;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Hidden means INVISIBLE, so the hint keeps its space in the layout.
     */
    private void setHintVisible(boolean visible) {
        int visibility;
        if (!visible) {
            visibility = View.INVISIBLE;
        } else {
            int toggle = flowToggle;
            int next = toggle + 23;
            flowCounter = next % 128;
            next = toggle + 83;
            flowCounter = next % 128;
            visibility = View.VISIBLE;
        }
        hintText.setVisibility(visibility);
    }

    /**
     * Pictures provided from outside leave the help button untouched. Otherwise the button is
     * enabled and shown, or disabled and removed (GONE).
     */
    private void setHelpButtonEnabled(boolean enabled) {
        int next = flowToggle + 107;
        flowCounter = next % 128;
        if (isPictureProvidedExternally()) {
            return;
        }

        helpButton.setEnabled(enabled);
        int visibility = View.VISIBLE;
        if (!enabled) {
            next = flowCounter + 35;
            flowToggle = next % 128;
            visibility = View.GONE;
        } else {
            next = flowToggle + 9;
            flowCounter = next % 128;
        }
        helpButton.setVisibility(visibility);
    }

    /**
     * Hides feedback, then sends a message through case 14.
     */
    private void onResultTimerFinished(Long tick) throws Exception {
        int next = flowCounter + 33;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            prepareNextStep();
            int length = 1 >> ViewConfiguration.getFadingEdgeLength() % 34;
            int offset = 119 / AndroidCharacter.getMirror('r');
            int key = 10043 / Color.green(0);
            Object[] decoded = new Object[1];
            decodeCharsByShift(false, length, "", offset, key, decoded);
            dispatchCall(new Object[]{this, ((String) decoded[0]).intern()}, -1746708613, 1746708627,
                    System.identityHashCode(this));
        } else {
            prepareNextStep();
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
            int offset = 49 - AndroidCharacter.getMirror('0');
            int key = 212 - Color.green(0);
            Object[] decoded = new Object[1];
            decodeCharsByShift(false, length, "", offset, key, decoded);
            dispatchCall(new Object[]{this, ((String) decoded[0]).intern()}, -1746708613, 1746708627,
                    System.identityHashCode(this));
        }
        next = flowCounter + 5;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 13 / 0;
    }

    /**
     * Returns -2 only when both the frame's state and the screen's current state count as terminal
     * in isTerminalState; otherwise it writes a log line and returns 0.
     */
    private int resolveResultCode(BaseValidationPresenter.IdValidationResult result) {
        int next = flowCounter + 43;
        flowToggle = next % 128;
        ValidationState state = validationState;
        float maxVolume = AudioTrack.getMaxVolume();
        int length = 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int offset = 71 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int key = TextUtils.getTrimmedLength("") + 252;
        Object[] decoded = new Object[1];
        decodeCharsByShift(true, length, "", offset, key, decoded);
        Timber.d(((String) decoded[0]).intern(), result.state, state);

        // Example: a glare frame while the screen is in a too-large state gives -2. A glare frame
        // while the screen is SCANNING gives 0. A null screen state counts as terminal.
        if (isTerminalState(result.state)) {
            next = flowCounter + 33;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                isTerminalState(state);
                throw null;
            }
            if (isTerminalState(state)) {
                return -2;
            }
        }

        int unhandledLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7;
        int unhandledOffset = 35 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int unhandledKey = 255 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] unhandled = new Object[1];
        decodeCharsByShift(true, unhandledLength, "", unhandledOffset, unhandledKey, unhandled);
        Timber.d(((String) unhandled[0]).intern());

        next = flowToggle + 7;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 94 / 0;
            return 0;
        }
        return 0;
    }

    /**
     * Case 15 returns a Runnable that retakes by document type.
     */
    private static Object createModuleRunnable(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int next = flowToggle + 63;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            Runnable moduleRunnable = activity.getModuleRunnable();
            next = flowToggle + 59;
            flowCounter = next % 128;
            return moduleRunnable;
        }
        activity.getModuleRunnable();
        throw null;
    }

    /**
     * Inserts the MSG_DELAY pause of 750 ms into showResult's chain.
     */
    private static ObservableSource<Long> createDelay(Long ignore) throws Exception {
        int next = flowToggle + 33;
        flowCounter = next % 128;
        Observable<Long> observable = Observable.timer(MSG_DELAY, TimeUnit.MILLISECONDS);
        next = flowCounter + 21;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 33 / 0;
            return observable;
        }
        return observable;
    }

    /**
     * Case 16 removes the preview, disables and hides the help button, then skips the current
     * phase.
     */
    private static Object invokeFinishCancel(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int next = flowCounter + 81;
        flowToggle = next % 128;
        activity.removePreview();
        activity.setHelpButtonEnabled(false);
        activity.skipCurrentValidationPhase();
        next = flowCounter + 97;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Case 3 and showResult's subscriber; it only steps the counters.
     */
    private static Object onSuccessTick(Object[] args) {
        Long tick = (Long) args[0];
        int next = flowCounter + 15;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Error handler for the result animations; it logs the throwable at info level.
     */
    private static void logError(Throwable e) throws Exception {
        int next = flowCounter + 117;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            int key = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15013;
            Object[] decoded = new Object[1];
            decodeStringByTable("", key, decoded);
            Timber.i(e, ((String) decoded[0]).intern());
        } else {
            int key = 7606 >>> ViewConfiguration.getWindowTouchSlop() * 62;
            Object[] decoded = new Object[1];
            decodeStringByTable("", key, decoded);
            Timber.i(e, ((String) decoded[0]).intern(), new Object[1]);
        }
    }
    // endregion

    private void updateProgress(int progress) {
        // Animates the bar to the new value. Once upload progress is visible and the value reaches
        // the threshold, the dots start, and only if they are not already running.
        ProgressBarAnimation.setProgressAnimated(this.progressBar, progress);

        if (isUploadProgressVisible()) {
            int next = flowToggle + 61;
            flowCounter = next % 128;
            boolean reached = next % 2 == 0 ? progress >= 50 : progress >= 78;
            if (reached && !dotAnimation.isRunning()) {
                dotAnimation.start();
                next = flowToggle + 31;
                flowCounter = next % 128;
            }
        }
    }

    /**
     * Shows a failure without a secondary hint. The flags passed to showDelayedHint depend on the
     * counter parity.
     */
    private void showStatus(int titleRes, Runnable cancelRescanAction) {
        int next = flowToggle + 91;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            showDelayedHint(titleRes, false, false, cancelRescanAction, true);
        } else {
            showDelayedHint(titleRes, true, true, cancelRescanAction, false);
        }
    }

    /**
     * Shows a failure with a title and hint through animateResult; the flags depend on the counter
     * parity.
     */
    private void showStatusDelayed(int titleRes, int messageRes, Runnable retryFunction) {
        int next = flowCounter + 125;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            animateResult(titleRes, messageRes, true, false, true, retryFunction, false);
        } else {
            animateResult(titleRes, messageRes, false, true, false, retryFunction, true);
        }
        next = flowToggle + 47;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * ChangeBounds animates only frameImage to the padded photo size over 1.2 s with a slight
     * overshoot (tension 0.9), and the shimmer starts.
     */
    private void resizeFrame(int photoWidth, int photoHeight) {
        Transition transition = new androidx.transition.ChangeBounds();
        transition.setDuration(1200L);
        transition.addTarget(frameImage);
        transition.setInterpolator(new AnticipateOvershootInterpolator(0.9f));
        TransitionManager.beginDelayedTransition(contentFrame, transition);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) frameImage.getLayoutParams();
        layoutParams.width = photoWidth;
        layoutParams.height = photoHeight;
        frameImage.setLayoutParams(layoutParams);
        shimmerLayout.startShimmer();
        int next = flowToggle + 63;
        flowCounter = next % 128;
    }

    /**
     * Runs on the main thread 750 ms into animateResult. The frame moves through 0, ±25, ±15, ±6
     * and back to 0 over one second, on a property whose name comes from decodeStringByTable.
     */
    private Long applyResult(int titleRes, boolean failed, int messageRes, Long tick) throws Exception {
        int key = 44633 - Color.alpha(0);
        Object[] decoded = new Object[1];
        decodeStringByTable("", key, decoded);
        ObjectAnimator
                .ofFloat(frameImage, ((String) decoded[0]).intern(), 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(1000)
                .start();

        // -1 means no title. Otherwise the title is set, the fail or referred icon chosen, the
        // container shown and the title spoken.
        if (titleRes != -1) {
            int next = flowCounter + 27;
            flowToggle = next % 128;
            titleText.setText(titleRes);
            int icon;
            if (!failed) {
                icon = R.drawable.onboard_sdk_id_verification_referred;
            } else {
                next = flowCounter + 35;
                flowToggle = next % 128;
                icon = R.drawable.onboard_sdk_ic_fail;
                if (next % 2 == 0) {
                    int trap = 26 / 0;
                }
            }
            resultIcon.setImageResource(icon);
            resultContainer.setVisibility(View.VISIBLE);
            talkBackAccessibilityText(titleRes);
        }

        // -1 means no secondary message.
        if (messageRes != -1) {
            int next = flowToggle + 37;
            flowCounter = next % 128;
            secondaryMessageText.setText(messageRes);
            secondaryMessageText.setVisibility(View.VISIBLE);
        }

        return tick;
    }

    /**
     * Failure-path timeline: a log line, the dots stop and the border crossfades to fail or
     * referred over one second. At 750 ms applyResult shows the texts; one second after that
     * finishAnimation binds the retry button, about 1.75 s in total.
     */
    @SuppressLint("CheckResult")
    private void animateResult(int titleRes,
                               int messageRes,
                               boolean showResult,
                               boolean ignored,
                               boolean failed,
                               Runnable retryFunction,
                               boolean removeHelp) {
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 26;
        int offset = 31 - Gravity.getAbsoluteGravity(0, 0);
        int key = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 262;
        Object[] decoded = new Object[1];
        decodeCharsByShift(false, length, "", offset, key, decoded);
        Timber.d(((String) decoded[0]).intern());

        dotAnimation.stop();

        TransitionManager.beginDelayedTransition(contentFrame, new com.transitionseverywhere.Crossfade().setDuration(1000L));
        if (!failed) {
            frameImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_referred);
            int next = flowCounter + 115;
            flowToggle = next % 128;
        } else {
            int next = flowToggle + 93;
            flowCounter = next % 128;
            frameImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
            if (next % 2 != 0) {
                int trap = 20 / 0;
            }
        }
        Observable.timer(MSG_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> applyResult(titleRes, failed, messageRes, tick))
                .observeOn(Schedulers.io())
                .<Long>flatMap(ValidationActivity::delayOneSecond)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> finishAnimation(showResult, ignored, retryFunction, removeHelp))
                .subscribe(ValidationActivity::onStepDone, ValidationActivity::logError);
    }

    /**
     * Passes ignored on to bindRetryAction as reCapture.
     */
    private void finishAnimation(boolean showResult,
                                 boolean ignored,
                                 Runnable retryFunction,
                                 boolean removeHelp) throws Exception {
        int next = flowToggle + 69;
        flowCounter = next % 128;
        bindRetryAction(showResult, ignored, retryFunction, removeHelp);
        next = flowCounter + 1;
        flowToggle = next % 128;
    }

    private static int cipherSeed;
    private static long cipherMask;
    private Button confirmButton;
    /**
     * Last snapped orientation the rotating frame was turned to; onOrientationChanged compares
     * against it and updates it.
     */
    int currentOrientation;
    private View hintView;
    private TextView attemptsText;
    FrameLayout rotatingFrame;
    private LinearLayout footerLayout;

    /**
     * After a failed attempt, the screen is set up to capture again: the side title for the phase,
     * a validation restart, the footer, the camera UI and TalkBack focus through case 10. The
     * callback runs last, whether the attempt succeeded or not.
     */
    private void resumeAfterFeedback(Runnable callback, boolean wasSuccess) {
        if ((!wasSuccess ? 38 : 16) != 16) {
            int next = flowCounter + 39;
            flowState = next % 128;
            int parity = next % 2;
            switch (getValidationPhase()) {
                case SCAN_ID_BACK:
                    setTitleTextAndVisibility(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_show_back);
                    break;
                default:
                    {
                        setTitleTextAndVisibility(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_show_front);
                        int step = flowState + 63;
                        flowCounter = step % 128;
                        int stepParity = step % 2;
                        break;
                    }
            }
            startValidation();
            setFooterVisible(true);
            setCameraUIVisibility(true);
            dispatchCall(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
            int after = flowCounter + 29;
            flowState = after % 128;
            int afterParity = after % 2;
        }
        callback.run();
    }

    /**
     * One-second pause between showing a failure and binding its retry button.
     */
    private static ObservableSource<Long> delayOneSecond(Long tick) throws Exception {
        int next = flowState + 117;
        flowCounter = next % 128;
        Observable<Long> observable;
        if ((next % 2 == 0 ? 55 : 96) != 96) {
            observable = Observable.timer(1000L, TimeUnit.MILLISECONDS);
            try {
                int unused = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = Observable.timer(1000L, TimeUnit.MILLISECONDS);
        }
        return observable;
    }

    /**
     * Show feedback on attempt validation
     *
     * @param callback   callback to notify feedback is dismissed with result
     * @param wasSuccess whether or not document scan was successful
     */
    @SuppressLint("CheckResult")
    private void showFeedback(Runnable callback, boolean wasSuccess) {
        int next = flowState + 43;
        flowCounter = next % 128;
        int parity = next % 2;
        ValidationPhase validationPhase = getValidationPhase();
        // Document scans show no attempts panel.
        if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            return;
        }

        int attemptsRemaining;
        // Only the ID phases have attempt counters; passport and the other phases show 0.
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_ID_FRONT_FALLBACK:
                attemptsRemaining = mBaseValidationPresenter.getFrontIdScanAttemptsRemaining();
                break;
            case SCAN_ID_BACK:
                {
                    attemptsRemaining = mBaseValidationPresenter.getBackIdScanAttemptsRemaining();
                    int step = flowState + 51;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    break;
                }
            default:
                attemptsRemaining = 0;
                break;
        }

        setFeedbackHidden(false);
        // Capture-only mode skips the attempts text. getQuantityString picks the plural form from
        // the count, for example "one" for 1 and "other" for 3.
        if ((!IncodeWelcome.getInstance().isCaptureOnlyMode() ? 1 : 0) == 1) {
            attemptsText.setText(getResources()
                    .getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_validation_attempts_remaining,
                            attemptsRemaining, Integer.valueOf(attemptsRemaining)));
            setAttemptsVisible(true);
            int step = flowState + 43;
            flowCounter = step % 128;
            int stepParity = step % 2;
        }

        ValidationActivity activity = this;
        // Replaces the listener of the shared try-again button.
        confirmButton.setOnClickListener(view -> activity.handleFeedbackDismiss(callback, wasSuccess, view));
    }

    /**
     * Opens the review screen for a result, with the shared-element bundle from createBundle; its
     * answer comes back through onActivityResult.
     */
    private void startReview(DocumentType type) throws Exception {
        int next = flowState + 21;
        flowCounter = next % 128;
        int parity = next % 2;
        ReviewPhotoActivity.startForResult(this, type, createBundle());
        int after = flowState + 107;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The keys sum to 6, so this reads cameraPreview through case 6; the time-based third key does
     * not affect which case runs.
     */
    static CameraPreview cameraPreviewOf(ValidationActivity activity) {
        return (CameraPreview) dispatchCall(new Object[]{activity}, 1478679850, -1478679844, (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 3, so this runs onSuccessTick, which only steps the counters.
     */
    private static void handleTick(Long tick) throws Exception {
        dispatchCall(new Object[]{tick}, -945915674, 945915677, (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 1, so this runs layoutTriggerImage with these two values as width and
     * height.
     */
    private void applyValues(int first, int second) {
        dispatchCall(new Object[]{this, Integer.valueOf(first), Integer.valueOf(second)}, -1730449165, 1730449166, first);
    }

    /**
     * Case 4 returns an Action that runs the empty runDelayedAction.
     */
    private static Object createDelayedAction(Object[] args) {
        int next = flowCounter + 91;
        flowState = next % 128;
        int parity = next % 2;
        Action action = () -> runDelayedAction();
        int after = flowState + 17;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 63 : 0) != 63) {
            return action;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void initCipherKeys() {
        cipherSeed = 1270198724;
        cipherMask = -1004667468234814534L;
    }

    /**
     * The keys sum to 11, so this returns mBaseValidationPresenter.
     */
    static BaseValidationPresenter presenterOf(ValidationActivity activity) {
        return (BaseValidationPresenter) dispatchCall(new Object[]{activity}, -206387789, 206387800,
                (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    // Members the pieces call and none of them holds, written from their callers.

    private void retake() {
        // Each document type restarts its own phase; any type not listed falls back to a document
        // rescan.
        switch (getDocumentType()) {
            case FRONT_ID:
                scanAgainFront();
                break;
            case BACK_ID:
                scanAgainBack();
                break;
            case PASSPORT:
                scanAgainPassport();
                break;
            default:
                scanAgainDocument();
                break;
        }
    }

    private void resetViews() {
        retake();
    }

    private void runDeferredStep() {
        retake();
    }

    private Runnable getModuleRunnable() {
        return this::retake;
    }

    private Runnable createRetakeAction() {
        return this::retake;
    }

    private Runnable createRetryAction() {
        return this::retake;
    }

    private Runnable createCancelAction() {
        return this::cancelCapture;
    }

    private Runnable createDismissAction() {
        return this::cancelCapture;
    }

    private Runnable createContinueAction() {
        return this::cancelCapture;
    }

    /**
     * true closes the screen; false moves past the current phase.
     */
    private Runnable createSkipAction(boolean skipBackIdCapture) {
        return skipBackIdCapture ? this::closeScreen : this::skipCurrentValidationPhase;
    }

    private Action createIdAction() {
        return this::skipCurrentValidationPhase;
    }

    private Action createPassportAction() {
        return this::skipCurrentValidationPhase;
    }

    private void applyTheme() {
        skipCurrentValidationPhase();
    }

    // The validated back side's result is already published by the presenter.
    private static void runDelayedAction() {
    }

    private static void onActionCompleted() {
    }

    private void onDocumentValidationCompleted(DocumentValidationResult result) {
        // Publishes the result on the document-validation bus of the SDK singleton.
        IncodeWelcome.getInstance().getDocumentValidationBus().onNext(result);
    }

    private void closeScan() {
        closeScreen();
    }

    private void restoreCaptureViews() {
        setCameraUIVisibility(true);
    }

    private void resetPreviewViews() {
        previewImage.setImageDrawable(null);
    }

    private void resetUploadViews() {
        setUploadProgressVisible(false);
    }

    private void prepareReview() throws Exception {
        waitForRoundedImageSaved();
    }

    private void prepareNextStep() {
        hideFeedback();
    }

    private void setupCameraUi() {
        setCameraUIVisibility(true);
    }

    // The pieces name the layout's views under several fields: each points at the view bindViews found.
    private void initializeViews() {
        // hideFeedbackRunnable is built here, so showFeedback must not run before initializeViews
        // has run.
        hideFeedbackRunnable = feedbackViewRunnable();
        rootLayout = cameraFeedbackAndPhotoReviewContainer;
        rootView = rootContainer;
        transitionRoot = shimmerLayout;
        overlayFrame = overlayContainer;
        frameImage = previewImage;
        borderView = previewImage;
        contentFrame = previewContainer;
        messageText = feedbackMessageText;
        messageView = feedbackMessageText;
        hintText = secondaryMessageText;
        titleText = uploadFailedDescText;
        statusText = uploadDescText;
        progressLayout = uploadProgressContainer;
        uploadProgressLayout = uploadProgressContainer;
        progressBar = uploadProgressBar;
        helpLayout = idCaptureHelpContainer;
        secondaryHelpLayout = documentScanHelpContainer;
        helpButton = needHelpButton;
        attemptsText = attemptsRemainingText;
        confirmButton = tryAgainButton;
        actionButton = tryAgainButton;
        triggerFrame = feedbackContainer;
        // The cast requires feedbackView to be a LinearLayout in the layout.
        buttonBar = (LinearLayout) feedbackView;
        resultIcon = titleIcon;
        resultContainer = titleContainer;
    }

    private void updateFeedbackView() {
        hideFeedbackWithTransition();
    }

    private void runCheck() {
        updateVisibilityForPhase(true);
    }

    private void runLayoutCheck() {
        initShutterButtonPosition();
    }

    private void applySpacing() {
        initShutterButtonPosition();
    }

    private void applyDelayedState(boolean enabled) {
        setShutterEnabled(enabled);
    }

    private void updateOverlay(boolean visible) {
        setOverlayVisible(visible);
    }

    private void scheduleRetry(boolean showHint) {
        // true shows feedback and false hides it; validation restarts in both cases.
        setFeedbackHidden(!showHint);
        startValidation();
    }

    private void setFeedbackHidden(boolean hidden) {
        feedbackContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void setHeaderVisible(boolean visible) {
        titleContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setTitleVisible(boolean visible) {
        titleContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setTitleTextAndVisibility(@StringRes int textResId) {
        messageText.setText(textResId);
        setTitleVisible(true);
    }

    private void setFooterVisible(boolean visible) {
        // The footer here is the need-help button.
        setCaptureControlsVisible(visible);
    }

    private void setAttemptsVisible(boolean visible) {
        attemptsRemainingText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setCaptureControlsVisible(boolean visible) {
        needHelpButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setControlsEnabled(boolean enabled) {
        needHelpButton.setEnabled(enabled);
        shutterButton.setEnabled(enabled);
    }

    private void setHintsEnabled(boolean enabled) {
        hintText.setEnabled(enabled);
    }

    private void setScanningActive(boolean scanning) {
        if (scanning) {
            startValidation();
        } else {
            stopValidation();
        }
    }

    private void toggleProcessing(boolean processing) {
        // Starting creates the dots if needed. Stopping also works when the dots were never
        // created.
        if (processing) {
            ensureDotAnimation();
            dotAnimation.start();
        } else if (dotAnimation != null) {
            dotAnimation.stop();
        }
    }

    private void toggleHint(boolean visible) {
        setHintVisible(visible);
    }

    private void updateCameraControls(boolean visible) {
        // The shutter shows only when the camera UI is visible and manual capture is on.
        setShutterButtonVisible(visible && mBaseValidationPresenter.isManualCaptureMode());
    }

    private void showManualCaptureUI() {
        manualCaptureInstructionsText.setVisibility(View.VISIBLE);
        setShutterButtonVisible(true);
    }

    private void hideCountdownUI() {
        countdownIcon.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
    }

    private void onCaptureBegin(Long tick) {
        // First countdown step: shows 3 with its icon; the next two steps show 2 and 1.
        countdownText.setText("3");
        countdownIcon.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
    }

    private void onCaptureProgressEarly(Long tick) {
        countdownText.setText("2");
    }

    private void onCaptureProgressMiddle(Long tick) {
        countdownText.setText("1");
    }

    private void onCaptureProgressLate(Long tick) {
        hideCountdownUI();
    }

    private void onCaptureFinishing(Long tick) {
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_autocapture_success);
    }

    private void onCaptureCompleted(Long tick) {
        // The countdown ends by pressing the shutter through the base class.
        onShutterButtonPressed();
    }

    private void showRetryHint(Runnable action, boolean isPrimaryTheme) {
        // Shows the retake title with no secondary hint, and with reCapture and retry both true.
        showHint(R.string.onboard_sdk_validation_btn_retake_photo, -1, false, true, true, action, isPrimaryTheme);
    }

    private void showHintedMessage(int titleRes, int hintRes, boolean success, boolean reCapture, boolean isRetry,
                                   Runnable action, boolean isPrimaryTheme) {
        showHint(titleRes, hintRes, success, reCapture, isRetry, action, isPrimaryTheme);
    }

    private void showHint(int titleRes, int hintRes, boolean success, boolean reCapture, boolean isRetry,
                          Runnable action, boolean isPrimaryTheme) {
        messageText.setText(titleRes);
        if (hintRes != -1) {
            hintText.setText(hintRes);
            hintText.setVisibility(View.VISIBLE);
        }
        bindRetryAction(isRetry, reCapture, action, isPrimaryTheme);
    }

    private void onFeedbackShowClick(Runnable action, boolean isPrimaryTheme, View view) {
        // Hides the action button, then resumes through resumeAfterFeedback.
        setActionVisible(false);
        resumeAfterFeedback(action, isPrimaryTheme);
    }

    private void setupAutoCapture(boolean autoCaptureEnabled) {
        // Auto capture hides the shutter and starts validation. Manual capture shows the shutter
        // and leaves validation as it is.
        setShutterButtonVisible(!autoCaptureEnabled);
        if (autoCaptureEnabled) {
            startValidation();
        }
    }

    /**
     * Watches device orientation and turns rotatingFrame by 90 degrees when the snapped
     * orientation switches between 0 and 270 while a camera preview exists.
     */
    class ValidationOrientationEventListener extends OrientationEventListener {
        private static byte[] decodeTable = null;
        private static int decodeKey = 0;
        private static int decodeCounter;
        private static int decodeState;
        private static int orientationCounter;
        private static int orientationState;
        private static long stringKey;
        /**
         * The owning activity, set in the constructor from the inner-class reference.
         */
        private ValidationActivity activity;

        static {
            initTable();
            decodeCounter = 0;
            decodeState = 1;
            orientationCounter = 0;
            orientationState = 1;
            stringKey = 399493668514026337L;
        }

        public ValidationOrientationEventListener(Context context) {
            super(context);
            activity = ValidationActivity.this;
        }

        // Decodes an encoded string into out[0].
        private static void decode(String input, int key, Object[] out) {
            int counter = decodeCounter;
            int next = counter + 105;
            decodeState = next % 128;
            int parity = next % 2;
            Object source;
            if ((input != null ? 67 : 18) != 18) {
                counter += 69;
                decodeState = counter % 128;
                int counterParity = counter % 2;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            // CipherState.transform yields a buffer whose first four chars serve as a key. Each
            // later char is XORed with the key char at position % 4 and passed, with its index and
            // stringKey, to a reflected step.
            char[] decoded = CipherState.transform(stringKey ^ 0x302514204edeeaaaL, chars, key);
            state.position = 4;
            while (true) {
                int position = state.position;
                // As in the other decoders, this loop depends on the reflected second step to
                // advance state.position.
                if ((position < decoded.length ? 99 : 80) == 80) {
                    break;
                }
                int step = decodeState + 61;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                int index = state.index = position - 4;
                long value = decoded[position] ^ decoded[position % 4];
                long indexValue = index;
                long keyValue = stringKey;
                Throwable failure;
                invoke: {
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = indexValue;
                        args[0] = value;
                        cache = LayoutInfo.methodCache;
                        Object method = cache.get(691594898);
                        if (method == null) {
                            Class target = (Class) LayoutInfo.resolveClass((char) (53942
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16)), KeyEvent.getDeadChar(0, 0) + 751,
                                    TextUtils.indexOf("", "") + 65);
                            byte seed = (byte) 0;
                            byte seedNext = (byte) (seed + 1);
                            Object[] nameOut = new Object[1];
                            buildMethodName(seed, seedNext, (byte) (seedNext - 1), nameOut);
                            String name = (String) nameOut[0];
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = target.getMethod(name, types);
                            cache.put(691594898, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(-252687825);
                        if (method == null) {
                            Class target = (Class) LayoutInfo.resolveClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                    (android.os.Process.myPid() >> 22) + 3208,
                                    31 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte seed = (byte) 0;
                            byte seedSame = (byte) seed;
                            Object[] nameOut = new Object[1];
                            buildMethodName(seed, seedSame, (byte) seedSame, nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-252687825, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }
            // The four key chars are left out of the result.
            out[0] = new String(decoded, 4, decoded.length - 4);
        }

        private static void buildMethodName(int offset, short start, int count, Object[] out) {
            byte[] table = decodeTable;
            // The length is 3 * count + 1, so a count of 0 gives one byte, start + 115, and the
            // table is not read.
            int length = count * 3 + 1;
            int current = start + 115;
            int tableIndex = 3 - offset * 2;
            byte[] bytes = new byte[length];
            int written;
            if (table == null) {
                current += length;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                int nextWritten = written + 1;
                bytes[written] = (byte) current;
                tableIndex++;
                if (nextWritten == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                current += table[tableIndex];
                written = nextWritten;
            }
        }

        static void initTable() {
            decodeTable = new byte[]{};
            decodeKey = 139;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // ORIENTATION_UNKNOWN, reported while the device lies flat, is ignored.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            // The raw angle is snapped, with the current orientation passed along.
            int newOrientation = OrientationUtils.snapOrientation(orientation, activity.currentOrientation);
            update: {
                // Only 270 and 0 lead to any action, and only while a preview exists; 90 and 180
                // are ignored.
                if ((ValidationActivity.cameraPreviewOf(activity) != null ? 22 : 28) == 22) {
                    if (newOrientation != 270) {
                        int step = orientationCounter + 15;
                        orientationState = step % 128;
                        int stepParity = step % 2;
                        if (newOrientation != 0) {
                            break update;
                        }
                    }
                    // A change is animated once. Toward 270 the frame turns from 0 to 90 degrees,
                    // toward 0 it turns back from 90 to 0, on a property named by decode. The new
                    // orientation is then stored.
                    if ((activity.currentOrientation != newOrientation ? 1 : 0) != 0) {
                        int step = orientationState + 5;
                        orientationCounter = step % 128;
                        int stepParity = step % 2;
                        int key = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
                        Object[] out = new Object[1];
                        decode("",
                                key, out);
                        Timber.d(((String) out[0]).intern(), newOrientation);
                        if (newOrientation == 270) {
                            FrameLayout frame = activity.rotatingFrame;
                            int propertyKey = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
                            Object[] propertyOut = new Object[1];
                            decode("", propertyKey, propertyOut);
                            ObjectAnimator animator = ObjectAnimator.ofFloat(frame, ((String) propertyOut[0]).intern(),
                                    new float[]{0.0F, 90.0F});
                            AnimatorSet set = new AnimatorSet();
                            set.play(animator);
                            set.start();
                        } else if (newOrientation == 0) {
                            FrameLayout frame = activity.rotatingFrame;
                            int propertyKey = -TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] propertyOut = new Object[1];
                            decode("", propertyKey, propertyOut);
                            ObjectAnimator animator = ObjectAnimator.ofFloat(frame, ((String) propertyOut[0]).intern(),
                                    new float[]{90.0F, 0.0F});
                            AnimatorSet set = new AnimatorSet();
                            set.play(animator);
                            set.start();
                            int after = orientationState + 95;
                            orientationCounter = after % 128;
                            int afterParity = after % 2;
                        }
                        activity.currentOrientation = newOrientation;
                    }
                }
            }
            int next = orientationState + 15;
            orientationCounter = next % 128;
            if (next % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
