/*
 * Builds an Android LocaleList from a PlatformLocaleList, either wrapped in a LocaleSpan or set on
 * a text paint. Each entry's localeSupport must be an AndroidPlatformLocale, or the cast throws.
 */
package text.span

import android.os.LocaleList
import android.text.style.LocaleSpan
import f2.AndroidPlatformLocale
import f2.PlatformLocaleList
import g2.AndroidTextPaint

object AndroidLocaleSpans {
  fun toLocaleSpan(localeList: PlatformLocaleList): Any {
    val array = localeList.map { (it.localeSupport as AndroidPlatformLocale).locale }.toTypedArray()
    return LocaleSpan(LocaleList(*array))
  }

  fun applyTextLocales(
    textPaint: AndroidTextPaint,
    localeList: PlatformLocaleList,
  ) {
    val array = localeList.map { (it.localeSupport as AndroidPlatformLocale).locale }.toTypedArray()
    textPaint.setTextLocales(LocaleList(*array))
  }
}
