package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.annotation.SuppressLint;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.transition.TransitionManager;
import androidx.transition.g0_2;
import androidx.transition.l_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import disposables.DisposableBag;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * Allow users to take images for the ID validation
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    // Counters that drive the branch selection in the methods below
    private static int rotationIndex;
    private static int eventState;
    private ShimmerFrameLayout shimmerLayout;
    int scanCount;
    private View feedbackView;
    private ImageView topImage;
    private boolean uploadProgressVisible;
    private int retryCount;
    private Animation enterAnimation;
    private Button helpButton;
    DisposableBag disposableBag;
    private Button helpDocumentButton;
    TextView hintText;
    FrameLayout feedbackContainer;
    private TextView topText;
    private Animation animation;
    private LinearLayout uploadProgressLayout;
    private ImageView frameImage;
    private TextView subtitleText;
    private TextView messageText;
    Button shutterButton;
    private ViewGroup rootView;
    private DotAnimation dotAnimation;
    protected ValidationPresenter presenter;
    private boolean feedbackVisible = false;
    private Runnable hideFeedbackRunnable;

    @Override
    public void scanAgainDocument() {
        int next = rotationIndex + 99;
        eventState = next % 128;
        if (next % 2 != 0) {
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
        runOnUiThread(() -> activity.applyUploadProgress(progress));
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
            if ((getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown ? 54 : 52) != 52) {
                int next1 = rotationIndex + 41;
                eventState = next1 % 128;
                if ((next1 % 2 != 0 ? 76 : 41) != 76) {
                    startCountdown(timeRemaining);
                    try {
                        int dead = 17 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    startCountdown(timeRemaining);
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
        feedbackView.removeCallbacks(hideFeedbackRunnable);

        TransitionManager.endTransitions(feedbackContainer);
        TextViewUtils.clearStyle(messageText);
        TransitionManager.beginDelayedTransition(feedbackContainer, new l_2().addTarget(feedbackView));

        messageText.setText(getString(feedback.getMessageResId()));
        messageText.setCompoundDrawablesWithIntrinsicBounds(0, feedback.getDrawableResId(), 0, 0);

        feedbackView.setVisibility(View.VISIBLE);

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
        disposableBag.add(Completable.fromAction(() -> activity.prepareReview())
                .subscribeOn(Schedulers.c())
                .delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> activity.openReview(documentType)));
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
        helpDocumentButton.setOnClickListener(view -> activity.onTryAgainClick(view));

        View.OnClickListener helpIdCaptureButtonListener = view -> activity.onHelpContinueClick(view);
        findViewById(com.telrofen.welcome_sdk.R.id.btnHelpDocumentScanContinue).setOnClickListener(helpIdCaptureButtonListener);
        findViewById(com.telrofen.welcome_sdk.R.id.btnHelpIdCaptureContinue).setOnClickListener(helpIdCaptureButtonListener);

        View.OnClickListener manualCaptureListener = view -> activity.onManualCaptureClick(view);
        helpButton.setOnClickListener(manualCaptureListener);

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
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 23;
        int start = (ViewConfiguration.getTapTimeout() >> 16) + 24;
        int seed = (ViewConfiguration.getTouchSlop() >> 8) + 261;
        Object[] result;
        Object[] decoded = result = new Object[1];
        decodeString(false, length,
                "",
                start, seed, result);
        Timber.d(((String) decoded[0]).intern());
        setCaptureEnabled(false);
        closeScan();
        int next1 = rotationIndex + 113;
        eventState = next1 % 128;
        int parity1 = next1 % 2;
    }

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
        dispatch(new Object[]{value}, 440056762, -440056745, (int) System.currentTimeMillis());
    }

    private static Object handleTick(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int one = 1;
        Long value = (Long) args[1];
        int next = rotationIndex + 43;
        eventState = next % 128;
        if ((next % 2 == 0 ? 19 : 95) == 95) {
            dispatch(new Object[]{activity}, 1483479981, -1483479973, System.identityHashCode(activity));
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
        dispatch(new Object[]{activity}, 1483479981, -1483479973, System.identityHashCode(activity));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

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
        decodeString(true, length, "", start, seed, result);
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
    public void setCameraUIVisibility(boolean isVisible, g0_2.g_2 listener) {
        int next = rotationIndex + 113;
        eventState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            updateCameraControls(isVisible);
            ValidationActivity activity = this;
            rootView.post(() -> activity.applyCameraUIVisibility(listener, isVisible));
            return;
        }
        updateCameraControls(isVisible);
        ValidationActivity activity = this;
        rootView.post(() -> activity.applyCameraUIVisibility(listener, isVisible));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void onTimerElapsed(Long value) throws Exception {
        dispatch(new Object[]{this, value}, -1362030495, 1362030495, System.identityHashCode(this));
    }

    private void onCountdownTick(Long value) throws Exception {
        dispatch(new Object[]{this, value}, 1531532021, -1531532012, System.identityHashCode(this));
    }

    private void onUploadFinished(boolean keepPreview) {
        int next = eventState + 7;
        int next1 = next % 128;
        rotationIndex = next1;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) == 1) {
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

    private void runTickAction() {
        dispatch(new Object[]{this}, 1483479981, -1483479973, System.identityHashCode(this));
    }
}
