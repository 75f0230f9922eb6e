/*
 * Shows a guide text either as a title above a copy line or as a single line of copy, and picks
 * between these layouts once, when inflation finishes. onInit reads the title and copy from XML
 * into the two private fields, and onFinishInflate pushes them into the binding and sets
 * visibility. The copy setters later update both copy views but leave visibility as it was chosen
 * at inflation.
 */
package io.jallalio.neptune.core.design.components.textview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import app.views.TwoLineGuiderBinding
import io.StyleableIds
import io.jallalio.neptune.R
import app.animation.getTypedArrayString
import app.ui.binding3.BindingFrameLayout

/**
 * Shows a title above a copy text, or only the copy text when there is no title. Listeners set via
 * [setOnClickListener] are attached to the inner container.
 */
class TwoLineGuider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BindingFrameLayout<TwoLineGuiderBinding>(context, attrs, 0, 0) {

    /**
     * Read only in onFinishInflate, where a null or blank title selects the single-line layout.
     */
    private var titleText: String? = null

    /**
     * Mirrored into both copyView and singleLineCopyView, so whichever one is visible shows the
     * current copy.
     */
    private var copyString: String? = null

    // Reads the title (index 1) and the copy string (index 0) from the XML attributes.
    override fun onInit(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, StyleableIds.twoCustomAttrs, 0, 0)
        titleText = context.getTypedArrayString(array, 1)
        copyString = context.getTypedArrayString(array, 0)
        array.recycle()
    }

    /**
     * Reads copyView, which holds the same text as singleLineCopyView even while it is INVISIBLE.
     */
    val copyText: CharSequence
        get() = binding.copyView.text

    override val layoutId: Int
        get() = R.layout.two_line_guider

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.titleView.text = titleText
        binding.copyView.text = copyString
        binding.singleLineCopyView.text = copyString

        // Example: a title of " " gives false, so the title and copy views become INVISIBLE and
        // the single-line view becomes VISIBLE.
        val contentVisible = !titleText.isNullOrBlank()
        // INVISIBLE keeps the two-line views occupying layout space, unlike the GONE used for the
        // single-line view.
        binding.titleView.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
        binding.copyView.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
        binding.singleLineCopyView.visibility = if (contentVisible) View.GONE else View.VISIBLE
    }

    fun setCopyString(copyString: String?) {
        this.copyString = copyString
        binding.copyView.text = this.copyString
        binding.singleLineCopyView.text = this.copyString
    }

    fun setCopyStringResId(@StringRes copyStringResId: Int) {
        // A resource ID of 0 clears the copy to null instead of calling getString.
        copyString = if (copyStringResId != 0) context.getString(copyStringResId) else null
        binding.copyView.text = copyString
        binding.singleLineCopyView.text = copyString
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is attached to the inner container instead of to this view itself.
        binding.container.setOnClickListener(listener)
    }
}
