/*
 * Same as the four-part join with trailing text; ("(", 1, ", ", 2, ")") gives "(1, 2)", and a null
 * text1 throws.
 */
package app.util2;

public final class StringConcat5 {

    public static String concat(
        String text1, int number1, String text2, int number2, String text3) {
        return new StringBuilder(text1)
                .append(number1)
                .append(text2)
                .append(number2)
                .append(text3)
                .toString();
    }
}
