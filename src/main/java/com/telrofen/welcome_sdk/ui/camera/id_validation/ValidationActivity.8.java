package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.l_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.extensions.TransitionManagerUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;
import reactive.DisposableContainer;
import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    // Counters that drive the control-flow checks spread through the class.
    private static int flowIndex;
    private static int flowState;
    protected ValidationPresenter presenter;
    private ViewGroup rootLayout;
    private FrameLayout transitionRoot;
    private ViewGroup secondaryContainer;
    private ViewGroup scanContainer;
    private FrameLayout triggerFrame;
    private ImageView triggerImage;
    private Animation animation;
    private ImageView overlayImage;
    private TextView overlayLabel;
    private FrameLayout overlayFrame;
    FrameLayout contentFrame;
    private LinearLayout buttonBar;
    private Button actionButton;
    private ShimmerFrameLayout shimmerLayout;
    TextView hintText;
    int stateValue;
    DisposableContainer disposables;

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
        if (!allowAutoCapture) {
            dispatch(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
        }
        TransitionManagerUtils.beginDelayedTransition(rootLayout,
                isAccessibilityVoiceOverActive());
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
        dispatch(new Object[]{this, Boolean.valueOf(allowAutoCapture)}, 2059415685, -2059415678, System.identityHashCode(this));
    }

    private void animateVisibility(Transition.TransitionListener transitionListener, boolean allowAutoCapture) {
        Transition transitionSet = new l_2();
        transitionSet.addTarget(overlayFrame);
        transitionSet.setInterpolator(new AccelerateInterpolator());

        if (!(transitionListener != null)) ; else {
            transitionSet.addListener(transitionListener);
        }

        TransitionManager.beginDelayedTransition(transitionRoot, transitionSet);
        int fallbackVisibility = 59;
        int visibility = 0;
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

    private static int logResult(BaseValidationPresenter.IdValidationResult validationResult) {
        int next = flowState + 103;
        flowIndex = next % 128;
        check: {
            if (next % 2 != 0) {
                int key = 47207 >> (android.os.Process.getThreadPriority(0) >>> 62) % 21;
                Object[] decoded = new Object[1];
                decodeString("",
                        key, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] logArgs = new Object[0];
                logArgs[0] = validationResult.resultData;
                Timber.d(message, logArgs);
                if (validationResult.resultData != null) {
                    break check;
                }
            } else {
                int key = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 47207;
                Object[] decoded = new Object[1];
                decodeString("",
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
        decodeSegment(true, length,
                "",
                offset, mask, decoded);
        Timber.d(((String) decoded[0]).intern());
        int after = flowState + 111;
        flowIndex = after % 128;
        int parity = after % 2;
        return 0;
    }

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
        Runnable retryAction = () -> runSafely(action);

        TransitionManager.a(triggerFrame);
        buttonBar.setVisibility(View.GONE);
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

    private void onStepTick(Long tick) throws Exception {
        int next = flowState + 37;
        flowIndex = next % 128;
        int parity = next % 2;
        hideOverlay();
        int key = TextUtils.getCapsMode("", 0, 0) + 57131;
        Object[] decoded = new Object[1];
        decodeString("", key, decoded);
        dispatch(new Object[]{this, ((String) decoded[0]).intern()}, -1746708613, 1746708627, System.identityHashCode(this));
        int after = flowIndex + 23;
        flowState = after % 128;
        int afterParity = after % 2;
    }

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

    private void bindFeedbackHide(Runnable action, boolean isPrimaryTheme) {
        int next = flowIndex + 115;
        flowState = next % 128;
        int parity = next % 2;
        setActionVisible(true);
        actionButton.setOnClickListener(view -> onFeedbackHideClick(action, isPrimaryTheme, view));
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

    private static void onStepDone(Long tick) throws Exception {
        int next = flowState + 3;
        flowIndex = next % 128;
        int parity = next % 2;
    }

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
        activity.triggerImage.post(() -> activity.animateTrigger(width, height));
        int after = flowState + 43;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return null;
        }
        throw null;
    }

    private Long applyTriggerBackground(Long tick) throws Exception {
        TransitionManager.beginDelayedTransition(triggerFrame, new com.transitionseverywhere.a_2().setDuration(750L));
        triggerImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_light);
        int next = flowIndex + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
            return tick;
        }
        int fault = 6 / 0;
        return tick;
    }

    private void notifyMessage(String message) {
        dispatch(new Object[]{this, message}, -1746708613, 1746708627, System.identityHashCode(this));
    }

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

    private void scheduleCapture(long delayMs) {
        int next = flowIndex + 65;
        flowState = next % 128;
        int parity = next % 2;
        hideFeedback();
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_autocapture_capturing);

        long delta = delayMs / 6L;
        int key = ExpandableListView.getPackedPositionGroup(0L) + 29851;
        Object[] decoded = new Object[1];
        decodeString("", key, decoded);
        Timber.d(((String) decoded[0]).intern(), delta);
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
                .subscribe(i -> onCaptureCompleted(i), Timber::h));
        int after = flowState + 101;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return;
        }
        throw null;
    }
}
