package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.TransitionManager;
import androidx.transition.l_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import rx.DisposableBag;

import transitions.SharedElementOptions;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    private static byte[] stringTable = null;
    private static int xorSeed = 0;
    // Branch-selection counters: the parity of each sum picks the path taken.
    private static int rotationIndex;
    private static int eventState;

    private ShimmerFrameLayout shimmerLayout;
    private ViewGroup rootContainer;
    private ConstraintLayout cameraFeedbackAndPhotoReviewContainer;
    TextView manualCaptureInstructionsText;

    private FrameLayout overlayContainer;
    private FrameLayout overlayView;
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
    private Button needHelpButton;
    private Button manualCaptureHelpButton;
    private TextView uploadFailedDescText;
    private TextView secondaryMessageText;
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

    DisposableBag disposableBag;

    private DotAnimation dotAnimation;
    protected ValidationPresenter validationPresenter;
    private int previewMarginHorizontal;
    private int previewFrameThickness;
    private int roundedRectangleOuterRadius;
    private boolean feedbackVisible = false;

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

    private Bundle createBundle() {
        int counter = eventState + 61;
        rotationIndex = counter % 128;
        if (counter % 2 == 0) {
            Bundle bundle = SharedElementOptions.from(this).addSharedElement(previewImage).toBundle();
            counter = eventState + 115;
            rotationIndex = counter % 128;
            if (counter % 2 != 0) {
                int divideByZero = 68 / 0;
            }
            return bundle;
        }
        SharedElementOptions.from(this).addSharedElement(previewImage).toBundle();
        throw null;
    }

    private void setFeedbackVisible(Runnable runnable, boolean visible, View topView) {
        handleFeedbackCallback(runnable, visible);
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

    private void hideFeedbackViews(Runnable runnable, boolean shouldClearFeedback, View topView) {
        rotationIndex = (eventState + 75) % 128;
        handleFeedbackCallback(runnable, shouldClearFeedback);
        if (!shouldClearFeedback) {
            titleContainer.setVisibility(View.GONE);
            secondaryMessageText.setVisibility(View.GONE);
            setHeaderVisible(false);
            rotationIndex = (eventState + 57) % 128;
        }
    }

    private void handleFeedbackDismiss(Runnable runnable, boolean shouldClearFeedback, View topView) {
        int counter = eventState + 57;
        rotationIndex = counter % 128;
        if (counter % 2 == 0) {
            handleFeedbackCallback(runnable, shouldClearFeedback);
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
        handleFeedbackCallback(runnable, shouldClearFeedback);
        throw null;
    }

    private void onShutterClick(View view) {
        rotationIndex = (eventState + 65) % 128;
        ViewExtensionsKt.preventDoubleClick(shutterButton);
        setCaptureControlsVisible(false);
        super.onShutterButtonPressed();
        eventState = (rotationIndex + 59) % 128;
    }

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

    private void onHelpContinueClick(View view) {
        eventState = (rotationIndex + 113) % 128;
        onBtnHelpContinue();
        int counter = rotationIndex + 115;
        eventState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private void onTryAgainClick(View view) {
        int counter = rotationIndex + 101;
        eventState = counter % 128;
        dispatch(new Object[]{this}, -1313232482, 1313232498, System.identityHashCode(this));
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        return (WindowInsetsCompat) dispatch(new Object[]{this, view, insetsCompat}, 1653493630, -1653493612,
                System.identityHashCode(this));
    }

    private static void advanceEventState() throws Exception {
        eventState = (rotationIndex + 25) % 128;
    }

    private static Object applyWindowInsets(Object[] arguments) {
        ValidationActivity activity = (ValidationActivity) arguments[0];
        View view = (View) arguments[1];
        WindowInsetsCompat insets = (WindowInsetsCompat) arguments[2];
        int counter = eventState + 41;
        rotationIndex = counter % 128;
        ViewCompat.g(activity.idCaptureHelpContainer, insets);
        ViewCompat.g(activity.documentScanHelpContainer, insets);
        ViewCompat.g(activity.idCaptureErrorContainer, insets);
        ViewCompat.g(activity.passportCaptureErrorContainer, insets);
        if (counter % 2 != 0) {
            int divideByZero = 43 / 0;
        }
        return insets;
    }

    private void onNeedHelpRequested() {
        dispatch(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
    }

    private void hideFeedbackWithTransition() {
        TransitionManager.beginDelayedTransition(feedbackContainer, new l_2().addTarget(feedbackView));
        feedbackView.setVisibility(View.GONE);
        feedbackVisible = false;
        int counter = rotationIndex + 37;
        eventState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private void updateVisibilityForPhase(boolean visible) {
        ValidationPhase phase = getValidationPhase();
        if (phase != ValidationPhase.SCAN_ID_FRONT) {
            eventState = (rotationIndex + 83) % 128;
        }
        if (!((phase != ValidationPhase.SCAN_ID_FRONT)
                && phase != ValidationPhase.SCAN_ID_BACK)) {
            setTitleVisible(visible);
            rotationIndex = (eventState + 41) % 128;
        }
        if (PreviewView.isManualCaptureMode()) {
            setShutterButtonVisible(visible);
        }
        setCaptureControlsVisible(visible);
    }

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
        int padding = (int) (getScreenDensity() * 20.0F);
        dotAnimation.setPadding(padding, padding, padding, padding);
        previewContainer.addView(dotAnimation, previewImage.getLayoutParams());
    }

    @NonNull
    private Runnable layoutParamsCheckRunnable() {
        rotationIndex = (eventState + 13) % 128;
        Runnable runnable = () -> runLayoutCheck();
        rotationIndex = (eventState + 89) % 128;
        return runnable;
    }

    private void dispatchRefresh(Long argument) throws Exception {
        int counter = eventState + 9;
        rotationIndex = counter % 128;
        dispatch(new Object[]{this}, 1483479981, -1483479973, System.identityHashCode(this));
        if (counter % 2 != 0) {
            throw null;
        }
        rotationIndex = (eventState + 59) % 128;
    }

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
        centralProgressBar = findViewById(R.id.centralProgressBar);
        shutterButton = findViewById(R.id.btnShutter);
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

    static void initStringTable() {
        stringTable = new byte[]{};
        xorSeed = 242;
    }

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

    private void waitForRoundedImageSaved() throws Exception {
        int counter = eventState + 1;
        rotationIndex = counter % 128;
        validationPresenter.waitUntilRoundedImageSaved();
        if (counter % 2 != 0) {
            int divideByZero = 85 / 0;
        }
        eventState = (rotationIndex + 45) % 128;
    }

}
