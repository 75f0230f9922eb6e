/*
 * Appends the prefix joined with the double's decimal string, e.g. "x=" and 1.5 give "x=1.5".
 */
package io.jallalio.protos.sam2.http.v1;

import java.util.ArrayList;

public final class DoubleParamAppender {
  public static void append(String prefix, double value, ArrayList list) {
    list.add(new StringBuilder(prefix).append(value).toString());
  }
}
