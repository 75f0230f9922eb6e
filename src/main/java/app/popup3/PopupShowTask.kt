/*
 * Builds the popup from a layout and fills in its icon and text. It places the popup above the
 * screen, slides it down, and slides it back up after a delay. The down animator's end listener
 * schedules the up animator. The up animator's end listener removes the view and runs the dismiss
 * action. An OK button, shown only when the popup is cancelable, starts the up animator early.
 */
package app.popup3

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.fromHtml
import app.animation.measureHeight
import io.jallalio.neptune.R
import app.animation.getColorOrFallback

internal class PopupShowTask(
    val window: Window,
    val setup: PopupConfig,
    val container: ViewGroup,
    val longDelay: Long,
    val shortDelay: Long,
    val duration: Long,
    val popupType: PopupType,
) : Runnable {
    override fun run() {
        val popup = LayoutInflater
            .from(window.context)
            .inflate(
                R.layout.popup,
                null,
            ).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

        val text: TextView = popup.findViewById(R.id.text)
        val okButton: Button = popup.findViewById(R.id.okButton)
        val popupRoot: ConstraintLayout = popup.findViewById(R.id.popup_root)
        // The cast requires that popup_root's parent in the layout is a FrameLayout.
        val popupRootLP = popupRoot.layoutParams as FrameLayout.LayoutParams
        Rect().also {
            window.decorView.getWindowVisibleDisplayFrame(it)
            // The top margin equals the top of the visible frame, so a frame top of 63 px gives a
            // 63 px margin and keeps the card below that area.
            popupRootLP.topMargin = it.top
        }
        popupRoot.layoutParams = popupRootLP
        val icon: ImageView = popup.findViewById(R.id.icon)
        icon.setImageResource(popupType.iconResId)
        icon.imageTintList = ColorStateList.valueOf(icon.context.getColorOrFallback(popupType.iconTintAttrResId))

        // A nonzero resource id takes priority over the plain string, and its params fill the
        // format placeholders.
        val title: String = if (setup.titleResId != 0) {
            window.context.getString(setup.titleResId, *setup.titleParams)
        } else {
            setup.title
        }

        val description: String = if (setup.descriptionResId != 0) {
            window.context.getString(setup.descriptionResId, *setup.descriptionParams)
        } else {
            setup.description
        }

        val isNotEmptyTitle = title.isNotBlank()
        val isNotEmptyDescription = description.isNotBlank()
        // For example, title "Saved" with description "Done" gives "<b>Saved</b> Done". A blank
        // title gives the description alone, even when that is blank too.
        val resultText = when {
            isNotEmptyTitle && isNotEmptyDescription -> "<b>$title</b> $description"
            isNotEmptyTitle -> "<b>$title</b>"
            else -> description
        }
        // The HTML is rendered, so the title appears in bold.
        text.text = resultText.fromHtml()

        // Translate up outside of the screen to hide it while not ready yet.
        val initialTranslationY = 0f - popup.measureHeight(
            window.decorView.rootView,
            window.decorView.rootView,
        )
        popup.translationY = initialTranslationY

        // The popup is added while it is already shifted off-screen, so it stays hidden until the
        // down animation runs.
        container.addView(popup)

        // The up animation goes back to the starting offset and moves the popup off-screen. Its
        // listener then removes the popup.
        val upAnimator = ObjectAnimator.ofFloat(popup, View.TRANSLATION_Y, initialTranslationY).apply {
            duration = this@PopupShowTask.duration
            addListener(
                PopupRemoveListener(
                    container = container,
                    view = popup,
                    setup = setup,
                ),
            )
        }

        // OK lets the user hide the popup early by starting the up animator.
        if (setup.cancelable) {
            okButton.visibility = View.VISIBLE
            okButton.setOnClickListener(
                PopupOkClickListener(
                    view = popup,
                    animator = upAnimator,
                ),
            )
        } else {
            okButton.visibility = View.GONE
        }

        // The target value 0 is the popup's laid-out position, so this slides the popup into view.
        val downAnimator = ObjectAnimator.ofFloat(popup, View.TRANSLATION_Y, 0f).apply {
            duration = this@PopupShowTask.duration
            // Cancelable popups wait the long delay before they hide on their own, and the others
            // wait the short one.
            addListener(
                DelayedStartListener(
                    view = popup,
                    delay = if (setup.cancelable) longDelay else shortDelay,
                    animator = upAnimator,
                ),
            )
        }

        downAnimator.start()
        // The rendered text is announced so that screen readers read out the popup.
        text.announceForAccessibility(text.text)
    }
}
