/*
 * Groups five constant int tables, each listed in ascending order; this class only holds them.
 */
package compat.attrs;

public final class CompatAttrs {
    /**
     * Five entries; its first value also opens styleableE.
     */
    public static final int[] styleableA = new int[]{
            16843173,
            16843551,
            16844359,
            2130968628,
            2130969342
    };
    /**
     * Seven consecutive values, each one greater than the last.
     */
    public static final int[] styleableB = new int[]{
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228
    };
    public static final int[] styleableC = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969220,
            2130969229,
            2130969230,
            2130969231,
            2130970084
    };
    /**
     * Twelve entries, the largest table here.
     */
    public static final int[] styleableD = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Two entries; the first is shared with styleableA.
     */
    public static final int[] styleableE = new int[]{
            16843173,
            16844052
    };
}
