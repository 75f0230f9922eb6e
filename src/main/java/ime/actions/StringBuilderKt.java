/*
 * Returns a new StringBuilder that starts with the given text.
 */
package ime.actions;

public final class StringBuilderKt {
	public static final StringBuilder create(String text) {
		StringBuilder builder = new StringBuilder();

		builder.append(text);

		return builder;
	}
}
