/*
 * Joins text, number, text, number into one String; ("x=", 3, ", y=", 4) gives "x=3, y=4".
 */
package app.util2;

public final class StringConcat4 {

    public static String concat(String text1, int number1, String text2, int number2) {
        return new StringBuilder(text1)
                .append(number1)
                .append(text2)
                .append(number2)
                .toString();
    }
}
