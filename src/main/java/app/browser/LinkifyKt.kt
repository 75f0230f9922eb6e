/*
 * Replaces every URLSpan so that a tap opens the link through BrowserLauncher and then passes the
 * URL to the optional callback. A second pass lays a NoUnderlineSpan over each link range.
 */
package app.browser

import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import app.animation.NoUnderlineSpan
import browser.BrowserLauncher

/**
 * The receiver must really be Spannable or the cast throws. The same object is changed and
 * returned.
 */
fun Spanned.linkifyUrls(
    webNavigator: BrowserLauncher,
    onUrlClicked: ((String) -> Unit)?,
): Spannable =
    (this as Spannable).apply {
        getSpans(0, length, URLSpan::class.java).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            val clickableSpan: URLSpan =
                object : URLSpan(span.url) {
                    override fun onClick(widget: View) {
                        webNavigator.launchUrl(getURL(), null)
                        onUrlClicked?.invoke(getURL())
                    }
                }
            removeSpan(span)
            setSpan(clickableSpan, start, end, 0)
        }

        getSpans(0, length, URLSpan::class.java).forEach { span ->
            setSpan(NoUnderlineSpan(), getSpanStart(span), getSpanEnd(span), 0)
        }
    }
