package app.compose.runtime;

/**
 * Appends a string and a character to the given builder and returns its whole content.
 */
public final class BuilderAppender {

	/**
	 * Mutates the caller's builder, so the result also holds any earlier content.
	 */
	public static String appendChar(StringBuilder builder, String value, char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}
}
