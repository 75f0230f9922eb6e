package io.jallalio.neptune.core.android.utils.extension

import android.view.View
import android.view.WindowInsets
import app.animation.doOnApplyWindowInsets as applyInsetsOnAttach

/**
 * Runs [apply] on this view with every window insets it receives (returned unconsumed), and asks
 * for the insets once the view is attached; the same as `app.animation.doOnApplyWindowInsets`.
 */
fun View.doOnApplyWindowInsets(apply: View.(WindowInsets) -> Unit) = applyInsetsOnAttach(apply)
