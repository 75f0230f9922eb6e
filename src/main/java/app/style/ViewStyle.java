/*
 * Holds mutable style values for a view: int range and type fields, float dimensions and paddings,
 * gravity, and a map of span entries. Float fields start as NaN to mean unset, and appendFloat
 * skips NaN, so only set values reach the text it builds. The copy constructor takes owner, start,
 * end, flags and type, then copyFrom copies the dimensions, gravity and spans.
 */
package app.style;

import java.util.HashMap;

public final class ViewStyle {
    public int start;
    public int end;
    public int flags;
    public int type;
    public float width;
    public float height;
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public float lineHeight;
    public int gravity;
    public final float baseline;
    /**
     * Keyed by each entry's a field; copyFrom rebuilds it with newly constructed entries instead
     * of the source's instances.
     */
    public final HashMap<String, s2.a_2> spansByKey;

    public w2.e_2 owner;

    public ViewStyle() {
        this.owner = null;
        this.start = 0;
        this.end = 0;
        this.flags = 0;
        this.type = 0;
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.minWidth = Float.NaN;
        this.minHeight = Float.NaN;
        this.maxWidth = Float.NaN;
        this.maxHeight = Float.NaN;
        this.paddingLeft = Float.NaN;
        this.paddingTop = Float.NaN;
        this.paddingRight = Float.NaN;
        this.paddingBottom = Float.NaN;
        this.lineHeight = Float.NaN;
        this.baseline = Float.NaN;
        this.gravity = 0;
        this.spansByKey = new HashMap<>();
    }

    public ViewStyle(final w2.e_2 owner) {
        // Starts from the no-arg defaults, so every dimension is NaN until set.
        this();
        this.owner = owner;
    }

    public ViewStyle(final ViewStyle viewStyle) {
        this();
        this.owner = viewStyle.owner;
        this.start = viewStyle.start;
        this.end = viewStyle.end;
        this.flags = viewStyle.flags;
        this.type = viewStyle.type;
        copyFrom(viewStyle);
    }

    public final void copyFrom(final ViewStyle viewStyle) {
        this.width = viewStyle.width;
        this.height = viewStyle.height;
        this.minWidth = viewStyle.minWidth;
        this.minHeight = viewStyle.minHeight;
        this.maxWidth = viewStyle.maxWidth;
        this.maxHeight = viewStyle.maxHeight;
        this.paddingLeft = viewStyle.paddingLeft;
        this.paddingTop = viewStyle.paddingTop;
        this.paddingRight = viewStyle.paddingRight;
        this.paddingBottom = viewStyle.paddingBottom;
        this.lineHeight = viewStyle.lineHeight;
        this.gravity = viewStyle.gravity;
        // Clearing first drops spans found only in this style; source entries sharing the same a
        // collapse to the last one seen.
        this.spansByKey.clear();
        for (s2.a_2 styleEntry : viewStyle.spansByKey.values()) {
            this.spansByKey.put(styleEntry.a, new s2.a_2(styleEntry));
        }
    }

    public static void appendFloat(final StringBuilder sb, final String str, final float v) {
        // NaN means unset, so nothing is written; e.g. width with 12.5 appends width: 12.5,
        // followed by a newline.
        if (Float.isNaN(v)) {
            return;
        }
        sb.append(str);
        sb.append(": ");
        sb.append(v);
        sb.append(",");
        sb.append("\n");
    }

    public static void appendInt(final StringBuilder sb, final String str, final int v) {
        // Unlike appendFloat this always writes, so zero values appear too.
        sb.append(str);
        sb.append(": ");
        sb.append(v);
        sb.append(",");
        sb.append("\n");
    }
}
