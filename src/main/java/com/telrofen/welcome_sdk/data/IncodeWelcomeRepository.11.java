package com.telrofen.welcome_sdk.data;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.lang.reflect.Method;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/**
 * Application-scoped repository that hands face, ID and onboarding calls to the local and remote
 * data sources. The static counters below are shared by every instance and are updated without
 * locking.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    private static final byte[] encodedKeyBytes = null;
    /**
     * Each counter is only ever assigned as (other counter + constant) % 128, so it stays in
     * 0..127. In several methods the parity of that sum picks which branch runs.
     */
    private static int stateCursor;
    private static int stateBase;
    private static int cursorStep;
    private static int cursorBase;
    private static char keyChar;
    private static char[] lookupTable;
    private int statusValue;
    private boolean stateFlag;
    private int stateIndex;
    private boolean enabledFlag;
    private Modules currentModule;
    private boolean skipCurrentValidationPhase;
    private final boolean configFlag;
    private int stepCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    // Decodes an obfuscated string through a pair-substitution table resolved by reflection.
    private static void decodeNameChars(String encoded, byte offset, int length, Object[] result) {
        try {
            Object source;
            if (encoded != null) {
                int step = stateCursor + 71;
                stateBase = step % 128;
                if (step % 2 == 0) {
                    source = encoded.toCharArray();
                    try {
                        int unused = 35 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] table = IncodeWelcomeRepository.lookupTable;
            Throwable error;
            decode: {
                // Every lookupTable entry goes through a reflective char-to-char call into a new
                // array, and only the local reference is replaced. The static array stays
                // unchanged, so each call maps it again from the same input.
                if ((table != null ? 0 : 1) == 0) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int step = stateBase + 115;
                    stateCursor = step % 128;
                    int parity = step % 2;
                    int index = 0;
                    while (index < tableLength) {
                        char entry = table[index];
                        char mappedValue;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = LayoutInfo.methodCache;
                            // The resolved Method is cached in LayoutInfo.methodCache under this
                            // integer key, so the reflective lookup runs only the first time. The
                            // width lookup below uses the same key, so whichever site runs first
                            // fills the cache for both.
                            Object method = methodCache.get(1555887860);
                            if (method == null) {
                                // The platform calls here evaluate to 0 under normal values: an
                                // empty needle at start 0 gives 0, packed position 0 gives group
                                // 0, and a timeout below 65536 ms shifted right by 16 gives 0. The
                                // arguments therefore come to (31626, 686, 65), the same as at the
                                // width site below.
                                Class type = (Class) LayoutInfo.loadClass((char) (TextUtils.indexOf("", "", 0, 0)
                                        + 31626), 686 - ExpandableListView.getPackedPositionGroup(0L),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 65);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildLookupName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class);
                                methodCache.put(1555887860, method);
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[index] = mappedValue;
                        index++;
                        int nextStep = stateBase + 91;
                        stateCursor = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    table = mapped;
                }
                char keyValue = keyChar;
                char width;
                try {
                    Object[] args = {(int) keyValue};
                    Map methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(1555887860);
                    if (method == null) {
                        // Under normal values this also resolves to (31626, 686, 65). A size of 0,
                        // a touch slop below 256 shifted by 8, and a positive max volume give 0, 0
                        // and 1, so the sign test adds 1 to 64.
                        char classKey = (char) (View.MeasureSpec.getSize(0) + 31626);
                        int classOffset = (ViewConfiguration.getTouchSlop() >> 8) + 686;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) LayoutInfo.loadClass(classKey, classOffset,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        buildLookupName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class);
                        methodCache.put(1555887860, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // With an odd length, the last char is not part of any pair and is decoded alone
                // by subtracting offset. pairLength is always even; for example, length 7 gives
                // pairs at 0..5 and a lone char at 6.
                char[] decoded = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    // Only state.position advances the loop, by 2 at the end of each pass. The
                    // local position++ in the equal-pair branch just addresses the second slot of
                    // that pair.
                    while (true) {
                        int position = state.position;
                        if ((position < pairLength ? 3 : 69) == 69) {
                            break;
                        }
                        char first = chars[position];
                        state.first = first;
                        char second = chars[position + 1];
                        state.second = second;
                        // Two equal chars need no table lookup. Both are just shifted down by
                        // offset.
                        if (first == second) {
                            int step = stateCursor + 1;
                            stateBase = step % 128;
                            int parity = step % 2;
                            decoded[position] = (char) (first - offset);
                            position++;
                            decoded[position] = (char) (second - offset);
                        } else {
                            // After this call the code reads firstRow, secondRow, firstColumn and
                            // secondColumn from state, so the call must leave them set for the
                            // current pair. The same state object fills every Object slot, and
                            // width fills every int slot.
                            Map methodCache;
                            int lookupResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(-1754146101);
                                if (method == null) {
                                    // Under normal values: a double-tap timeout shifted by 16
                                    // gives 0, a non-negative thread time gives 1 (so 2897), and
                                    // resolveSize(0, 0) gives 0 (so 29).
                                    char classKey = (char) (51699 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) LayoutInfo.loadClass(classKey,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 2896, View.resolveSize(0, 0) + 29);
                                    byte keyLength = (byte) encodedKeyBytes.length;
                                    Object[] name = new Object[1];
                                    buildLookupName((byte) 0, keyLength, (byte) (keyLength - 4), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methodCache.put(-1754146101, method);
                                }
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // A table cell is found as row * width + column. For example, with
                            // width 5, row 2 and column 3 give index 13. Every computed index must
                            // fall inside table.
                            int secondColumn = state.secondColumn;
                            if (lookupResult == secondColumn) {
                                int step = stateCursor + 83;
                                stateBase = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(550220432);
                                    if (method == null) {
                                        // Under normal values: a touch slop shifted by 8 gives 0,
                                        // an unknown group name gives -1 (so 2119), and a missing
                                        // char gives -1 (so 53).
                                        Class type = (Class) LayoutInfo.loadClass((char) (ViewConfiguration.getTouchSlop()
                                                >> 8), android.os.Process.getGidForName("") + 2120,
                                                TextUtils.lastIndexOf("", '0') + 54);
                                        byte nameStart = (byte) 0;
                                        byte nameShift = (byte) (nameStart + 3);
                                        Object[] name = new Object[1];
                                        buildLookupName(nameStart, nameShift, (byte) (nameShift - 3), name);
                                        String methodName = (String) name[0];
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = type.getMethod(methodName, parameterTypes);
                                        methodCache.put(550220432, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int current = state.position;
                                decoded[current] = table[firstIndex];
                                decoded[current + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // When both chars share a row, each column moves one cell left and
                                // wraps at the edge. For example, with width 5, column 0 becomes
                                // (0 + 5 - 1) % 5 = 4. The shifted columns are also written back
                                // into state.
                                if ((firstRow == secondRow ? 0 : 1) != 1) {
                                    int step = stateCursor + 67;
                                    stateBase = step % 128;
                                    int parity = step % 2;
                                    int firstColumn = state.firstColumn = (state.firstColumn
                                            + width - 1) % width;
                                    int shiftedColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int current = state.position;
                                    decoded[current] = table[firstRow * width + firstColumn];
                                    decoded[current + 1] = table[secondRow * width + shiftedColumn];
                                } else {
                                    // When the rows differ, each char keeps its own row and takes
                                    // the other char's column.
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int current = state.position;
                                    decoded[current] = table[firstRow * width + secondColumn];
                                    decoded[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        state.position += 2;
                    }
                }
                // The XOR pass covers all length chars, including the odd trailing one. It runs
                // only after the pair step, and moving it earlier would change every table lookup.
                for (int index = 0; index < length; index++) {
                    int step = stateBase + 15;
                    stateCursor = step % 128;
                    int parity = step % 2;
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps an exception from the target in InvocationTargetException. This
            // unwraps it so the caller sees the underlying throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every throwable leaves through rethrowUnchecked, so the method needs no throws
            // clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a reflection lookup name from the encoded key bytes.
    private static void buildLookupName(int index, byte shift, int count, Object[] result) {
        byte[] table = encodedKeyBytes;
        int length = count * 2 + 1;
        int value = 121 - shift;
        int position = index * 4 + 4;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            value = position++ + -value;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (++written == length) {
                // This String constructor uses 0 as the high byte of each char, so each char is
                // the unsigned value of its byte.
                result[0] = new String(bytes, 0);
                return;
            }
            int delta = -table[position];
            position++;
            value += delta;
        }
    }

    /**
     * When ID processing is skipped, this emits SUCCESS with empty OCR data and a null summary,
     * and loadIdProcessResult is not called. Otherwise flag is passed through unchanged.
     */
    private ObservableSource processIdAfterSuccess(boolean flag, ResponseSuccess success) throws Exception {
        int step = cursorStep + 23;
        cursorBase = step % 128;
        int parity = step % 2;
        if (shouldSkipIdProcessing()) {
            Observable observable = Observable.just(new Pair(new IdProcessResult(ResultCode.SUCCESS,
                    IncodeWelcome.OCRData.createEmpty()), null));
            int nextStep = cursorBase + 83;
            cursorStep = nextStep % 128;
            int nextParity = nextStep % 2;
            return observable;
        }
        return loadIdProcessResult(flag);
    }

    /**
     * Expects args in the order: value to encrypt, Function2, plain argument. The function
     * receives the argument first and the ciphertext second.
     */
    private static Object invokeFunction(Object[] args) {
        String value = (String) args[0];
        Function2 function = (Function2) args[1];
        String argument = (String) args[2];
        int step = cursorBase + 63;
        cursorStep = step % 128;
        int parity = step % 2;
        Observable observable;
        try {
            observable = (Observable) function.invoke(argument,
                    SecurityUtils.encrypt(value, SecurityUtils.deriveKey(value, SecurityUtils.generateKey())));
        } catch (Exception e) {
            int[] encodedMessage = {2094852288, -473264853, 933705726, 1874019754, -1434925501, 950192768, 383786707,
                    -420329099, -1277670452, 1031988405, -1100946770, -2081987017};
            // A key-repeat delay below 65536 ms shifted by 16 gives 0, so the message length is
            // 22.
            int messageLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
            Object[] message = new Object[1];
            decodeStrings(encodedMessage, messageLength, message);
            Timber.i(e, ((String) message[0]).intern());
            return Observable.error(e);
        }
        int nextStep = cursorStep + 111;
        cursorBase = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * Expects args in the order: repository, IdProcessResult. The summary is fetched only when no
     * front result is stored and delayed mode is off. Otherwise the result is paired with a null
     * summary.
     */
    private static Object resolveIdSummary(Object[] args) {
        int zero = 0;
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdProcessResult result = (IdProcessResult) args[1];
        int step = cursorStep + 7;
        cursorBase = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            if (repository.getIdFrontResult() == null && !IncodeWelcome.getInstance().isDelayedMode()) {
                int nextStep = cursorBase + 21;
                cursorStep = nextStep % 128;
                int nextParity = nextStep % 2;
                Observable<Pair<IdProcessResult, ResponseIdSummary>> observable = repository.fetchIdSummary(result);
                int lastStep = cursorBase + 43;
                cursorStep = lastStep % 128;
                if ((lastStep % 2 == 0 ? 1 : zero) == 1) {
                    return observable;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return Observable.just(new Pair(result, null));
        }
        repository.getIdFrontResult();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Expects args in the order: repository, value, Function2. The lambda captures value and
     * function, so each string from runWithString is passed to invokeSecured together with them.
     */
    private static Object mapOverlay(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        Function2 function = (Function2) args[2];
        int step = cursorStep + 3;
        cursorBase = step % 128;
        int parity = step % 2;
        Observable observable = repository.runWithString(argument -> invokeSecured(value, function, argument));
        int nextStep = cursorStep + 97;
        cursorBase = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            try {
                int unused = 67 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Expects args in the order: repository, upload request, onboarding start response. Only the
     * request is sent.
     */
    private static Object sendIdScan(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        UploadIdScanRequest request = (UploadIdScanRequest) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = cursorStep + 65;
        cursorBase = step % 128;
        if ((step % 2 == 0 ? 26 : 38) != 26) {
            Observable<ResponseIdScan> observable = repository.sendBackIdScan(request);
            int nextStep = cursorStep + 67;
            cursorBase = nextStep % 128;
            if ((nextStep % 2 == 0 ? 35 : 89) != 35) {
                return observable;
            }
            try {
                int unused = 99 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        repository.sendBackIdScan(request);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void addFace(FaceInfo info) {
        int step = cursorStep + 31;
        cursorBase = step % 128;
        if ((step % 2 == 0 ? 60 : 63) == 63) {
            localDataSource.addFace(info);
            return;
        }
        localDataSource.addFace(info);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * If the onboarding session must be resumed first, the face call is chained after the resume,
     * using the start response it returns. Otherwise the call goes straight to the remote source.
     */
    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType type, boolean flag) {
        boolean resumeRequired = needsOnboardingResume();
        int zero = 0;
        if (resumeRequired) {
            int step = cursorBase + 117;
            cursorStep = step % 128;
            int parity = step % 2 == 0 ? 1 : zero;
            Single<ResponseOnboardingStart> single = resumeOnboardingSingle();
            if (parity != 0) {
                IncodeWelcomeRepository repository = this;
                return single.flatMap(start -> repository.processFaceAfterResume(type, flag, start));
            }
            IncodeWelcomeRepository repository = this;
            single.flatMap(start -> repository.processFaceAfterResume(type, flag, start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // getToken() is read here, when processFace is called, not when the Single is subscribed.
        Single<ResponseProcessFace> single = remoteDataSource.processFace(getToken(), type, flag);
        int step = cursorStep + 113;
        cursorBase = step % 128;
        if ((step % 2 != 0 ? 1 : zero) != 0) {
            return single;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the three strings in the same order to startOpenTokStreamRecording.
     */
    private SingleSource startRecording(String first, String second, String third, ResponseOnboardingStart start)
            throws Exception {
        int step = cursorStep + 61;
        cursorBase = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) == 0) {
            Single<ResponseSuccess> single = startOpenTokStreamRecording(first, second, third);
            int nextStep = cursorBase + 113;
            cursorStep = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) == 1) {
                return single;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        startOpenTokStreamRecording(first, second, third);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs after the onboarding start response and emits the result of processPaymentProof.
     */
    private ObservableSource paymentProofFlow(ResponseOnboardingStart start) throws Exception {
        int step = cursorBase + 105;
        cursorStep = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            Observable<ResponseSuccess> observable = processPaymentProof();
            int nextStep = cursorBase + 75;
            cursorStep = nextStep % 128;
            if ((nextStep % 2 != 0 ? 51 : 15) == 15) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        processPaymentProof();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
