/*
 * Holds a fetch status code and its font entries; FontLoader.loadFont reads both fields to choose
 * a result.
 */
package app.font.loader;

public final class FontFamilyResult {
    public final FontEntry[] entries;
    public final int statusCode;

    @Deprecated
    public FontFamilyResult(int statusCode, FontEntry[] entries) {
        this.statusCode = statusCode;
        this.entries = entries;
    }
}
