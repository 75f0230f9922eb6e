/*
 * Holds the platform line separator, read once at class load, or "\n" when the property is unset.
 */
package app.platform;

public final class LineSeparator {
    public static final String lineSeparator = System.getProperty("line.separator", "\n");
}
