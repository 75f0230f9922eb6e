/*
 * Returns an open StringBuilder rather than a String so callers can keep appending; ("a", 1, "b",
 * 2, "c") holds "a1b2c".
 */
package app.util2;

public final class StringBuilderFactory {

    public static StringBuilder newBuilder(
        String text1, int number1, String text2, int number2, String text3) {
        return new StringBuilder(text1)
                .append(number1)
                .append(text2)
                .append(number2)
                .append(text3);
    }
}
