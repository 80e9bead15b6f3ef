package com.telrofen.welcome_sdk.ui.camera.id_validation;
import actions.ActivityAction;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.ui.ProgressBarAnimation;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import disposables.DisposableBag;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static final int MSG_DELAY = 750;

    // Counters driving the opaque branch checks throughout the class.
    private static int flowCounter;
    private static int flowToggle;

    DisposableBag disposables;

    protected ValidationPresenter presenter;

    private ImageView frameImage;
    private ProgressBar progressBar;
    private ImageView resultIcon;
    private TextView messageText;
    private TextView titleText;
    private Button helpButton;
    private TextView hintText;
    private TextView secondaryMessageText;
    private FrameLayout feedbackContainer;
    private DotAnimation dotAnimation;
    private boolean feedbackVisible = false;
    private View resultContainer;
    private FrameLayout contentFrame;
    private ShimmerFrameLayout shimmerLayout;
    private int retryCount;

    // region Result
    private void showResult(ActivityAction onDone, int resultTextString) {
        dotAnimation.stop();

        messageText.setText(resultTextString);
        talkBackAccessibilityText(resultTextString);

        TransitionManager.beginDelayedTransition(contentFrame, new com.transitionseverywhere.a_2().setDuration(750L));
        frameImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success);
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::applySuccessResult)
                .observeOn(Schedulers.c())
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

    private void onResultTimerFinished(Long tick) throws Exception {
        int next = flowCounter + 33;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            prepareNextStep();
            int length = 1 >> ViewConfiguration.getFadingEdgeLength() % 34;
            int offset = 119 / AndroidCharacter.getMirror('r');
            int key = 10043 / Color.green(0);
            Object[] decoded = new Object[1];
            decryptString(false, length, "", offset, key, decoded);
            dispatchCall(new Object[]{this, ((String) decoded[0]).intern()}, -1746708613, 1746708627,
                    System.identityHashCode(this));
        } else {
            prepareNextStep();
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
            int offset = 49 - AndroidCharacter.getMirror('0');
            int key = 212 - Color.green(0);
            Object[] decoded = new Object[1];
            decryptString(false, length, "", offset, key, decoded);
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

    private int resolveResultCode(BaseValidationPresenter.IdValidationResult result) {
        int next = flowCounter + 43;
        flowToggle = next % 128;
        ValidationState state = PreviewView.instance.validationState;
        float maxVolume = AudioTrack.getMaxVolume();
        int length = 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int offset = 71 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int key = TextUtils.getTrimmedLength("") + 252;
        Object[] decoded = new Object[1];
        decryptString(true, length, "", offset, key, decoded);
        Timber.d(((String) decoded[0]).intern(), result.state, state);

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
        decryptString(true, unhandledLength, "", unhandledOffset, unhandledKey, unhandled);
        Timber.d(((String) unhandled[0]).intern());

        next = flowToggle + 7;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 94 / 0;
            return 0;
        }
        return 0;
    }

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

    private static ObservableSource createDelay(Long ignore) throws Exception {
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

    private static Object onSuccessTick(Object[] args) {
        Long tick = (Long) args[0];
        int next = flowCounter + 15;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    private static void logError(Throwable e) throws Exception {
        int next = flowCounter + 117;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            int key = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15013;
            Object[] decoded = new Object[1];
            decodeString("", key, decoded);
            Timber.i(e, ((String) decoded[0]).intern());
        } else {
            int key = 7606 >>> ViewConfiguration.getWindowTouchSlop() * 62;
            Object[] decoded = new Object[1];
            decodeString("", key, decoded);
            Timber.i(e, ((String) decoded[0]).intern(), new Object[1]);
        }
    }
    // endregion

    private void updateProgress(int progress) {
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

    private void showStatus(int titleRes, Runnable cancelRescanAction) {
        int next = flowToggle + 91;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            animateStatus(titleRes, false, false, cancelRescanAction, true);
        } else {
            animateStatus(titleRes, true, true, cancelRescanAction, false);
        }
    }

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

    private void resizeFrame(int photoWidth, int photoHeight) {
        Transition transition = new androidx.transition.e_2();
        transition.setDuration(1200L);
        transition.addTarget(frameImage);
        transition.setInterpolator(new AnticipateOvershootInterpolator(0.9f));
        TransitionManager.beginDelayedTransition(contentFrame, transition);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) frameImage.getLayoutParams();
        layoutParams.width = photoWidth;
        layoutParams.height = photoHeight;
        frameImage.setLayoutParams(layoutParams);
        shimmerLayout.c();
        int next = flowToggle + 63;
        flowCounter = next % 128;
    }

    private Long applyResult(int titleRes, boolean failed, int messageRes, Long tick) throws Exception {
        int key = 44633 - Color.alpha(0);
        Object[] decoded = new Object[1];
        decodeString("", key, decoded);
        ObjectAnimator
                .ofFloat(frameImage, ((String) decoded[0]).intern(), 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(1000)
                .start();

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

        if (messageRes != -1) {
            int next = flowToggle + 37;
            flowCounter = next % 128;
            secondaryMessageText.setText(messageRes);
            secondaryMessageText.setVisibility(View.VISIBLE);
        }

        return tick;
    }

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
        decryptString(false, length, "", offset, key, decoded);
        Timber.d(((String) decoded[0]).intern());

        dotAnimation.stop();

        TransitionManager.beginDelayedTransition(contentFrame, new com.transitionseverywhere.a_2().setDuration(1000L));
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
                .observeOn(Schedulers.c())
                .<Long>flatMap(ValidationActivity::createFailureDelay)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> finishAnimation(showResult, ignored, retryFunction, removeHelp))
                .subscribe(ValidationActivity::onFailureTick, ValidationActivity::logFailureError);
    }

    private void finishAnimation(boolean showResult,
                                 boolean ignored,
                                 Runnable retryFunction,
                                 boolean removeHelp) throws Exception {
        int next = flowToggle + 69;
        flowCounter = next % 128;
        completeAnimation(showResult, ignored, retryFunction, removeHelp);
        next = flowCounter + 1;
        flowToggle = next % 128;
    }
}
