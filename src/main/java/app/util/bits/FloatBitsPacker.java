package app.util.bits;

import com.google.android.gms.internal.measurement.n7_2;

public final class FloatBitsPacker implements n7_2 {
    // float bits in the upper 32 bits, the flag in the lower 32 bits
    public static final long pack(float value, boolean flag) {
        // pack(1.0f, true) gives 0x3F80000000000001.
        return (((long) Float.floatToIntBits(value)) << 32) | (((long) (flag ? 1 : 0)) & 4294967295L);
    }
}
