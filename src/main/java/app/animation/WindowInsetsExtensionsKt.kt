/*
 * Combined insets of the system bars and the on-screen keyboard, read through the compat wrapper.
 */
package app.animation

import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

val WindowInsets.allInsets: Insets
    get() = WindowInsetsCompat.toWindowInsetsCompat(this)
        .getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
