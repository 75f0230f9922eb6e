/*
 * Appends the prefix followed by the map's string form as one list entry.
 */
package io.jallalio.protos.customer.http.v2;

import java.util.ArrayList;
import java.util.Map;

public final class MapParamAppender {
  public static void append(String prefix, Map value, ArrayList list) {
    list.add(new StringBuilder(prefix).append(value).toString());
  }
}
