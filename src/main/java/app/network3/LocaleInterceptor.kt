/*
 * Adds a locale header holding only the language part of the current locale from LocaleUtils, read
 * again from the context on every request.
 */
package app.network3

import android.content.Context
import app.locale.LocaleUtils
import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request()) {
            val builder = this.newBuilder()
            builder.addHeader("locale", LocaleUtils.getCurrentLocale(context).language)
            chain.proceed(builder.build())
        }
}
