package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import actions.ActivityAction;
import disposal.DisposableBag;
import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    private static int rotationIndex;
    private static int eventState;

    // UI components
    private ConstraintLayout rootLayout;
    private FrameLayout previewContainer;
    private ImageView iconView;
    private TextView titleText;
    private TextView statusText;
    @Nullable
    private ProgressBar infoPanel;
    private ProgressBar loadingProgress;

    // Help views
    private TextView helpSubtext1, helpSubtext2, helpSubtext3, helpSubtext4;

    private FrameLayout overlayContainer;
    private DotAnimation dotAnimation;
    DisposableBag disposables;
    private ValidationOrientationEventListener orientationListener;
    private Animation enterAnimation;
    private Animation animation;
    private LinearLayout summaryLayout;
    protected ValidationPresenter presenter;

    @Override
    public void onResume() {
        super.onResume();
        orientationListener.enable();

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
        switch (i % 2 != 0 ? '[' : 'J') {
            case '[':
                setFeedbackHidden(true);
                break;
            default:
                setFeedbackHidden(false);
        }
        setUploadProgressVisible(true);
    }

    @Override
    public void onValidationStateChanged(ValidationState validationState) {
        int i = eventState + 113;
        rotationIndex = i % 128;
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
            case SCANNING:
            case MULTIFRAME_WAITING:
            case NO_INTERNET:
            case GENERATE_TEXT:
                this.statusText.setText(R.string.onboard_sdk_validation_on_server_in_progress);
                talkBackAccessibilityText(R.string.onboard_sdk_validation_on_server_in_progress);
                return;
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
            case ID_IS_GOLDEN:
                showActionMessage(createIdAction(), R.string.onboard_sdk_validation_front_id_validated);
                return;
            case GLARE:
                showMessageWithHint(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, createRetakeAction());
                return;
            case SHARPNESS:
                showMessageWithHint(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint, createRetakeAction());
                return;
            case SHADOW:
                showMessageWithAction(R.string.onboard_sdk_validation_shadow_failed, createRetakeAction());
                return;
            case NO_FACE:
                showMessageWithAction(R.string.onboard_sdk_validation_front_id_no_face, createRetakeAction());
                return;
            case ID_READABILITY:
                showMessageWithHint(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, createRetakeAction());
                return;
            case CLASSIFIER:
                showMessageWithAction(R.string.onboard_sdk_validation_classification_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case FAILURE:
                showMessageWithAction(R.string.onboard_sdk_validation_capture_failed_title, createRetakeAction());
                return;
            case OPTIONAL_CAPTURE_FRONT: {
                boolean z2 = scanSession.getIdScanResult().skipBackIdCapture;
                showCaptureMessage(R.string.onboard_sdk_validation_classification_failed, false, true, createSkipAction(z2), z2);
                return;
            }
            case SKIPPABLE_CAPTURE:
                showFeedback(ValidationFeedback.SKIP_PHASE);
                return;
            case UPLOADING:
                showFeedback(ValidationFeedback.UPLOAD_STARTED);
                return;
            case FRONT_GLARE:
                showMessageWithHint(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_SHARPNESS:
                showMessageWithHint(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_SHADOW:
                showMessageWithAction(R.string.onboard_sdk_validation_shadow_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_READABILITY:
                showMessageWithHint(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case FRONT_FAILURE:
                showMessageWithAction(R.string.onboard_sdk_validation_classification_failed, createCancelAction());
                return;
            case PASSPORT_FRONT_CAPTURE_FAILURE:
                showMessageWithAction(R.string.onboard_sdk_validation_capture_failed_title,
                        (Runnable) dispatchCall(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this)));
                return;
            case PASSPORT_BACK_CAPTURED:
                showActionMessage((ActivityAction) dispatchCall(new Object[0], 833085796, -833085792, (int) System.currentTimeMillis()),
                        R.string.onboard_sdk_validation_back_id_validated);
                return;
            case OPTIONAL_CAPTURE_BACK: {
                showCaptureMessage(R.string.onboard_sdk_validation_classification_failed, false, true,
                        (Runnable) dispatchCall(new Object[]{this}, -1989931672, 1989931691, System.identityHashCode(this)), true);
                int i22 = eventState + 47;
                rotationIndex = i22 % 128;
                return;
            }
            case NO_DOCUMENT_DETECTED:
                showMessageWithAction(R.string.onboard_sdk_validation_no_document_detected_title, createRetryAction());
                return;
            case OPTIONAL_BACK_FAILURE:
                showCaptureMessage(R.string.onboard_sdk_validation_no_document_detected_title, false, false, createDismissAction(), true);
                return;
            case PASSPORT_ID_IS_GOLDEN:
                showActionMessage(createPassportAction(), R.string.onboard_sdk_validation_passport_validated);
                return;
            case PASSPORT_GLARE:
                showMessageWithHint(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case PASSPORT_SHARPNESS:
                showMessageWithHint(R.string.onboard_sdk_validation_passport_sharpness_failed, R.string.onboard_sdk_validation_passport_sharpness_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case PASSPORT_SHADOW:
                showMessageWithAction(R.string.onboard_sdk_validation_shadow_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)));
                return;
            case PASSPORT_FAILURE:
                showMessageWithAction(R.string.onboard_sdk_validation_passport_classification_failed,
                        (Runnable) dispatchCall(new Object[]{this}, 2005072595, -2005072580, System.identityHashCode(this)));
                return;
            case OPTIONAL_PASSPORT_FAILURE:
                showCaptureMessage(R.string.onboard_sdk_validation_passport_classification_failed, false, true, createContinueAction(), true);
                return;
            case PASSPORT_CAPTURE_FAILURE: {
                showMessageWithAction(R.string.onboard_sdk_validation_capture_failed_title,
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
                showMessageWithHint(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint,
                        (Runnable) dispatchCall(new Object[]{this}, 2005072595, -2005072580, System.identityHashCode(this)));
                return;
            case ID_TYPE_UNACCEPTABLE:
                showHintedMessage(R.string.onboard_sdk_validation_id_type_unacceptable, R.string.onboard_sdk_validation_id_type_unacceptable_hint, false, true, true,
                        (Runnable) dispatchCall(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this)), false);
                return;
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
        dispatchCall(new Object[]{this, Boolean.TRUE}, 2059415685, -2059415678, System.identityHashCode(this));
        int i5 = eventState + 77;
        rotationIndex = i5 % 128;
    }

    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        setupListeners();
        initializeViews();
        TextViewUtils.applyTextStyle(this.titleText);
        this.presenter = new ValidationPresenter(this);
        this.referenceWidth = 720;
        this.referenceHeight = 1280;
        this.orientationListener = new ValidationOrientationEventListener(this);
        this.enterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.disposables = new DisposableBag();
        ViewCompat.setOnApplyWindowInsetsListener(this.rootLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return ValidationActivity.this.onApplyWindowInsets(v, insets);
            }
        });
        setupCameraUi();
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
}
