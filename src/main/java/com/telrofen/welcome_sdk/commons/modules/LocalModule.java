/*
 * A Dagger module that provides app-wide singletons built from the Application: a Mobile Vision
 * barcode detector, two Room databases and a SharedPreferences file. The database and preferences
 * names are not literals. Each provider passes an encoded string and a wanted length to decrypt,
 * which returns the text through a one-element array. decrypt resolves its round function and its
 * per-block step by reflection through LayoutInfo and keeps each Method in LayoutInfo.methodCache,
 * so only the first lookup per key pays for the search. Static counter pairs are stepped modulo
 * 128 around the work, and their parity picks a branch.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.Room;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Singleton;

@Module
public class LocalModule {
    /**
     * Byte table that decodeName reads for method names; it is filled by initStringTable in the
     * static block, before any decrypt call can read it.
     */
    private static byte[] stringTable = null;
    private static int stringTableKey;
    /**
     * Counter pair that decrypt steps modulo 128; it is separate from counter/nextCounter, which
     * the provider methods step.
     */
    private static int cipherCounter;
    private static int nextCipherCounter;
    private static int counter;
    private static int nextCounter;
    /**
     * Round keys: key0 and key2 enter the mix terms, and key1 and key3 are passed straight to the
     * reflected round function.
     */
    private static char key1;
    private static char key2;
    private static char key0;
    private static char key3;

    static {
        // Runs first in the static block so that stringTable exists before the key and counter
        // fields are set and before any method of the class runs.
        initStringTable();
        cipherCounter = 0;
        nextCipherCounter = 1;
        counter = 0;
        nextCounter = 1;
        key1 = '\u9f93';
        key2 = '\u8e86';
        key0 = '\u1ef8';
        key3 = '\u084e';
    }

    // Decrypts the encoded text two chars at a time in 16 rounds; the round function is looked up reflectively.
    private static void decrypt(String encoded, int length, Object[] out) {
        // Every Throwable, checked ones from reflection included, ends up in the outer catch and
        // is rethrown unchanged by sneakyThrow, so decrypt needs no throws clause.
        try {
            Object source;
            // For null input, source stays null and the cast below yields null, so chars.length
            // throws a NullPointerException that sneakyThrow passes on.
            if (encoded != null) {
                int i = nextCipherCounter + 33;
                cipherCounter = i % 128;
                if ((i % 2 != 0 ? 68 : 27) != 27) {
                    encoded.toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecryptState state = new DecryptState();
            // The output has the input's length, but only the first length chars become the
            // string. length must not exceed the input length, or the String constructor throws.
            // The input length must be even, because each block reads chars[position + 1].
            char[] result = new char[chars.length];
            // state is the block cursor. The loop ends only when state.position reaches
            // chars.length, and the local position++ below never writes back. The only code here
            // that is handed state is the reflected call after each block, so that call has to
            // move it on.
            state.position = 0;
            char[] block = new char[2];
            while (true) {
                int position = state.position;
                if ((position < chars.length ? 2 : 17) != 2) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                int current = cipherCounter;
                int i2 = current + 29;
                nextCipherCounter = i2 % 128;
                int i3 = i2 % 2;
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                int i4 = current + 9;
                nextCipherCounter = i4 % 128;
                int i5 = i4 % 2;
                // sum starts at 58224 and drops by 40503 each round in int arithmetic without
                // masking, so it is 17721 in round 2 and -22782 in round 3.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    invokeFailed: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Java binds + tighter than ^, so this is (left + sum) ^ ((left << 4)
                            // + k). Here k is the low 16 bits of key0 XOR the long constant, taken
                            // by the (int) then (char) casts.
                            int mixForRight = left + sum
                                    ^ (left << 4) + (char) (int) (key0 ^ 0x8b3dd43dc87da944L);
                            int shiftForRight = left >>> 5;
                            char keyForRight = key1;
                            Map methodCache;
                            char newRight;
                            // The round function receives the old right half, the mix, left >>> 5
                            // and key1. Its char result becomes the new right half.
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyForRight;
                                args[2] = shiftForRight;
                                args[1] = mixForRight;
                                args[0] = (int) right;
                                methodCache = LayoutInfo.methodCache;
                                // Both half-rounds look up the same cache key 693029573, so they
                                // share one Method object once either has resolved it.
                                Object method = methodCache.get(693029573);
                                if (method == null) {
                                    // Color.green(0) is 0 and AudioTrack.getMinVolume() is 0.0f,
                                    // so the first two class arguments come to 31626 and 686.
                                    char classKey = (char) (31626 - Color.green(0));
                                    float minVolume = AudioTrack.getMinVolume();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class cipherClass = (Class) LayoutInfo.resolveClass(classKey,
                                            686 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 66);
                                    // All three decodeName arguments equal stringTable[3] - 1, so
                                    // the name's start, length and first byte all come from that
                                    // one table entry.
                                    byte seed = (byte) (stringTable[3] - 1);
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, seedCopy, (byte) seedCopy, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    paramTypes[0] = intType;
                                    paramTypes[1] = intType;
                                    paramTypes[2] = intType;
                                    paramTypes[3] = intType;
                                    // getMethod finds only a public method taking four int
                                    // parameters. The invoke result is cast to Character, so the
                                    // method must return char.
                                    method = cipherClass.getMethod(methodName, paramTypes);
                                    methodCache.put(693029573, method);
                                }
                                // The receiver is null because the method is static. Reflection
                                // wraps any exception the method throws in an
                                // InvocationTargetException, which the unwrapping below undoes.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break invokeFailed;
                            }
                            // The right half is stored before the left mix is computed, so the
                            // left half-round uses the new right value. Reordering these steps
                            // changes every output char.
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // This mirrors the right half-round but uses newRight, key2 in the mix
                            // and key3 as the passed key.
                            int mixForLeft = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (key2 ^ 0x8b3dd43dc87da944L);
                            int shiftForLeft = newRight >>> 5;
                            char keyForLeft = key3;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyForLeft;
                                args[2] = shiftForLeft;
                                args[1] = mixForLeft;
                                args[0] = (int) currentLeft;
                                Object method = methodCache.get(693029573);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    // The platform values fold to the same 31626 and 686 as the
                                    // first lookup, and 65 - Color.green(0) is 65.
                                    Class cipherClass = (Class) LayoutInfo.resolveClass((char) (31626
                                            - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 686,
                                            65 - Color.green(0));
                                    byte seed = (byte) (stringTable[3] - 1);
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, seedCopy, (byte) seedCopy, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    paramTypes[0] = intType;
                                    paramTypes[1] = intType;
                                    paramTypes[2] = intType;
                                    paramTypes[3] = intType;
                                    method = cipherClass.getMethod(methodName, paramTypes);
                                    methodCache.put(693029573, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break invokeFailed;
                            }
                            // One round is complete only after both halves are replaced. The sum
                            // then steps once, so 16 rounds apply 16 different sum values.
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written at state.position, which has not yet
                        // moved, so the reflected step below must run after this write.
                        int blockStart = state.position;
                        result[blockStart] = block[0];
                        result[blockStart + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = LayoutInfo.methodCache;
                            // The per-block step is cached under its own key 1611344572 and takes
                            // two Object parameters, both given the same state.
                            Object method = methodCache.get(1611344572);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) LayoutInfo.resolveClass((char) (31653
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        339 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 78))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(1611344572, method);
                            }
                            ((Method) method).invoke(null, args);
                            // This leaves the round loop. The outer loop then re-reads
                            // state.position to choose the next block or to finish.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // The cause is thrown when there is one, so a failure inside a reflected
                    // method surfaces as its own exception rather than as the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow always throws; its return type only lets this line be written as a throw
            // statement.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the string table.
    private static void decodeName(byte tableIndex, short lengthFactor, short initialValue, Object[] out) {
        int position = tableIndex * 4 + 4;
        int value = initialValue * 2 + 109;
        byte[] table = stringTable;
        int size = 1 - lengthFactor * 3;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            index = 0;
            value = position++ + -size;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == size) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to one
                // char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableKey = 55;
    }

    @Provides
    @Singleton
    public BarcodeDetector createBarcodeDetector(Application application) {
        BarcodeDetector build = new BarcodeDetector.Builder(application).build();
        int i = counter + 95;
        nextCounter = i % 128;
        int i2 = i % 2;
        return build;
    }

    @Provides
    @Singleton
    DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        int keyCode = KeyEvent.getDeadChar(0, 0) + 21;
        Object[] objArr = new Object[1];
        // decrypt returns the first keyCode decoded chars, which become the Room database file
        // name. intern() returns the canonical String instance for that name.
        decrypt("", keyCode, objArr);
        // The callback is attached before build(), so Room can run it when the database is created
        // or opened.
        DelayedOnboardingDatabase database = (DelayedOnboardingDatabase) Room.databaseBuilder(application,
                DelayedOnboardingDatabase.class, ((String) objArr[0]).intern())
                .addCallback(new DelayedOnboardingDatabaseCallback()).build();
        int i = counter + 89;
        nextCounter = i % 128;
        if (i % 2 != 0) {
            return database;
        }
        throw null;
    }

    @Provides
    @Singleton
    SharedPreferences providesUserSharedPreferences(Application application) {
        // Both branches decrypt the same encoded text and differ only in how the length is derived
        // from 38.
        int i = nextCounter + 107;
        counter = i % 128;
        Object name;
        if (i % 2 == 0) {
            int length = 38 - TextUtils.getOffsetBefore("", 0);
            Object[] objArr = new Object[1];
            decrypt("", length, objArr);
            name = objArr[0];
        } else {
            int length = 38 >>> TextUtils.getOffsetBefore("", 1);
            Object[] objArr = new Object[1];
            decrypt("", length, objArr);
            name = objArr[0];
        }
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences sharedPreferences = application.getSharedPreferences(((String) name).intern(), 0);
        int i2 = counter + 57;
        nextCounter = i2 % 128;
        int i3 = i2 % 2;
        return sharedPreferences;
    }

    @Provides
    @Singleton
    WelcomeDatabase providesWelcomeDatabase(Application application) {
        int i = nextCounter + 9;
        counter = i % 128;
        int i1 = i % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts from boot and is positive on a running device, so its sign
        // adds 1 and the name length is 10.
        int i2 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9;
        Object[] objArr = new Object[1];
        decrypt("", i2, objArr);
        // Room uses the two registered migrations to carry existing data across schema versions
        // when an older file is opened by a newer version of the app.
        WelcomeDatabase database = (WelcomeDatabase) Room.databaseBuilder(application, WelcomeDatabase.class,
                ((String) objArr[0]).intern()).addMigrations(WelcomeDatabase.firstMigration)
                .addMigrations(WelcomeDatabase.secondMigration).build();
        int i3 = counter + 125;
        nextCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return database;
        }
        int i4 = 25 / 0;
        return database;
    }

    /**
     * Java erases the generic cast, so a checked Throwable is thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
