package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import disposables.DisposableBag;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import java.lang.reflect.Method;
import java.util.Map;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static int auxState;
    private static int auxSeed;
    private static int flowState;
    private static int flowSeed;
    private ViewGroup helpLayout;
    private ViewGroup secondaryHelpLayout;
    int screenState;
    private boolean uploadProgressVisible;
    private int stepIndex;
    DisposableBag disposableBag;
    @Nullable
    private ProgressBar progressBar;
    TextView hintText;
    FrameLayout containerLayout;
    private Animation animation;
    private LinearLayout contentLayout;
    private ValidationOrientationEventListener orientationListener;
    protected ValidationPresenter presenter;

    @Override
    public void initializeUiViews() {
        int step = flowSeed + 101;
        flowState = step % 128;
        int parity = step % 2;
        super.initializeUiViews();
        setUpViews();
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
        int step = flowState + 73;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
        ValidationActivity activity = this;
        setCameraUIVisibility(false, new Transition.TransitionListener() {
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
                        Timber.q(((String) holder[0]).intern());
                    } else {
                        char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 54735);
                        int shift = -1325902768 - Color.blue(0);
                        Object[] out;
                        Object[] holder = out = new Object[1];
                        decodeString("",
                                mask, "", "", shift, out);
                        Timber.q(((String) holder[0]).intern());
                    }
                    int nextStep = listenerFlowState + 87;
                    listenerFlowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                } else {
                    activity.setFrameStreamingAllowed(true);
                }
                ValidationActivity.access$3700(activity).onIdealCaptureEnvironmentFound();
            }

            // Builds a reflected method name from the name table.
            private static void decodeName(short lengthSeed, short startSeed, byte offsetSeed, Object[] out) {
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
                ValidationPhase phase = ValidationPhase.SCAN_DOCUMENT;
                ValidationPhase validationPhase = activity.getValidationPhase();
                int fallback = 0;
                if ((phase != validationPhase ? 0 : 1) == 0) {
                    int step = listenerFlowState + 49;
                    listenerFlowSeed = step % 128;
                    int parity = step % 2;
                    Single<Integer> idealCaptureEnvironmentTestSingle = ValidationActivity.access$4300(activity)
                            .getIdealCaptureEnvironmentTestSingle();
                    activity.disposableBag.add(idealCaptureEnvironmentTestSingle.subscribeOn(Schedulers.c())
                            .subscribe(result -> onIdealCaptureResult(result), Timber::h));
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
                    decoded[position] = (char) (int) (current ^ dataChars[position] ^ (keyLong ^ 0xd514d671eb09a2faL)
                            ^ (int) (keyInt ^ 0xd514d671eb09a2faL)
                            ^ (char) (int) (keyChar ^ 0xd514d671eb09a2faL));
                    state.index = position + 1;
                }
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
}
