/*
 * Holds a single constant table of twelve int values in ascending order; the order is part of the
 * data and is kept as written.
 */
package appcompat.attrs;

public final class AppCompatAttrs {
    public static final int[] appCompatStyleable = new int[]{
            16842948,
            16842987,
            16842993,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969180,
            2130969357,
            2130969737,
            2130969818,
            2130969833
    };
}
