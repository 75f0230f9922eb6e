/*
 * Builds a new StringBuilder from five strings in argument order; a null first argument throws
 * NullPointerException, while later nulls append "null".
 */
package util.resources;

public final class StringConcat {
   public static StringBuilder concat(String beforePlaceholder, String formatArg, String afterPlaceholder, String suffixArg, String extraArg) {
      return (new StringBuilder(beforePlaceholder)).append(formatArg).append(afterPlaceholder).append(suffixArg).append(extraArg);
   }
}
