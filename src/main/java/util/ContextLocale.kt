package util

import android.content.Context
import app.locale.LocaleUtils
import java.util.Locale

/** The locale the app shows its texts in. */
fun Context.currentLocale(): Locale = LocaleUtils.currentLocale(this)
