/*
 * Sets the status bar colour and, when isLight is true, dark status bar icons for a light
 * background.
 */
package app.animation

import android.os.Build
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat

fun Window.setStatusBarAppearance(isLight: Boolean, @ColorInt color: Int) {
    val controller = WindowInsetsControllerCompat(this, decorView)
    controller.isAppearanceLightStatusBars = isLight
    statusBarColor = color
}
