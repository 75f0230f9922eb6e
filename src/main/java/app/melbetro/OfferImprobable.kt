/*
 * Shows an offer row: a circular illustration beside a localized header and body text. The image
 * state is turned into a bitmap inside a remember block, where an SVG string is parsed with
 * AndroidSVG and rendered no larger than the 60 dp illustration size. When the state is
 * Unavailable, or the SVG yields no bitmap, OfferIllustration falls back to a bundled drawable.
 * Both texts come from displayTexts, looked up by the current locale.
 */
package app.melbetro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import app.locale.LocaleUtils
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText
import kotlin.math.roundToInt
import logging.Logger
import app.booking.state.ImprobableState
import app.theme.MaterialTheme.LocalTypography
import app.animation.dpToPx

@Composable
internal fun OfferImprobableContent(
    modifier: Modifier = Modifier,
    improbableState: ImprobableState,
) {

    val context = LocalContext.current
    // Keyed on the image state only, so the SVG is parsed and rendered again when that value
    // changes, not on every recomposition; the work runs during composition.
    val imageState by remember(improbableState.imageState) {
        mutableStateOf(
            when (val state = improbableState.imageState) {
                is ImprobableState.ImageState.Available ->
                    renderSvgToBitmap(context, state.svgString)?.asImageBitmap()
                is ImprobableState.ImageState.Unavailable -> null
            }
        )
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        OfferIllustration(
            modifier = Modifier
                .size(ILLUSTRATION_SIZE_DP.dp)
                .clip(CircleShape)
                .align(Alignment.CenterVertically),
            bitmap = imageState,
        )
        Spacer(modifier = Modifier.width(12.dp))

        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // When no localized entry exists, orEmpty leaves the header as an empty string rather
            // than hiding the Text.
            val locale = LocaleUtils.currentLocale(context)
            // Display text localized for the given locale
            val displayText = LocaleUtils.localizedValue(improbableState.displayTexts, locale)
                ?.header
                .orEmpty()

            Text(
                text = displayText,
                style = LocalTypography.current.titleSStrong,
            )
            Spacer(modifier = Modifier.height(4.dp))

            // Repeats the header's lookup with a fresh currentLocale call, so a missing entry also
            // gives an empty body line.
            Text(
                text = LocaleUtils.localizedValue(improbableState.displayTexts, LocaleUtils.currentLocale(context))
                    ?.text
                    .orEmpty(),
                style = LocalTypography.current.bodySNormal,
            )
        }
    }
}

/**
 * Used in dp for the on-screen size and, after dpToPx, as the pixel cap for the rendered bitmap,
 * so the two stay in step.
 */
private const val ILLUSTRATION_SIZE_DP = 60f

/**
 * Renders the SVG into a bitmap of its document size, scaled down to fit the illustration
 * size when larger, or returns null when the SVG has no positive size or cannot be parsed.
 */
private fun renderSvgToBitmap(context: Context, svgString: String): Bitmap? =
    try {
        val svg = SVG.getFromString(svgString)
        // A declared document size is converted to pixels before rendering
        if (svg.documentHeight != -1f && svg.documentWidth != -1f) {
            // AndroidSVG reports -1 when a dimension cannot be determined; the size then stays -1,
            // rounds to -1 below, and the function returns null.
            svg.documentHeight = context.dpToPx(svg.documentHeight)
            svg.documentWidth = context.dpToPx(svg.documentWidth)
        }
        val width = svg.documentWidth.roundToInt()
        val height = svg.documentHeight.roundToInt()
        if (height > 0 && width > 0) {
            val maxSize = context.dpToPx(ILLUSTRATION_SIZE_DP)
            // Scale never exceeds 1, so small images are not enlarged. With maxSize 120 px and a
            // 200×100 px document, scale is min(1, 0.6, 1.2) = 0.6 and the bitmap becomes 120×60.
            val scale = minOf(1f, maxSize / svg.documentWidth, maxSize / svg.documentHeight)
            // coerceAtLeast(1) stops createBitmap from getting a zero size when a thin document,
            // such as 1000×1 px at scale 0.12, would round to 0.
            val bitmapWidth = (width * scale).roundToInt().coerceAtLeast(1)
            val bitmapHeight = (height * scale).roundToInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The canvas is scaled by the same factor so AndroidSVG, drawing at document size,
            // fills the smaller bitmap.
            canvas.scale(scale, scale)
            svg.renderToCanvas(canvas)
            bitmap
        } else {
            null
        }
    } catch (e: SVGParseException) {
        // Only parse failures are caught and turned into null; any other exception from rendering
        // reaches the caller.
        Logger.e(e, "Could not parse SVG from String: \"$svgString\"")
        null
    }

@Composable
private fun OfferIllustration(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap?,
) {
    if (bitmap != null) {
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            alpha = 1f
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.offer_review_offer_improbable_illustration),
            contentDescription = null,
            modifier = modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            alpha = 1f
        )
    }
}
