/*
 * Joins the elements with the separator, with no prefix or suffix. An empty list gives an empty
 * string.
 */
package app.layout.alignment

internal fun List<*>.join(separator: String) =
    joinTo(StringBuilder(), separator = separator, prefix = "", postfix = "").toString()
