package com.garsarix.utils;

import java.lang.reflect.Field;

/**
 * Reads a private field of Glide's GIF classes (GifState.frameLoader, GifFrameLoader.gifDecoder)
 * to add up a GIF's frame delays.
 */
public class GlideGifUtil {

    /**
     * The value of the named field declared by the object's class or a superclass, or null.
     */
    public static Object getValue(Object object, String fieldName) {
        if (object == null) {
            return null;
        }
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
