/*
 * Converts Android Spanned text into a Compose AnnotatedString. It copies the plain text, then
 * maps each supported span type to a SpanStyle over the same range. URL spans also get a "URL"
 * string annotation. The two composables read resources, density and a theme color from
 * composition locals, parse the resource string with fromHtml and cache the converted result with
 * remember.
 */
package app.resources

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

import app.animation.fromHtml
import app.theme.MaterialTheme.LocalColors

import logging.Logger

fun Spanned.toAnnotatedString(density: Density, defaultColor: Color): AnnotatedString {
    return if (this is Spanned) {
        buildAnnotatedString {
            // The text is appended first so that span offsets from the Spanned map one-to-one onto
            // the annotated string's indices.
            append(this@toAnnotatedString.toString())

            // Querying Any over the full length returns every span. Each one is styled over its
            // own start and end, so overlapping spans stack their styles.
            this@toAnnotatedString.getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach {
                val start = this@toAnnotatedString.getSpanStart(it)
                val end = this@toAnnotatedString.getSpanEnd(it)

                when (it) {
                    is StyleSpan -> {
                        // Each known Typeface style sets weight and font style explicitly; any
                        // other style value adds no styling.
                        when (it.style) {
                            Typeface.NORMAL -> {
                                addStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.Normal,
                                        fontStyle = FontStyle.Normal
                                    ), start, end
                                )
                            }
                            Typeface.BOLD -> {
                                addStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontStyle = FontStyle.Normal
                                    ), start, end
                                )
                            }
                            Typeface.ITALIC -> {
                                addStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.Normal,
                                        fontStyle = FontStyle.Italic
                                    ), start, end
                                )
                            }
                            Typeface.BOLD_ITALIC -> {
                                addStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontStyle = FontStyle.Italic
                                    ), start, end
                                )
                            }
                        }
                    }
                    is TypefaceSpan -> {
                        // The family string is compared with the generic Compose family names,
                        // such as "serif"; any other name, including custom font names, falls back
                        // to the default family.
                        val font = when (it.family) {
                            FontFamily.SansSerif.name -> FontFamily.SansSerif
                            FontFamily.Serif.name -> FontFamily.Serif
                            FontFamily.Monospace.name -> FontFamily.Monospace
                            FontFamily.Cursive.name -> FontFamily.Cursive
                            else -> FontFamily.Default
                        }
                        addStyle(
                            SpanStyle(
                                fontFamily = font
                            ), start, end
                        )
                    }
                    is AbsoluteSizeSpan -> {
                        // A dip size is treated as dp and converted to sp through density.
                        // Otherwise the size is pixels converted the same way; for example, 32 px
                        // at density 2 and font scale 1 become 16 sp.
                        val size = if (it.dip) {
                            with(density) { it.size.dp.toSp() }
                        } else {
                            with(density) { it.size.toSp() }
                        }
                        addStyle(
                            SpanStyle(
                                fontSize = size
                            ), start, end
                        )
                    }
                    is RelativeSizeSpan -> {
                        // The proportion becomes an em size relative to the surrounding font size;
                        // for example, 1.5f gives 1.5 em.
                        val size = TextUnit(it.sizeChange, TextUnitType.Em)
                        addStyle(
                            SpanStyle(
                                fontSize = size
                            ), start, end
                        )
                    }
                    is StrikethroughSpan -> {
                        addStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.LineThrough
                            ), start, end
                        )
                    }
                    is UnderlineSpan -> {
                        addStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.Underline
                            ), start, end
                        )
                    }
                    is SuperscriptSpan -> {
                        addStyle(
                            SpanStyle(
                                baselineShift = BaselineShift.Superscript
                            ), start, end
                        )
                    }
                    is SubscriptSpan -> {
                        addStyle(
                            SpanStyle(
                                baselineShift = BaselineShift.Subscript
                            ), start, end
                        )
                    }
                    is ForegroundColorSpan -> {
                        // The span's ARGB int is passed straight to the Compose Color constructor.
                        addStyle(
                            SpanStyle(
                                color = Color(it.foregroundColor)
                            ), start, end
                        )
                    }
                    is URLSpan -> {
                        // Links are colored with the color passed in, and the URL is stored under
                        // the "URL" tag over the same range, so callers can look it up by tag and
                        // offset.
                        addStyle(
                            SpanStyle(
                                color = defaultColor
                            ), start, end
                        )
                        addStringAnnotation("URL", it.url, start, end)
                    }
                    else -> {
                        // Unsupported spans are logged and given an empty style, which changes
                        // nothing visually.
                        Logger.d("StringResources :: ${it::class.simpleName} not supported yet")
                        addStyle(
                            SpanStyle(), start, end
                        )
                    }
                }
            }
        }
    } else {
        AnnotatedString(this.toString())
    }
}

@Composable
fun stringResource(
    @StringRes id: Int
): AnnotatedString {
    // Reading the configuration makes this recompose when it changes.
    LocalConfiguration.current
    // These values are read outside remember because composition locals can only be read in
    // composable code, and the remember lambda does not allow composable calls.
    val resources = LocalContext.current.resources
    val density = LocalDensity.current
    val defaultColor = LocalColors.current.actionPrimaryAlternative
    // The conversion is cached per id, so the resource is parsed and converted once per id while
    // this stays in composition.
    return remember(id) {
        resources.getString(id).fromHtml()
            .toAnnotatedString(density, defaultColor)
    }
}

@Composable
fun stringResourceWithArgs(
    @StringRes id: Int,
    vararg formatArgs: Any
): AnnotatedString {
    // Reading the configuration makes this recompose when it changes.
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    val density = LocalDensity.current
    val defaultColor = LocalColors.current.actionPrimaryAlternative
    // The vararg array is part of the key and is compared as an array object, so a new array from
    // the caller yields a fresh conversion.
    return remember(id, formatArgs) {
        // getString substitutes the arguments before HTML parsing, so any markup inside the
        // arguments is parsed as well.
        resources.getString(id, *formatArgs).fromHtml()
            .toAnnotatedString(density, defaultColor)
    }
}
