package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;

import support.DisposableBag;
import support.Observer2;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.subjects.PublishSubject;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static long seedValue;
    private static char[] decodedChars;
    private static int decodeSlotA;
    private static int decodeSlotB;
    private static int xorKeyA;
    private static int xorKeyB;

    // Fills the encoded character table.
    static {
        try {
            initStatics();
            decodeSlotA = 0;
            decodeSlotB = ((decodeSlotA + 1) ^ 0) | (0 & (decodeSlotA + 1));
            xorKeyA = 0;
            xorKeyB = ((xorKeyA + 1) ^ 0) | (0 & (xorKeyA + 1));
            String rawString = "";
            char[] buffer = new char[1133];
            ByteBuffer.wrap(rawString.getBytes("ISO-8859-1")).asCharBuffer().get(buffer, 0, 1133);
            decodedChars = buffer;
            seedValue = 5764993886443214574L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final SelfieContract.View view;

    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private final DisposableBag disposables;
    private final DisposableBag pendingDisposables;
    private final boolean isAutoCapture;
    private final float minFaceRatio;
    private final float maxFaceRatio;
    private final float minBrightness;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private FacePositionConstraint facePositionConstraint;
    private Intent sourceIntent;

    private int frameIndex;
    private int validationPhase;
    private boolean isFaceDetected;

    private boolean isApproved;
    private boolean permissionGranted;
    private String selectedKey;

    private PublishSubject<Bitmap> frameSubject;
    private AtomicInteger atomicFrameCount;
    private boolean shouldSaveLayer = true;

    private LinkedList<SelfieScanFrameLogs.FramesData> framesData;
    private Observer2 selfieObserver;
    private Observer2 completionObserver;
    private Integer retryCount;

    private boolean isProcessing;
    private volatile FaceProcessingUtils.DetectionData latestDetection;

    private FaceProcessingUtils.FaceProcessingState lastFaceState;

    private float faceScale;
    private final static byte[] fallbackBytes = null;
    private final static int fallbackOffset = 0;
    private ArrayList<String> processingEvents;
    private FaceProcessingUtils.FaceProcessingState previousFaceState;
    private boolean isCapturing;
    private long lastFrameTime;
    private int frameCounter = 0;
    private Boolean cachedFlag;

    private Boolean cachedResult;

}
