/*
 * Appends a list's string form and then a string to the caller's builder, returning its whole
 * contents, including any earlier text.
 */
package text;

import java.util.List;

public final class TextAppender {
   public static String appendListAndString(StringBuilder builder, List list, String string) {
      builder.append(list);
      builder.append(string);
      return builder.toString();
   }
}
