package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;
import actions.ActivityAction;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import timber.log.Timber;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * This class represents a camera activity of the document validation process (front/back sides).
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static int cipherSeed;
    private static long cipherMask;
    private static int flowState;
    private static int flowCounter;
    private Button confirmButton;
    int currentOrientation;
    private View hintView;
    private TextView attemptsText;
    private int retryCount;
    TextView subtitleText;
    FrameLayout rotatingFrame;
    private Animation animation;
    private LinearLayout footerLayout;
    private boolean feedbackVisible = false;

    private void resumeAfterFeedback(Runnable callback, boolean wasSuccess) {
        if ((!wasSuccess ? 38 : 16) != 16) {
            int next = flowCounter + 39;
            flowState = next % 128;
            int parity = next % 2;
            switch (getValidationPhase()) {
                case SHOW_BACK_DOCUMENT:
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
            dispatch(new Object[]{this}, -967637102, 967637112, System.identityHashCode(this));
            int after = flowCounter + 29;
            flowState = after % 128;
            int afterParity = after % 2;
        }
        callback.run();
    }

    private static ObservableSource delayOneSecond(Long tick) throws Exception {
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

    private static void logError(Throwable e) throws Exception {
        int next = flowState + 71;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 86 : 7) != 86) {
            int key = KeyEvent.normalizeMetaState(0) + 15013;
            Object[] out = new Object[1];
            decryptString("",
                    key, out);
            Timber.i(e, ((String) out[0]).intern());
        } else {
            int key = 7930 << KeyEvent.normalizeMetaState(1);
            Object[] out = new Object[1];
            decryptString("",
                    key, out);
            Timber.i(e, ((String) out[0]).intern());
        }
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
        if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            return;
        }

        int attemptsRemaining;
        switch (validationPhase) {
            case SHOW_FRONT_DOCUMENT:
            case SHOW_FRONT_DOCUMENT_OVERRIDE:
                attemptsRemaining = PreviewView.getFrontIdScanAttemptsRemaining();
                break;
            case SHOW_BACK_DOCUMENT:
                {
                    attemptsRemaining = PreviewView.getBackIdScanAttemptsRemaining();
                    int step = flowState + 51;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    break;
                }
            default:
                attemptsRemaining = 0;
                break;
        }

        setFeedbackVisible(true);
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
        confirmButton.setOnClickListener(view -> activity.handleFeedbackDismiss(callback, wasSuccess, view));
    }

    private void startReview(DocumentType type) throws Exception {
        int next = flowState + 21;
        flowCounter = next % 128;
        int parity = next % 2;
        ReviewPhotoActivity.startForResult(this, type, createBundle());
        int after = flowState + 107;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    static CameraPreview cameraPreviewOf(ValidationActivity activity) {
        return (CameraPreview) dispatch(new Object[]{activity}, 1478679850, -1478679844, (int) System.currentTimeMillis());
    }

    private static void handleTick(Long tick) throws Exception {
        dispatch(new Object[]{tick}, -945915674, 945915677, (int) System.currentTimeMillis());
    }

    private void applyValues(int first, int second) {
        dispatch(new Object[]{this, Integer.valueOf(first), Integer.valueOf(second)}, -1730449165, 1730449166, first);
    }

    private static Object createDelayedAction(Object[] args) {
        int next = flowCounter + 91;
        flowState = next % 128;
        int parity = next % 2;
        ActivityAction action = () -> runDelayedAction();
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

    static BaseValidationPresenter presenterOf(ValidationActivity activity) {
        return (BaseValidationPresenter) dispatch(new Object[]{activity}, -206387789, 206387800,
                (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class ValidationOrientationEventListener extends OrientationEventListener {
        private static byte[] decodeTable = null;
        private static int decodeKey = 0;
        private static int decodeCounter;
        private static int decodeState;
        private static int orientationCounter;
        private static int orientationState;
        private static long stringKey;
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
            char[] decoded = CipherState.transform(stringKey ^ 0x302514204edeeaaaL, chars, key);
            state.position = 4;
            while (true) {
                int position = state.position;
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
            out[0] = new String(decoded, 4, decoded.length - 4);
        }

        private static void buildMethodName(int offset, short start, int count, Object[] out) {
            byte[] table = decodeTable;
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
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            int newOrientation = OrientationUtils.snapOrientation(orientation, activity.currentOrientation);
            update: {
                if ((ValidationActivity.cameraPreviewOf(activity) != null ? 22 : 28) == 22) {
                    if (newOrientation != 270) {
                        int step = orientationCounter + 15;
                        orientationState = step % 128;
                        int stepParity = step % 2;
                        if (newOrientation != 0) {
                            break update;
                        }
                    }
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
