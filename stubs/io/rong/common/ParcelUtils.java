// Stand-in for RongCloud IM's ParcelUtils: in-process, no server. Nullable values go through Parcel.writeValue/readValue.
package io.rong.common;

import android.os.Parcel;

import java.util.List;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, Object value) {
        out.writeValue(value);
    }

    public static void writeListToParcel(Parcel out, List<?> list) {
        out.writeValue(list);
    }

    public static String readFromParcel(Parcel in) {
        Object value = in.readValue(ParcelUtils.class.getClassLoader());
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public static <T> T readFromParcel(Parcel in, Class<T> cls) {
        return (T) in.readValue(cls.getClassLoader());
    }

    public static int readIntFromParcel(Parcel in) {
        Object value = in.readValue(ParcelUtils.class.getClassLoader());
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static long readLongFromParcel(Parcel in) {
        Object value = in.readValue(ParcelUtils.class.getClassLoader());
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> readListFromParcel(Parcel in, Class<T> cls) {
        return (List<T>) in.readValue(cls.getClassLoader());
    }
}
