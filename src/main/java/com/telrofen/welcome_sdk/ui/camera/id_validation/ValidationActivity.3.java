package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.XorCipherState;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Unit;
import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    private static byte[] stringTable = null;
    private static int geofenceKey;
    private static long configStamp;
    private static int callIndexAlt;
    private static int callIndex;
    private static int stateCounterAlt;
    private static int stateCounter;

    private ShimmerFrameLayout shimmerLayout;
    private int retryCount;
    TextView messageView;
    private FrameLayout contentFrame;
    private LinearLayout buttonRow;
    private ImageView borderView;
    private ViewGroup rootGroup;
    private ConstraintLayout rootLayout;
    private TextView statusText;
    private TextView footerText;
    private FrameLayout secondaryFrame;
    Button actionButton;

    private void onEnterTaxIdContinueClicked(){
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int messageKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6898;
        Object[] message = new Object[1];
        decodeStringByTable("", messageKey, message);
        Timber.d(((String) message[0]).intern());
        Animation scaleInAnimation;
        final Animation slideUpAnimation;
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_slide_up_overshoot);
        scaleInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.telrofen.welcome_sdk.R.anim.onboard_sdk_scale_in);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            private static int animationState = 1;
            private static int animationStateAlt;

            @Override
            public void onAnimationStart(Animation animation) {
                int step = animationStateAlt + 41;
                animationState = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int step = animationStateAlt + 17;
                animationState = step % 128;
                int parity = step % 2;
                messageView.startAnimation(scaleInAnimation);
                messageView.setVisibility(View.VISIBLE);
                int nextStep = animationStateAlt + 67;
                animationState = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int step = animationState + 87;
                animationStateAlt = step % 128;
                int parity = step % 2;
            }
        });

        actionButton.startAnimation(slideUpAnimation);
        actionButton.setVisibility(View.VISIBLE);
        int step = stateCounter + 113;
        stateCounterAlt = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 0) {
            return;
        }
        throw null;
    }

    private Runnable printStackTrace() {
        return (Runnable) cancel(new Object[]{this}, 1012079373, -1012079361, System.identityHashCode(this));
    }

    private void providesIdCaptureKitObservable() {
        int step = stateCounter + 15;
        stateCounterAlt = step % 128;
        int parity = step % 2;
        ValidationActivity onCreate;
        onCreate = this;
        setNoNetworkSnackbarRetryAction(() -> onCreate.resume());
        int nextStep = stateCounterAlt + 69;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 63 : 23) == 23) {
            return;
        }
        throw null;
    }

    private Unit resume() {
        int step = stateCounterAlt + 25;
        stateCounter = step % 128;
        Unit unit;
        if ((step % 2 == 0 ? 85 : 25) != 25) {
            borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
            onReviewContinueClicked();
            unit = Unit.INSTANCE;
            int unused = 64 / 0;
        } else {
            borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
            onReviewContinueClicked();
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    @NonNull
    private Runnable saveLayer() {
        return (Runnable) cancel(new Object[]{this}, 2005072595, -2005072580, System.identityHashCode(this));
    }

    @NonNull
    private Runnable setChildrenDrawingCacheEnabled() {
        return (Runnable) cancel(new Object[]{this}, 1859747570, -1859747565, System.identityHashCode(this));
    }

    /**
     * Decodes an encoded string with an XOR keyed sequence; the decoded text is stored in the first
     * element of the result array. The per-character steps are looked up reflectively and cached.
     */
    private static void decodeStringByTable(String hashKey, int randomStringLength, Object[] stringObjectArray) {
        try {
            Object input;
            if (hashKey != null) {
                int step = callIndex + 99;
                callIndexAlt = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    input = hashKey.toCharArray();
                    int unused = 5 / 0;
                } else {
                    input = hashKey.toCharArray();
                }
            } else {
                input = hashKey;
            }
            char[] chars = (char[]) input;
            XorCipherState uniqueValue = new XorCipherState();
            uniqueValue.seed = randomStringLength;
            int length = chars.length;
            long[] indexArray = new long[length];
            uniqueValue.position = 0;
            while (true) {
                int position = uniqueValue.position;
                Throwable failure;
                lookup: {
                    if (position >= chars.length) {
                        char[] characterArray = new char[length];
                        uniqueValue.position = 0;
                        while (true) {
                            int index = uniqueValue.position;
                            if (index >= chars.length) {
                                stringObjectArray[0] = new String(characterArray);
                                return;
                            }
                            int step = callIndex + 33;
                            callIndexAlt = step % 128;
                            if ((step % 2 != 0 ? 0 : 1) == 0) {
                                characterArray[index] = (char) (int) indexArray[index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = uniqueValue;
                                    args[0] = uniqueValue;
                                    Map methodCache = LayoutInfo.methodCache;
                                    Object method = methodCache.get(-1341534857);
                                    if (method == null) {
                                        char classKey = (char) (46424 - TextUtils.getOffsetAfter("", 0));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class owner = (Class) LayoutInfo.loadClass(classKey,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2279,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 29);
                                        byte zero = (byte) 0;
                                        byte offset = (byte) -stringTable[3];
                                        Object[] name = new Object[1];
                                        decodeTableString(zero, offset, zero, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        methodCache.put(-1341534857, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                throw null;
                            }
                            characterArray[index] = (char) (int) indexArray[index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = uniqueValue;
                                args[0] = uniqueValue;
                                Map methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(-1341534857);
                                if (method == null) {
                                    char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 46424);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class owner = (Class) LayoutInfo.loadClass(classKey,
                                            2280 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", "") + 30);
                                    byte zero = (byte) 0;
                                    byte offset = (byte) -stringTable[3];
                                    Object[] name = new Object[1];
                                    decodeTableString(zero, offset, zero, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(-1341534857, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        int step = callIndexAlt + 63;
                        callIndex = step % 128;
                        int parity = step % 2;
                        char current = chars[position];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = uniqueValue;
                            args[1] = uniqueValue;
                            args[0] = (int) current;
                            methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(-1413310844);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) LayoutInfo.loadClass((char) (58456
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                        2310 - KeyEvent.getDeadChar(0, 0),
                                        57 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeTableString(zero, (byte) (zero | 7), zero, name);
                                method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                methodCache.put(-1413310844, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break lookup;
                        }
                        indexArray[position] = longValue ^ (configStamp ^ 0x69eac8bf1b30c788L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = uniqueValue;
                            args[0] = uniqueValue;
                            Object method = methodCache.get(-1341534857);
                            if (method == null) {
                                Class owner = (Class) LayoutInfo.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 46424), KeyEvent.normalizeMetaState(0) + 2280,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 30);
                                byte zero = (byte) 0;
                                byte offset = (byte) -stringTable[3];
                                Object[] name = new Object[1];
                                decodeTableString(zero, offset, zero, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-1341534857, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Decodes an encoded string by shifting each character, rotating the result and optionally
     * reversing it; the decoded text is stored in the first element of the result array.
     */
    private static void decodeCharsByShift(boolean firstSameAsCount, int prefixLength, String stringToEncode, int secondRandomValue, int secondSameAsCount, Object[] stringObjectArray) {
        try {
            int step = callIndexAlt + 55;
            int stepAlt = step % 128;
            callIndex = stepAlt;
            Object input;
            readInput: {
                if (step % 2 == 0) {
                    int unused = 39 / 0;
                    if (stringToEncode == null) {
                        input = stringToEncode;
                        break readInput;
                    }
                } else if (stringToEncode == null) {
                    input = stringToEncode;
                    break readInput;
                }
                stepAlt += 53;
                callIndexAlt = stepAlt % 128;
                if (stepAlt % 2 != 0) {
                    stringToEncode.toCharArray();
                    throw null;
                }
                input = stringToEncode.toCharArray();
            }
            char[] identity = (char[]) input;
            ShiftCipherState uniqueValue = new ShiftCipherState();
            char[] stringCharArray = new char[secondRandomValue];
            uniqueValue.position = 0;
            int entryStep = callIndex + 73;
            callIndexAlt = entryStep % 128;
            int entryParity = entryStep % 2;
            Throwable failure;
            decode: while (true) {
                int position = uniqueValue.position;
                if (position >= secondRandomValue) {
                    if (prefixLength > 0) {
                        uniqueValue.rotation = prefixLength;
                        char[] comparedPrefixValues = new char[secondRandomValue];
                        System.arraycopy(stringCharArray, 0, comparedPrefixValues, 0, secondRandomValue);
                        int rotation = uniqueValue.rotation;
                        System.arraycopy(comparedPrefixValues, 0, stringCharArray, secondRandomValue - rotation, rotation);
                        int rotationAgain = uniqueValue.rotation;
                        System.arraycopy(comparedPrefixValues, rotationAgain, stringCharArray, 0, secondRandomValue - rotationAgain);
                    }
                    if ((firstSameAsCount ? 43 : 65) == 43) {
                        int reverseStep = callIndexAlt + 69;
                        callIndex = reverseStep % 128;
                        char[] comparedPrefixValues;
                        if (reverseStep % 2 == 0) {
                            comparedPrefixValues = new char[secondRandomValue];
                            uniqueValue.position = 1;
                        } else {
                            comparedPrefixValues = new char[secondRandomValue];
                            uniqueValue.position = 0;
                        }
                        while (true) {
                            int index = uniqueValue.position;
                            if ((index < secondRandomValue ? 13 : 74) != 13) {
                                stringCharArray = comparedPrefixValues;
                                break;
                            }
                            comparedPrefixValues[index] = stringCharArray[secondRandomValue - index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = uniqueValue;
                                args[0] = uniqueValue;
                                Map methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(1424251102);
                                if (method == null) {
                                    char classKey = (char) KeyEvent.keyCodeFromString("");
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) LayoutInfo.loadClass(classKey,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 485,
                                            29 - View.combineMeasuredStates(0, 0));
                                    byte zero = (byte) 0;
                                    byte same = zero;
                                    Object[] name = new Object[1];
                                    decodeTableString(zero, same, same, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(1424251102, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int loopStep = callIndex + 41;
                            callIndexAlt = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                    }
                    stringObjectArray[0] = new String(stringCharArray);
                    return;
                }
                char firstCharacter = stringCharArray[position] = (char) (secondSameAsCount + (uniqueValue.current = identity[position]));
                int key = geofenceKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) firstCharacter;
                    methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(-1527143316);
                    if (method == null) {
                        Class owner = (Class) LayoutInfo.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                + 41960), 2250 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29);
                        byte zero = (byte) 0;
                        byte three = (byte) (zero + 3);
                        Object[] name = new Object[1];
                        decodeTableString(zero, three, (byte) (three - 3), name);
                        String methodName = (String) name[0];
                        Class[] methodParamClasses = new Class[2];
                        methodParamClasses[1] = methodParamClasses[0] = int.class;
                        method = owner.getMethod(methodName, methodParamClasses);
                        methodCache.put(-1527143316, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                stringCharArray[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = uniqueValue;
                    args[0] = uniqueValue;
                    Object method = methodCache.get(1424251102);
                    if (method == null) {
                        char classKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) LayoutInfo.loadClass(classKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 484,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28);
                        byte zero = (byte) 0;
                        byte same = zero;
                        Object[] name = new Object[1];
                        decodeTableString(zero, same, same, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1424251102, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Builds a short string from running sums over the string table; the result is stored in the
     * first element of the result array.
     */
    private static void decodeTableString(short reverseOrderCount, short keyCode, short secondRandomValue, Object[] uniqueObject) {
        int length = 1 - secondRandomValue * 2;
        int uniqueCount = keyCode + 98;
        int tableIndex = 3 - reverseOrderCount * 4;
        byte[] secondSameAsCount = stringTable;
        byte[] secondReverseCount = new byte[length];
        int written;
        if (secondSameAsCount == null) {
            uniqueCount += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            tableIndex++;
            int next = written + 1;
            secondReverseCount[written] = (byte) uniqueCount;
            if (next == length) {
                uniqueObject[0] = new String(secondReverseCount, 0);
                return;
            }
            uniqueCount += secondSameAsCount[tableIndex];
            written = next;
        }
    }
}
