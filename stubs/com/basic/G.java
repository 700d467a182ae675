package com.basic;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera SDK's struct and byte helper (G): a struct is a plain object whose
 * {@code st_N_name} fields (int, short, long, byte, byte[], int[], nested structs and arrays of
 * them) are laid out in order of N, little-endian, as the SDK's native layer takes them.
 */
public class G {

    /**
     * Text up to the first zero byte, in UTF-8.
     */
    public static String ToString(byte[] data) {
        if (data == null) {
            return "";
        }
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, Charset.forName("UTF-8"));
    }

    /**
     * JSON text carried in a result buffer (the text up to the first zero byte).
     */
    public static String ToStringJson(byte[] data) {
        return ToString(data);
    }

    /**
     * Copies the text into the fixed-size buffer, cut to fit and zero-filled after it.
     */
    public static void SetValue(byte[] dest, String value) {
        SetValue(dest, value == null ? new byte[0] : value.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Copies the bytes into the fixed-size buffer, cut to fit and zero-filled after them.
     */
    public static void SetValue(byte[] dest, byte[] value) {
        if (dest == null) {
            return;
        }
        int length = value == null ? 0 : Math.min(value.length, dest.length);
        for (int i = 0; i < dest.length; i++) {
            dest[i] = i < length ? value[i] : 0;
        }
    }

    /**
     * Size in bytes of a struct (or an array of structs).
     */
    public static int Sizeof(Object obj) {
        return ObjToBytes(obj).length;
    }

    /**
     * Lays out a struct (or an array of structs) as bytes.
     */
    public static byte[] ObjToBytes(Object obj) {
        ByteBuffer buffer = ByteBuffer.allocate(measure(obj)).order(ByteOrder.LITTLE_ENDIAN);
        write(buffer, obj);
        return buffer.array();
    }

    /**
     * Fills a struct (or each struct of an array) from bytes; returns false when they are too few.
     */
    public static boolean BytesToObj(Object obj, byte[] data) {
        if (obj == null || data == null || data.length < measure(obj)) {
            return false;
        }
        read(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), obj);
        return true;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getName().startsWith("st_")) {
                field.setAccessible(true);
                result.add(field);
            }
        }
        result.sort((a, b) -> Integer.compare(index(a.getName()), index(b.getName())));
        return result;
    }

    private static int index(String name) {
        int end = name.indexOf('_', 3);
        try {
            return Integer.parseInt(name.substring(3, end < 0 ? name.length() : end));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static int measure(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Integer || value instanceof Float) {
            return 4;
        }
        if (value instanceof Long || value instanceof Double) {
            return 8;
        }
        if (value instanceof Short || value instanceof Character) {
            return 2;
        }
        if (value instanceof Byte || value instanceof Boolean) {
            return 1;
        }
        if (value.getClass().isArray()) {
            int size = 0;
            for (int i = 0; i < Array.getLength(value); i++) {
                size += measure(Array.get(value, i));
            }
            return size;
        }
        int size = 0;
        for (Field field : fields(value.getClass())) {
            size += measure(get(field, value));
        }
        return size;
    }

    private static void write(ByteBuffer buffer, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Integer) {
            buffer.putInt((Integer) value);
        } else if (value instanceof Float) {
            buffer.putFloat((Float) value);
        } else if (value instanceof Long) {
            buffer.putLong((Long) value);
        } else if (value instanceof Double) {
            buffer.putDouble((Double) value);
        } else if (value instanceof Short) {
            buffer.putShort((Short) value);
        } else if (value instanceof Character) {
            buffer.putChar((Character) value);
        } else if (value instanceof Byte) {
            buffer.put((Byte) value);
        } else if (value instanceof Boolean) {
            buffer.put((byte) ((Boolean) value ? 1 : 0));
        } else if (value instanceof byte[]) {
            buffer.put((byte[]) value);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                write(buffer, Array.get(value, i));
            }
        } else {
            for (Field field : fields(value.getClass())) {
                write(buffer, get(field, value));
            }
        }
    }

    private static void read(ByteBuffer buffer, Object target) {
        if (target.getClass().isArray()) {
            Class<?> component = target.getClass().getComponentType();
            for (int i = 0; i < Array.getLength(target); i++) {
                Object item = Array.get(target, i);
                if (component.isPrimitive()) {
                    Array.set(target, i, readValue(buffer, component));
                } else if (item != null) {
                    read(buffer, item);
                }
            }
            return;
        }
        for (Field field : fields(target.getClass())) {
            Object current = get(field, target);
            try {
                if (field.getType().isPrimitive()) {
                    field.set(target, readValue(buffer, field.getType()));
                } else if (current != null) {
                    read(buffer, current);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object readValue(ByteBuffer buffer, Class<?> type) {
        if (type == int.class) {
            return buffer.getInt();
        } else if (type == float.class) {
            return buffer.getFloat();
        } else if (type == long.class) {
            return buffer.getLong();
        } else if (type == double.class) {
            return buffer.getDouble();
        } else if (type == short.class) {
            return buffer.getShort();
        } else if (type == char.class) {
            return buffer.getChar();
        } else if (type == boolean.class) {
            return buffer.get() != 0;
        }
        return buffer.get();
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
