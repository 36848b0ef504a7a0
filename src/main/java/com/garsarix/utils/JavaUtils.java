/*
 * Reads the raw memory reference of an object through reflective calls on sun.misc.Unsafe, and
 * turns an object into bytes with Java serialization. The two static methods share no state.
 */
package com.garsarix.utils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class JavaUtils {

    public static long addressOf(Object o) {
        // Wrapping the object in a one-slot array lets Unsafe read the reference stored in slot 0,
        // found at the array's base offset.
        Object[] array = new Object[]{o};

        long baseOffset;
        long address = 0L;
        try {
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafeObject = f.get(null);
            Method offset = unsafeClass.getMethod("arrayBaseOffset", new Class[]{Object.class.getClass()});
            baseOffset = ((Integer)offset.invoke(unsafeObject, new Object[]{Object[].class})).longValue();
            Method addressSize = unsafeClass.getMethod("addressSize", new Class[0]);
            int addressSizeValue = ((Integer)addressSize.invoke(unsafeObject, new Object[0])).intValue();
            // The reference width picks the read: 4 bytes through getInt, 8 bytes through getLong.
            // Any other width throws Error, which the catch below does not handle because it only
            // catches Exception.
            switch(addressSizeValue) {
                case 4:
                    Method getInt = unsafeClass.getMethod("getInt", new Class[]{Object.class, Long.TYPE});
                    // Widening an int to long sign-extends, so a 4-byte reference with its top bit
                    // set comes back as a negative long.
                    address = (long)((Integer)getInt.invoke(unsafeObject, array, Long.valueOf(baseOffset))).intValue();
                    break;
                case 8:
                    Method getLong = unsafeClass.getMethod("getLong", new Class[]{Object.class, Long.TYPE});
                    address = ((Long)getLong.invoke(unsafeObject, array, Long.valueOf(baseOffset))).longValue();
                    break;
                default:
                    throw new Error("unsupported address size: " + addressSizeValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failing reflective step yields -1 instead of an address.
            address = -1L;
        }

        return address;
    }


    /**
     * 把Object对象转换成byte[]
     */
    public static byte[] objectToByte(Object obj) throws Exception {
        ByteArrayOutputStream  bo = null;
        ObjectOutputStream  oo =null ;
        byte[] bytes = null;
        try {
            // object 转为 byte[]
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            // writeObject throws if obj is not serializable; the finally still closes the stream
            // and the exception reaches the caller.
            oo.writeObject(obj);
            bytes = bo.toByteArray();
        }finally {
            if (oo != null) {
                oo.close();
            }
        }
        return bytes;
    }
}
