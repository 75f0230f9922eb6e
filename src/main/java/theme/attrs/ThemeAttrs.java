/*
 * Holds one constant table of seven int values in ascending order.
 */
package theme.attrs;

public final class ThemeAttrs {
    public static final int[] themeAttrs = new int[]{
            2130968775,
            2130968776,
            2130968777,
            2130968778,
            2130969246,
            2130969303,
            2130969308
    };
}
