package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    // Shared branch counters; the parity of each update picks the path taken.
    private static int eventState;
    private static int rotationIndex;

    private DotAnimation dotAnimation;

    Button shutterButton;
    private ViewGroup overlayGroup;
    private FrameLayout frameContainer;
    private ViewGroup contentGroup;
    private LinearLayout progressLayout;
    private Runnable onNewFaceDetected;
    private int horizontalPadding;
    private Animation animation;

    private ImageView previewImage;
    private int fullSize;

    private TextView titleText;
    private TextView subtitleText;
    private View feedbackView;
    private boolean feedbackVisible = false;

    protected ValidationPresenter presenter;
    int attemptCount;
    private int retryCount;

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
        if (nFrames < 0) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(nFrames, null, null);
            eventState = (rotationIndex + 117) % 128;
            return result;
        }

        byte[] frame = cameraPreview.getLastCompleteFrameBytes();
        if (frame == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }
        Bitmap bitmap = cameraPreview.getSinglePreviewFrameSynchronous(frame);
        BaseValidationPresenter.IdValidationResult result = basePresenter.getIdValidationResult(bitmap, false);

        if (basePresenter.isManualCaptureMode()) {
            IdealEnvironmentTestResult testResult = new IdealEnvironmentTestResult(getManualCaptureResultCode(result), bitmap, getSourceName());
            rotationIndex = (eventState + 83) % 128;
            return testResult;
        } else {
            return new IdealEnvironmentTestResult(getAutoCaptureResultCode(result), bitmap, getSourceName());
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
        dispatch(new Object[]{this, Boolean.FALSE}, 2059415685, -2059415678, System.identityHashCode(this));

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

        float ratio = hasSize ? (float) captureImage.getWidth() / captureImage.getHeight() : 0.75f;
        int width = getScreenWidth() - (retryCount * 2 + horizontalPadding * 2);
        if (ratio < 0.75f) {
            eventState = (rotationIndex + 113) % 128;
            width = (int) (width * (ratio / 0.75f));
        }

        float scaleFactor = hasSize ? (float) captureImage.getWidth() / width : 1.0f;
        int paddingSize = (int) ((fullSize - horizontalPadding) * scaleFactor);

        int widthWithPadding = horizontalPadding * 2 + width;
        int heightWithPadding = (int) (width / ratio) + horizontalPadding * 2;

        RoundedCorners corner = new RoundedCorners(Math.max(paddingSize, 1));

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
                        presenter.saveRoundedImage(incodeWelcomeRepository.getImagesDirectory(), getDocumentType(), ((BitmapDrawable) resource).getBitmap());
                        return false;
                    }
                })
                .into(previewImage);

        previewImage.post(() -> {
            animatePreview(widthWithPadding, heightWithPadding);
        });
    }

    @Override
    public Camera getCamera() {
        eventState = (rotationIndex + 29) % 128;
        if (eventState % 2 != 0) {
            throw null;
        }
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
        switch (getValidationPhase()) {
            case FRONT_ID:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case PASSPORT:
                break;
            case BACK_ID:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case DOCUMENT:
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

    @NonNull
    private Runnable createFeedbackRunnable() {
        return (Runnable) dispatch(new Object[]{this}, -1989931672, 1989931691, System.identityHashCode(this));
    }

    private String getSourceName() {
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
        dotAnimation.stopAnimation();
        setCameraUIVisibility(true);
        rotationIndex = (eventState + 21) % 128;
    }

    private void refreshCameraState() {
        dispatch(new Object[]{this}, -1460135473, 1460135475, System.identityHashCode(this));
    }

    private Runnable getFeedbackRunnable() {
        rotationIndex = (eventState + 33) % 128;
        if (rotationIndex % 2 != 0) {
            return (Runnable) dispatch(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this));
        }
        Runnable runnable = (Runnable) dispatch(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this));
        throw new ArithmeticException("/ by zero");
    }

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
        super.enteredManualCaptureMode();
        Object[] objArr = new Object[1];
        decodeCharsByShift(false, Long.signum(SystemClock.elapsedRealtimeNanos()) + 26, "",
                android.os.Process.getGidForName("") + 32, 262 - (ViewConfiguration.getScrollDefaultDelay() >> 16), objArr);
        Timber.d(((String) objArr[0]).intern());
        hideFeedback();
        showManualCaptureUI();
        dispatch(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
        rotationIndex = (eventState + 73) % 128;
        if (rotationIndex % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void hideAutocaptureUI() {
        rotationIndex = (eventState + 75) % 128;
        super.hideAutocaptureUI();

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
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterButton.getLayoutParams();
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
        initShutterButtonPosition();
        updateCaptureState(true);
        rotationIndex = (eventState + 125) % 128;
    }
}
