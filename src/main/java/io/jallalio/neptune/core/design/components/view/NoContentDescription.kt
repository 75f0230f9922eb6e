/*
 * Shows a centered empty-state block made of a title, an optional description and an optional
 * button. Each of the four public properties calls refreshViews on assignment, so they can be set
 * in any order and the views follow the latest values. onInit seeds the texts from XML, and
 * onFinishInflate centers the content and refreshes once more.
 */
package io.jallalio.neptune.core.design.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import app.views.ScrollContentBinding
import io.StyleableIds
import io.jallalio.neptune.R
import app.animation.getTypedArrayString
import app.ui.binding3.BindingLinearLayout

/**
 * A widget for displaying a title, less-important descriptive text, and an action to perform.
 */
class NoContentDescription(
    context: Context,
    attrs: AttributeSet?
) : BindingLinearLayout<ScrollContentBinding>(context, attrs) {

    // Reads the title (index 2), description (index 1) and button text (index 0) from the XML attributes.
    override fun onInit(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, StyleableIds.threeCustomAttrs, 0, 0)
        titleText = context.getTypedArrayString(array, 2)
        descriptionText = context.getTypedArrayString(array, 1)
        buttonText = context.getTypedArrayString(array, 0)
        array.recycle()
    }

    /**
     * The title is shown even when it is null or blank; only the description and the button are
     * hidden when empty.
     */
    var titleText: String? = null
        set(value) {
            field = value
            refreshViews()
        }

    var descriptionText: String? = null
        set(value) {
            field = value
            refreshViews()
        }

    var buttonText: String? = null
        set(value) {
            field = value
            refreshViews()
        }

    /**
     * Re-attached to the button on every refresh; assigning null removes any earlier listener.
     */
    var onButtonClickListener: OnClickListener? = null
        set(value) {
            field = value
            refreshViews()
        }

    override val layoutId: Int
        get() = R.layout.no_content_description

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Centers the children of this LinearLayout both horizontally and vertically.
        gravity = Gravity.CENTER

        refreshViews()
    }

    private fun refreshViews() {
        binding.run {
            titleView.text = titleText
            descriptionView.apply {

                val text = descriptionText
                this.text = text
                // Null, empty or whitespace-only text uses GONE, so the description takes no
                // space.
                visibility = if (text.isNullOrBlank()) GONE else VISIBLE
            }
            button.apply {

                val text = buttonText
                this.text = text
                // Same rule as the description: a blank label removes the button from the layout.
                visibility = if (text.isNullOrBlank()) GONE else VISIBLE
                setOnClickListener(onButtonClickListener)
            }
        }
    }
}
