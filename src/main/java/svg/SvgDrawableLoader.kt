/*
 * Builds a PictureDrawable from SVG text, given either as plain text or as Base64-encoded gzip
 * data. loadCompressedSvg decodes and inflates its input into a UTF-8 string, logs decoding
 * failures and returns null for them, and then passes the text to loadSvg. loadSvg parses the text
 * with AndroidSVG, converts the document size from dp to pixels and renders the document to a
 * picture.
 */
package svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.util.Base64
import app.animation.dpToPx
import com.caverock.androidsvg.SVG
import logging.Logger
import com.caverock.androidsvg.SVGParseException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream

object SvgDrawableLoader {
    fun loadCompressedSvg(
        context: Context,
        compressedBase64Svg: String
    ): PictureDrawable? {
        // Blank input returns null before any decoding, so it is never logged.
        if (compressedBase64Svg.isBlank()) return null
        val svgString: String = try {
            // Malformed Base64 makes decode throw IllegalArgumentException, and the method returns
            // null.
            val compressedSvgBytes = Base64.decode(compressedBase64Svg, Base64.DEFAULT)
            val gzipInputStream = GZIPInputStream(ByteArrayInputStream(compressedSvgBytes))
            val decompressedBytes = ByteArrayOutputStream().use { arrayOutputStream ->
                val buffer = ByteArray(32)
                var read: Int
                while (gzipInputStream.read(buffer).also { read = it } != -1) {
                    arrayOutputStream.write(buffer, 0, read)
                }
                arrayOutputStream.toByteArray()
            }
            gzipInputStream.close()
            String(decompressedBytes, Charsets.UTF_8)
        } catch (e: IOException) {
            Logger.d(e)
            null
        } catch (e: IllegalArgumentException) {
            Logger.d(e)
            null
        } ?: return null
        return loadSvg(context, svgString)
    }

    fun loadSvg(
        context: Context,
        svgString: String
    ): PictureDrawable? {
        try {
            val svg = SVG.getFromString(svgString)

            // Convert the document's base width and height from dp to pixels.
            if (svg.documentWidth != -1f && svg.documentHeight != -1f) {
                val width = context.dpToPx(svg.documentWidth)
                // A document without a root element makes the setter throw IllegalArgumentException.
                // It escapes this method because only SVGParseException is caught.
                svg.documentWidth = width
                val height = context.dpToPx(svg.documentHeight)
                svg.documentHeight = height
            }

            // renderToPicture uses the document size set above, so the picture is sized in pixels.
            return PictureDrawable(svg.renderToPicture())
        } catch (exception: SVGParseException) {
            Logger.e(exception, "Could not parse SVG from String: \"$svgString\"")
            return null
        }
    }
}
