/*
 * Shows a full-screen notice for a secure connection failure by filling the shared notice layout
 * with its own image, texts and two buttons. The window is drawn edge to edge with a non-light
 * status bar, so the root view must be padded by the system insets. The primary button restarts
 * through ErrorActivityRetryListener, and the text button goes through NavigationClickListener.
 */
package io.jallalio.neptune.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatCallback
import androidx.core.app.TaskStackBuilder
import androidx.core.view.WindowCompat
import app.ui.click.ErrorActivityRetryListener
import app.ui.click.NavigationClickListener
import io.jallalio.neptune.R
import app.animation.applyPaddingInsets
import app.animation.doOnApplyWindowInsets
import app.animation.getColorOrFallback
import app.animation.setStatusBarAppearance
import app.views.NoticeLayoutBinding

class SecureConnectionErrorActivity :
    AppCompatActivity(),
    AppCompatCallback,
    TaskStackBuilder.SupportParentable,
    ActionBarDrawerToggle.DelegateProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content now draws behind the system bars, so the inset padding added below is what keeps
        // the content out from under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The status bar color comes from the theme attribute, or from the fallback if the
        // attribute does not resolve.
        window.setStatusBarAppearance(
            isLight = false,
            color = getColorOrFallback(R.attr.colorSurfaceDimmedDefault)
        )

        val root = DataBindingUtil.setContentView<NoticeLayoutBinding>(this, R.layout.emo_popup)
        // Keep the root view padded by the current window insets
        root.root.doOnApplyWindowInsets { applyPaddingInsets(it) }

        root.imageView.setImageResource(R.drawable.secure_connection_error_illustration)
        root.titleView.setText(R.string.secureConnectionDialog_title)
        root.descriptionView.setText(R.string.secureConnectionDialog_description_android)
        root.primaryButton.apply {
            setText(R.string.secureConnectionDialog_restartAppButton)
            // The listener gets this activity so that it can act on the current screen.
            setOnClickListener(ErrorActivityRetryListener(this@SecureConnectionErrorActivity))
        }
        root.textButton.apply {
            // The secondary button is set visible here so that it shows whatever the layout's
            // default visibility is.
            isVisible = true
            setText(R.string.secureConnectionDialog_checkUpdateButton)
            setOnClickListener(NavigationClickListener(this@SecureConnectionErrorActivity, 0))
        }
    }
}
