package app.animation

import android.os.Build
import android.view.Window
import androidx.annotation.ColorInt
import r3.h0_2
import r3.w2_2

fun Window.setStatusBarAppearance(isLight: Boolean, @ColorInt color: Int) {
    val decorViewHolder = h0_2(this.decorView)
    // API 30 and newer use a different controller than older releases.
    val controller = if (Build.VERSION.SDK_INT >= 30) {
        w2_2.d_2(this, decorViewHolder)
    } else {
        w2_2.c_2(this, decorViewHolder)
    }
    controller.d(isLight)
    statusBarColor = color
}
