package util;

public final class TextMath {
  /**
   * Interleaves the characters of both strings, starting with {@code text}.
   * {@code text} must be as long as {@code other} or one character longer.
   *
   * @param text  source text to be interleaved
   * @param other source other to be interleaved
   * @return interleaved text
   */
  public static String interleave(String text, String other) {
    // Here text must be equal in length to other or exactly one longer, so only 0 or 1 passes.
    int lengthDifference = text.length() - other.length();
    if (lengthDifference < 0 || lengthDifference > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }

    // This is the exact output length, so the builder never grows.
    int estimatedLength = text.length() + other.length();
    StringBuilder builder = new StringBuilder(estimatedLength);

    // For example, "abc" and "de" give "adbec", and two empty strings give "".
    for (int index = 0; index < text.length(); index++) {
      builder.append(text.charAt(index));

      if (other.length() > index) {
        builder.append(other.charAt(index));
      }
    }

    return builder.toString();
  }


  /**
   * For example, clamp(12, 0, 10) is 10, clamp(-3, 0, 10) is 0 and clamp(7, 0, 10) is 7.
   */
  public static int clamp(int value, int min, int max) {
    if (value < min) {return min;}
    if (value > max) {return max;}
    return value;
  }
}
