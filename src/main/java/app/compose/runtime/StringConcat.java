package app.compose.runtime;

public final class StringConcat {

	/**
	 * Concatenates three strings: prefix + middle + suffix.
	 */
	public static String concat(String prefix, String middle, String suffix) {
		// A null prefix throws here, while a null middle or suffix appends "null".
		StringBuilder sb = new StringBuilder(prefix);
		sb.append(middle);
		sb.append(suffix);
		return sb.toString();
	}
}
