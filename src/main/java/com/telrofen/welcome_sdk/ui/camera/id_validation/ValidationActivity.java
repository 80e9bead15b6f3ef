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
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import disposables.DisposableBag;
import functions.CheckedAction;
import java.util.HashMap;
import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    protected ValidationPresenter presenter;

    private ConstraintLayout rootLayout;

    private ViewGroup actionContainer;

    int permissionIndex;

    DisposableBag disposableBag;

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
    private Runnable onNewFaceDetected = () -> handleNewFaceDetected();
    private boolean feedbackVisible = false;
    private static byte[] stringTable = null;
    private static long configStamp;
    private static int serviceCacheCounter;
    private static final int xorSeed = 0;
    private static int callIndex;
    private static int callIndexAlt;
    private static int rotationIndex;
    private static int eventState;

    static {
        initStringTable();
        int i = 0;
        callIndex = 0;
        callIndexAlt = 1;
        rotationIndex = 0;
        eventState = 1;
        initStringKeys();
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

    private void restartCapture() {
        dispatchCall(new Object[]{this}, -521400565, 521400578, System.identityHashCode(this));
    }

    @NonNull
    private static CheckedAction createCompletedAction() {
        int i = rotationIndex + 35;
        eventState = i % 128;
        CheckedAction action;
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

    @NonNull
    private CheckedAction createCheckAction() {
        int i = rotationIndex + 9;
        eventState = i % 128;
        int i1 = i % 2;
        ValidationActivity activity = this;
        CheckedAction action = () -> activity.runCheck();
        int i2 = eventState + 65;
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
        return action;
    }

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

    private void resetPreview() {
        int i = eventState + 23;
        rotationIndex = i % 128;
        int i1 = i % 2;
        removePreview();
        updateCaptureState(false);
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

    private void cancelCapture() {
        dispatchCall(new Object[]{this}, -1313232482, 1313232498, System.identityHashCode(this));
    }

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

    @NonNull
    private static CheckedAction getCaptureAction() {
        return (CheckedAction) dispatchCall(new Object[0], 833085796, -833085792, (int) System.currentTimeMillis());
    }

    // Picks the target routine from the mixed key arguments and runs it with the packed arguments.
    public static Object dispatchCall(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        Object o = null;
        int i4 = 1;
        switch (i * 367 + i1 * 367 + (i | i1) * -366 + (~(i3 | i2) | i) * -366 + (~(i | i3 | i2) | ~(i1 | ~i)) * 366) {
            case 1:
                o = handleValidationStep(os);
                break;
            case 2:
                o = handleCaptureStep(os);
                break;
            case 3:
                o = handleOverlayStep(os);
                break;
            case 4:
                o = createCaptureAction(os);
                break;
            case 5:
                {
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
                o = handleStreamStep(os);
                break;
            case 7:
                {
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
                o = handleCaptureFinished(os);
                break;
            case 9:
                o = handleKitStep(os);
                break;
            case 10:
                {
                    ValidationActivity activity = (ValidationActivity) os[0];
                    if ((activity.isAccessibilityVoiceOverActive() ? 1 : 0) == 1) {
                        int i5 = eventState + 1;
                        rotationIndex = i5 % 128;
                        int i6 = i5 % 2;
                        if (activity.basePresenter.isManualCaptureMode()) {
                            if ((activity.manualModeButton.isAccessibilityFocused() ? 0 : i4) != 0) {
                                activity.manualModeButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                int i7 = eventState + 115;
                                rotationIndex = i7 % 128;
                                int i8 = i7 % 2;
                            }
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
                    ValidationActivity activity = (ValidationActivity) os[0];
                    int i5 = rotationIndex + 47;
                    int i6 = eventState = i5 % 128;
                    int i7 = i5 % 2;
                    BaseValidationPresenter presenter = activity.basePresenter;
                    int i8 = i6 + 39;
                    rotationIndex = i8 % 128;
                    int i9 = i8 % 2;
                    o = presenter;
                    break;
                }
            case 12:
                o = handleLayoutStep(os);
                break;
            case 13:
                {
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
                o = handlePhaseStep(os);
                break;
            case 16:
                o = handleCancelCapture(os);
                break;
            case 17:
                o = handleTextStep(os);
                break;
            case 18:
                o = handleBusStep(os);
                break;
            case 19:
                o = createThemeRunnable(os);
                break;
            default:
                {
                    ValidationActivity activity = (ValidationActivity) os[0];
                    Long l = (Long) os[1];
                    int i5 = rotationIndex + 77;
                    eventState = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = 42139 - View.getDefaultSize(0, 0);
                    Object[] os1 = new Object[1];
                    decodeString("", i7, os1);
                    Timber.d(((String) os1[0]).intern());
                    int i8 = (ViewConfiguration.getLongPressTimeout() >> 16) + 14107;
                    Object[] os2 = new Object[1];
                    decodeString("", i8, os2);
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

    private void sendHelpEvent(boolean z) {
        Event event = Event.NEED_HELP_FRONT_ID;
        Event event1 = Event.NEED_HELP_FRONT_SECOND_ID;
        Event event2 = Event.NEED_HELP_BACK_ID;
        Event event3 = Event.NEED_HELP_BACK_SECOND_ID;
        Event event4 = Event.NEED_HELP_DOCUMENT_VALIDATION;
        int i = 0;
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

        HashMap<String, Object> map = new HashMap<>();
        map.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());

        switch (getValidationPhase()) {
            case FRONT_ID:
            case FRONT_SECOND_ID: {

                EventUtils.sendScreenEvent(getRepo(), ScreenName.FRONT_ID_HELP, Modules.ID, z);
                if ((getIdCategory() == IdCategory.FIRST ? 56 : 70) != 56) {
                    EventUtils.sendEvent(getRepo(), event1, getModule(), map);
                    return;
                } else {
                    EventUtils.sendEvent(getRepo(), event, getModule(), map);
                    return;
                }
            }
            case BACK_ID: {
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
            case DOCUMENT_VALIDATION: {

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
}
