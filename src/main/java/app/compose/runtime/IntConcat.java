/*
 * Joins prefix, the decimal text of value and suffix into one new string.
 */
package app.compose.runtime;

public final class IntConcat {

	public static String concatWithInt(String prefix, int value, String suffix) {
		StringBuilder sb = new StringBuilder(prefix);
		sb.append(value);
		sb.append(suffix);
		return sb.toString();
	}
}
