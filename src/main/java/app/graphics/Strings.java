/*
 * Joins two strings; a null second argument appends "null", while a null first argument throws
 * NullPointerException.
 */
package app.graphics;

public final class Strings {
    public static String concat(final String first, final String second) {
        return new StringBuilder(first).append(second).toString();
    }

}
