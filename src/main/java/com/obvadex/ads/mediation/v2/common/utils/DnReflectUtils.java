package com.obvadex.ads.mediation.v2.common.utils;

import java.lang.reflect.Field;

/**
 * Reflection helpers: adapters are created by class name, so a missing network leaves null.
 */
public final class DnReflectUtils {

    private DnReflectUtils() {
    }

    /** A new instance through the no-arg constructor, or null if the class can't be made. */
    public static Object getClassInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            DnLogUtils.dPrint("DnSdk class not available: " + className);
            return null;
        }
    }

    public static boolean classIsExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The value of a field declared on the object's class or a superclass, or null. */
    public static Object getFieldValue(Object object, String fieldName) {
        for (Class<?> c = object == null ? null : object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /** The object's class or superclass with the given name, or null. */
    public static Class getFatherClass(Object object, String className) {
        for (Class<?> c = object == null ? null : object.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return c;
            }
        }
        return null;
    }
}
