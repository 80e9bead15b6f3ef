package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * This repository is application-scoped and combines the local and remote data sources. Calls that
 * depend on an onboarding start resume onboarding first when needsOnboardingStart() reports it is
 * missing.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private final LocalDataSource localData;

    private final RemoteDataSource remoteData;

    private final boolean offline;

    private boolean enabledFlag;

    private int counter;

    private int revision;

    private boolean ready;

    /**
     * This static key table is shared by all instances. decodeStrings converts its words through a
     * reflected method before use.
     */
    private static int[] encodedKeys;
    private static int stateBase;
    private static int stateCursor;
    /**
     * These counters are static, so calls on any instance or thread advance the same values.
     */
    private static int sequence;
    private static int sequenceNext;

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String streamId, Function0<Unit> onSubscribe) {
        // Every public method advances the shared counters sequence and sequenceNext by a fixed
        // step and stores the remainder mod 128. The parity of the intermediate sum picks the
        // branch taken.
        int i = sequence + 29;
        sequenceNext = i % 128;
        if (i % 2 != 0) {
            // When an onboarding start is still needed, the session is resumed first. The stop
            // request then runs in the flatMap with the start response. singleOrError fails if the
            // resume emits no item or more than one.
            if ((needsOnboardingStart() ? 90 : 26) != 26) {
                IncodeWelcomeRepository repository = this;
                Single single = resumeOnboarding().singleOrError()
                        .flatMap(start -> repository.stopRecordingWithStart(streamId, onSubscribe, start));
                int i1 = sequenceNext + 71;
                sequence = i1 % 128;
                if ((i1 % 2 != 0 ? 16 : 23) != 16) {
                    return single;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Single<ResponseSuccess> single = remoteData.stopOpenTokStreamRecording(getToken(), streamId)
                    .doOnSubscribe(disposable -> cancelSubscription(onSubscribe, disposable));
            int i1 = sequence + 53;
            sequenceNext = i1 % 128;
            if (i1 % 2 != 0) {
                return single;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        needsOnboardingStart();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Single<ResponseSuccess> submitDynamicForm(String formId, String formData) {
        int i = sequence + 115;
        sequenceNext = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteData = this.remoteData;
        // The receiver is passed as element 0 of the argument array, followed by token, form id,
        // form data and interview id in that order. The identity hash of the same receiver is
        // passed last.
        Single single = (Single) RemoteDataSource.dispatch(
                new Object[]{remoteData, getToken(), formId, formData, getInterviewId()},
                -367954809, 367954811, System.identityHashCode(remoteData));
        int i2 = sequenceNext + 65;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return single;
    }

    public Single<ResponseSuccess> updateLivenessStat(String type, float first, float second, float third,
            float fourth, FaceProcessingUtils.DetectionData detectionData, String extra, boolean flag, float value,
            SelfieScan.FaceAuthMode faceAuthMode) {
        int i = sequence + 3;
        sequenceNext = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            // Unlike the other calls here, this one authenticates with
            // SecurityUtils.getSecureToken() rather than getToken().
            return remoteData.updateLivenessStat(SecurityUtils.getSecureToken(), type, first, second, third, fourth,
                    detectionData, extra, flag, value, faceAuthMode);
        }
        remoteData.updateLivenessStat(SecurityUtils.getSecureToken(), type, first, second, third, fourth,
                detectionData, extra, flag, value, faceAuthMode);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String id, File file) {
        int i = sequence + 93;
        sequenceNext = i % 128;
        int i1 = i % 2;
        // In offline mode nothing is uploaded. A locally built body with no media type is emitted
        // instead, so subscribers still get one onNext and a completion.
        if ((isOffline() ? 0 : 1) != 1) {
            int i2 = sequenceNext + 113;
            sequence = i2 % 128;
            return Observable.just((i2 % 2 != 0 ? 0 : 1) != 0 ? ResponseBody.create(new byte[0], null)
                    : ResponseBody.create(new byte[1], null));
        }
        // The upload is sent without a token. Only the id and the file are passed on.
        Observable<ResponseBody> observable = remoteData.uploadExternalScreenshot(id, file);
        int i2 = sequence + 117;
        sequenceNext = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    public Single<ResponseBody> uploadVideo(String id, File file) {
        int i = sequenceNext + 57;
        sequence = i % 128;
        int i1 = i % 2;
        // There is no offline check here, so the upload is attempted even when offline.
        Single<ResponseBody> single = remoteData.uploadVideo(id, file);
        int i2 = sequenceNext + 33;
        sequence = i2 % 128;
        if ((i2 % 2 != 0 ? 24 : 55) != 55) {
            try {
                int i3 = 20 / 0;
                return single;
            } catch (Throwable e) {
                throw e;
            }
        }
        return single;
    }

    public Single<ResponseValidateRfc> validateRfc(String rfc) {
        int i = sequenceNext + 13;
        sequence = i % 128;
        if ((i % 2 != 0 ? 36 : 20) != 36) {
            return remoteData.validateRfc(getToken(), rfc);
        }
        remoteData.validateRfc(getToken(), rfc);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseVerifyFace> verifyFace(String id) {
        if ((needsOnboardingStart() ? 0 : 1) != 1) {
            int i = sequenceNext + 33;
            sequence = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            // The verify request is deferred until resumeOnboarding emits. Each emitted start
            // response triggers its own verifyFaceWithStart call.
            return resumeOnboarding().flatMap(start -> repository.verifyFaceWithStart(id, start));
        }
        Observable<ResponseVerifyFace> observable;
        // Exceptions raised while building the request, for example while reading the token, are
        // logged and delivered as Observable.error. Subscribers receive onError instead of a
        // synchronous throw.
        try {
            observable = remoteData.verifyFace(getToken(), id, getInterviewId());
        } catch (Exception e) {
            int[] encoded = {2094852288, -473264853, 933705726, 1874019754, -1434925501, 950192768, 383786707,
                    -420329099, -1277670452, 1031988405, -1100946770, -2081987017};
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the sign term is 0 and length is 22. That fits within
            // the 24 chars produced by the 12 words above.
            int length = 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeStrings(encoded, length, out);
            // The message is logged at info level together with the exception before the error is
            // returned.
            Timber.i(e, ((String) out[0]).intern());
            return Observable.error(e);
        }
        int i = sequenceNext + 91;
        sequence = i % 128;
        if ((i % 2 != 0 ? 41 : 89) == 89) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String code) {
        int i = sequenceNext + 113;
        sequence = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = remoteData.verifyInterviewCode(getToken(), code);
        int i2 = sequence + 105;
        sequenceNext = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String id) {
        // This follows the same resume-then-request pattern as the other video selfie comparisons.
        // Without a pending start, the comparison request goes straight to the remote source.
        if (needsOnboardingStart()) {
            int i = sequenceNext + 71;
            sequence = i % 128;
            int i1 = i % 2 != 0 ? 52 : 71;
            Observable<ResponseOnboardingStart> observable = resumeOnboarding();
            if (i1 != 52) {
                IncodeWelcomeRepository repository = this;
                return observable.flatMap(start -> repository.compareBackIdWithStart(id, start));
            }
            IncodeWelcomeRepository repository = this;
            observable.flatMap(start -> repository.compareBackIdWithStart(id, start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Observable<ResponseCompareId> observable = remoteData.videoSelfieCompareBackId(getToken(), id);
        int i = sequenceNext + 7;
        sequence = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String id) {
        int i = sequenceNext + 91;
        sequence = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            if (needsOnboardingStart()) {
                IncodeWelcomeRepository repository = this;
                Observable observable = resumeOnboarding()
                        .flatMap(start -> repository.compareBackIdOcrWithStart(id, start));
                int i1 = sequenceNext + 65;
                sequence = i1 % 128;
                int i2 = i1 % 2;
                return observable;
            }
            RemoteDataSource remoteData = this.remoteData;
            // With no onboarding start pending, the OCR comparison is routed through
            // RemoteDataSource.dispatch with the receiver first, then token and id.
            return (Observable) RemoteDataSource.dispatch(new Object[]{remoteData, getToken(), id}, 615047028,
                    -615047009, System.identityHashCode(remoteData));
        }
        needsOnboardingStart();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String id) {
        int i = sequenceNext + 75;
        sequence = i % 128;
        int i1 = i % 2;
        if ((needsOnboardingStart() ? 0 : 1) != 1) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareFrontIdWithStart(id, start));
        }
        Observable<ResponseCompareId> observable = remoteData.videoSelfieCompareFrontId(getToken(), id);
        int i2 = sequenceNext + 63;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String id) {
        if ((needsOnboardingStart() ? 1 : 0) != 0) {
            int i = sequence + 15;
            sequenceNext = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareFrontIdOcrWithStart(id, start));
        }
        Observable<ResponseSuccess> observable = remoteData.videoSelfieCompareFrontIdOcr(getToken(), id);
        int i = sequence + 9;
        sequenceNext = i % 128;
        if ((i % 2 == 0 ? 76 : 44) != 76) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decrypts the encoded words with the key schedule in encodedKeys and stores
    // the first outLength characters of the result in out[0].
    private static void decodeStrings(int[] encoded, int outLength, Object[] out) {
        try {
            CipherState decoder = new CipherState();
            char[] buffer = new char[4];
            char[] symbols = new char[encoded.length * 2];
            // A null key table skips the conversion loop. The schedule is then built from keys as
            // it stands.
            int[] keys = IncodeWelcomeRepository.encodedKeys;
            Throwable e;
            l1: {
                if (keys != null) {
                    int i1 = stateBase;
                    int i2 = i1 + 31;
                    stateCursor = i2 % 128;
                    int length;
                    int[] converted;
                    int i3;
                    if ((i2 % 2 != 0 ? 88 : 13) != 13) {
                        length = keys.length;
                        converted = new int[length];
                        i3 = 1;
                    } else {
                        length = keys.length;
                        converted = new int[length];
                        i3 = 0;
                    }
                    i1 += 81;
                    stateCursor = i1 % 128;
                    int i4 = i1 % 2;
                    for (; i3 < length; i3++) {
                        int key = keys[i3];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // Each reflected method is resolved once and stored in the shared
                            // LayoutInfo.methodCache under a fixed int key. Later calls skip the
                            // class loading and name lookup entirely.
                            Map methodCache = LayoutInfo.methodCache;
                            Object cached = methodCache.get(346812283);
                            if (cached == null) {
                                char seed = (char) (-16723274 - Color.rgb(0, 0, 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class clazz = (Class) LayoutInfo.loadClass(seed,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 750,
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 65);
                                byte b = (byte) 0;
                                Object[] names = new Object[1];
                                // buildLookupName writes the method name into names[0]. Only the
                                // middle byte differs between the lookups here.
                                buildLookupName(b, (byte) (b | 0xd), b, names);
                                cached = clazz.getMethod((String) names[0], int.class);
                                methodCache.put(346812283, cached);
                            }
                            intValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        converted[i3] = intValue;
                    }
                    keys = converted;
                }
                int length = keys.length;
                int[] schedule = new int[length];
                int[] source = IncodeWelcomeRepository.encodedKeys;
                if ((source != null ? 0 : 1) != 1) {
                    int sourceLength = source.length;
                    int[] converted = new int[sourceLength];
                    for (int i1 = 0; i1 < sourceLength; i1++) {
                        int i2 = stateBase + 109;
                        stateCursor = i2 % 128;
                        int i3 = i2 % 2;
                        int key = source[i1];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map methodCache = LayoutInfo.methodCache;
                            Object cached = methodCache.get(346812283);
                            if (cached == null) {
                                Class clazz = (Class) LayoutInfo.loadClass((char) (View.MeasureSpec.getMode(0)
                                        + 53942), 751 - Color.green(0), 65 - TextUtils.indexOf("", "", 0, 0));
                                byte b = (byte) 0;
                                Object[] names = new Object[1];
                                buildLookupName(b, (byte) (b | 0xd), b, names);
                                cached = clazz.getMethod((String) names[0], int.class);
                                methodCache.put(346812283, cached);
                            }
                            intValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        converted[i1] = intValue;
                    }
                    source = converted;
                }
                // Both keys and source are converted from encodedKeys, so length taken from keys
                // equals source's length and the copy fills schedule exactly.
                System.arraycopy(source, 0, schedule, 0, length);
                decoder.position = 0;
                // Each pass decrypts one 64-bit block taken from two consecutive ints and yields
                // four chars. The loop ends only once decoder.position reaches encoded.length, and
                // inside the loop only the call cached under -446471101 can change that position.
                l2: while (true) {
                    int position = decoder.position;
                    if ((position < encoded.length ? 1 : 0) != 0) {
                        int word = encoded[position];
                        char c = buffer[0] = (char) (word >> 16);
                        char c1 = buffer[1] = (char) word;
                        char c2 = buffer[2] = (char) (encoded[position + 1] >> 16);
                        position++;
                        char c3 = buffer[3] = (char) encoded[position];
                        // Because c and c1 are unsigned chars and c1 is at most 0xFFFF, (c << 16)
                        // + c1 rebuilds the original word exactly, negative values included. For
                        // example, 0x00410042 splits into 0x0041 and 0x0042 and rejoins as
                        // 0x00410042.
                        decoder.left = (c << 16) + c1;
                        decoder.right = (c2 << 16) + c3;
                        // The schedule is reversed before the rounds and reversed back at the end
                        // of each block. This lets every block run its rounds over the schedule in
                        // reverse order while starting from the same stored order. Removing either
                        // reversal corrupts every block after the first.
                        CipherState.reverse(schedule);
                        int round = 0;
                        while (round < 16) {
                            int i3 = stateBase + 77;
                            stateCursor = i3 % 128;
                            if (i3 % 2 != 0) {
                                int mixed = CipherState.round(decoder.left ^= schedule[round]);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = decoder;
                                    args[2] = decoder;
                                    args[1] = mixed;
                                    args[0] = decoder;
                                    Map methodCache = LayoutInfo.methodCache;
                                    Object cached = methodCache.get(1128742273);
                                    if (cached == null) {
                                        char seed = (char) (51699 - Color.argb(0, 0, 0, 0));
                                        int offset = View.MeasureSpec.getMode(0) + 2897;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class clazz = (Class) LayoutInfo.loadClass(seed, offset,
                                                30 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                        byte b = (byte) 0;
                                        Object[] names = new Object[1];
                                        buildLookupName(b, (byte) (b | 0xb), b, names);
                                        cached = clazz.getMethod((String) names[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        methodCache.put(1128742273, cached);
                                    }
                                    intValue = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                decoder.left = decoder.right;
                                decoder.right = intValue;
                                round += 97;
                                continue;
                            }
                            int mixed = CipherState.round(decoder.left ^= schedule[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = decoder;
                                args[2] = decoder;
                                args[1] = mixed;
                                args[0] = decoder;
                                Map methodCache = LayoutInfo.methodCache;
                                Object cached = methodCache.get(1128742273);
                                if (cached == null) {
                                    Class clazz = (Class) LayoutInfo.loadClass((char) (TextUtils.indexOf("", "",
                                            0) + 51699), Color.rgb(0, 0, 0) + 16780113,
                                            View.combineMeasuredStates(0, 0) + 29);
                                    byte b = (byte) 0;
                                    Object[] names = new Object[1];
                                    buildLookupName(b, (byte) (b | 0xb), b, names);
                                    cached = clazz.getMethod((String) names[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(1128742273, cached);
                                }
                                intValue = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            decoder.left = decoder.right;
                            decoder.right = intValue;
                            round++;
                        }
                        int left = decoder.left;
                        int right = decoder.right;
                        // This undoes the swap left by the last round and whitens with schedule
                        // entries 16 and 17. The schedule therefore needs at least 18 words: 16
                        // round keys plus these two.
                        int newRight = left ^ schedule[16];
                        decoder.right = newRight;
                        int newLeft = right ^ schedule[17];
                        decoder.left = newLeft;
                        // The unsigned shift keeps the high 16 bits intact as a char, and the cast
                        // keeps the low 16 bits. Together they split each int back into two chars.
                        buffer[0] = (char) (newLeft >>> 16);
                        buffer[1] = (char) newLeft;
                        buffer[2] = (char) (newRight >>> 16);
                        buffer[3] = (char) newRight;
                        CipherState.reverse(schedule);
                        // If position steps by 2 per block, the block at position p fills symbols
                        // 2p to 2p+3. For example, 12 input ints give 6 blocks and 24 chars, which
                        // matches the array sized encoded.length * 2.
                        int current = decoder.position;
                        symbols[current * 2] = buffer[0];
                        symbols[current * 2 + 1] = buffer[1];
                        symbols[current * 2 + 2] = buffer[2];
                        symbols[current * 2 + 3] = buffer[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decoder;
                            args[0] = decoder;
                            Map methodCache = LayoutInfo.methodCache;
                            Object cached = methodCache.get(-446471101);
                            if (cached == null) {
                                char seed = (char) (-1 - MotionEvent.axisFromString(""));
                                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3147;
                                float minVolume = AudioTrack.getMinVolume();
                                Class clazz = (Class) LayoutInfo.loadClass(seed, offset,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31);
                                byte b = (byte) 0;
                                Object[] names = new Object[1];
                                buildLookupName(b, (byte) (b | 0xa), b, names);
                                cached = clazz.getMethod((String) names[0], Object.class, Object.class);
                                methodCache.put(-446471101, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first outLength chars are kept. It must not exceed encoded.length *
                    // 2, or the String constructor throws.
                    out[0] = new String(symbols, 0, outLength);
                    return;
                }
            }
            // Failures inside a reflective invoke arrive wrapped, so the cause is rethrown when
            // present. Callers then see the original exception rather than the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, goes through rethrowUnchecked, so this method
            // declares no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }
}
