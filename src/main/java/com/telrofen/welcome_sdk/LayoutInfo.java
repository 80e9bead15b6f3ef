package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime of the string and class obfuscation: a cache of reflectively looked up methods and a
 * resolver of the helper classes whose names stand in a hidden table. That table is hidden and
 * empty in this tree, so every resolve fails and the caller that needs it fails with it.
 */
public final class LayoutInfo {
    public static final Map<Integer, Object> methodCache = new HashMap<>();
    public static final Map<Integer, Object> isDuplicateParentStateEnabled = new HashMap<>();

    private static final String[] classNames = {};

    private LayoutInfo() {
    }

    public static Object resolveClass(char key, int offset, int length) throws ClassNotFoundException {
        int index = key + offset + length;
        if (index >= classNames.length) {
            throw new ClassNotFoundException("hidden class table entry " + index);
        }
        return Class.forName(classNames[index]);
    }

    /** Runs one primitive of the hidden runtime (key schedules, round functions) by its slot. */
    public static Object invokeRuntime(int slot, Object... args) throws ReflectiveOperationException {
        Class<?> owner = (Class<?>) resolveClass((char) 0, slot, args.length);
        for (java.lang.reflect.Method method : owner.getMethods()) {
            if (method.getParameterCount() == args.length) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException("hidden runtime slot " + slot);
    }

    public static Object loadClass(char key, int offset, int length) throws ClassNotFoundException {
        return resolveClass(key, offset, length);
    }

    public static Object lookupClass(char key, int offset, int length) throws ClassNotFoundException {
        return resolveClass(key, offset, length);
    }

    public static Object CipherOutputStream(char key, int offset, int length) throws ClassNotFoundException {
        return resolveClass(key, offset, length);
    }
}
