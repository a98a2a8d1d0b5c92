// Stand-in for the shrunk protobuf size helpers: encoded sizes of varint fields.
package com.google.android.gms.internal.ads;

public final class zzbfa {
    private zzbfa() {
    }

    /** Size of an int32 field: tag plus value; a negative value is sign-extended to 10 bytes. */
    public static int u(int fieldNumber, int value) {
        return varintSize(tag(fieldNumber)) + varintSize(value);
    }

    /** Size of an int64 field: tag plus value. */
    public static int k(int fieldNumber, long value) {
        return varintSize(tag(fieldNumber)) + varintSize(value);
    }

    // Varint wire type is 0, so the tag is just the field number shifted.
    private static long tag(int fieldNumber) {
        return (fieldNumber << 3) & 0xFFFFFFFFL;
    }

    private static int varintSize(long v) {
        int size = 1;
        while ((v & ~0x7FL) != 0) {
            v >>>= 7;
            size++;
        }
        return size;
    }
}
