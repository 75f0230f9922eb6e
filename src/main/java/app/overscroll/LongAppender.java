/*
 * Appends the long as formatted by ColorValue.format, then the given suffix string.
 */
package app.overscroll;

import app.graphics.ColorValue;

public final class LongAppender {
    public static void appendLong(long l, StringBuilder source, String append) {
        source.append((Object) ColorValue.format(l));
        source.append(append);
    }
}
