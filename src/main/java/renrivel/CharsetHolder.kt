/*
 * Supplies the UTF-8 charset name used to URL-decode the description argument.
 */
package renrivel

import java.nio.charset.StandardCharsets

object CharsetHolder {
  val charsetName: String = StandardCharsets.UTF_8.toString()
}
