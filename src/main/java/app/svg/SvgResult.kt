/*
 * Holds either a loaded SVG image string or a dataless error.
 */
package app.svg

sealed class SvgResult {
    data class Success(val svgImage: String) : SvgResult()
    data object Error : SvgResult()
}
