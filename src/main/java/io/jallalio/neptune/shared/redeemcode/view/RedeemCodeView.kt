/*
 * A custom view for typing a redeem code. It inflates a data-bound layout into itself and reads a
 * title flag, hint, maximum length and overlay text from its XML attributes. It then wires the
 * edit text and the image to listener objects, each of which is given this view. A tap overlay
 * covers the input, and tapping it moves focus to the edit text. Setting viewData pushes state
 * into the binding and then recomputes whether the overlay shows.
 */
package io.jallalio.neptune.shared.redeemcode.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.animation.getTypedArrayString
import app.redeemcode.RedeemCodeBindingBase
import app.ui4.FocusRequester
import io.jallalio.neptune.R
import redeemcode.ui.ClickListener
import redeemcode.ui.CodeTextWatcher
import redeemcode.ui.EditorActionListener
import redeemcode.ui.FocusChangeListener
import redeemcode.ui.RedeemCodeViewBase
import redeemcode.ui.RedeemCodeViewData
import redeemcode.ui.UpperAlnumFilter

class RedeemCodeView(context: Context, attrs: AttributeSet?) : RedeemCodeViewBase(context, attrs) {

    private var hasTitle = false
    private lateinit var codeHint: String
    private lateinit var tapOverlayText: String
    /**
     * Stays 0 when no attributes are given or the attribute is absent.
     */
    private var maxLength = 0

    internal lateinit var binding: RedeemCodeBindingBase

    init {
        if (null != attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RedeemCodeView, DEFAULT_VALUE, DEFAULT_VALUE)
            hasTitle = a.getBoolean(R.styleable.RedeemCodeView_title, hasTitle)
            codeHint = context.getTypedArrayString(a, R.styleable.RedeemCodeView_android_hint)
            maxLength = a.getInteger(R.styleable.RedeemCodeView_android_maxLength, maxLength)
            tapOverlayText = context.getTypedArrayString(a, R.styleable.RedeemCodeView_tap_overlay_text)
            // The TypedArray is recycled only after every value has been copied out of it, since
            // it must not be read after recycling.
            a.recycle()
        }

        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout becomes a child of this view. The binding must exist
        // before any line below touches its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.redeem_code_view, this, true)

        binding.redeemCodeTitle.visibility = if (hasTitle) View.VISIBLE else View.GONE
        // With a title, the overlay-text attribute becomes the title and the overlay shows the
        // hint instead. Without a title, the overlay shows the overlay-text attribute.
        if (hasTitle) {
            binding.redeemCodeTitle.text = tapOverlayText
            binding.tapOverlay.text = codeHint
        } else {
            binding.tapOverlay.text = tapOverlayText
        }

        binding.tapOverlay.setOnClickListener {
            binding.editText.requestFocus()
        }

        with(binding.editText) {
            hint = codeHint
            // The += operator appends to the existing filter array, so input passes the length
            // cap, then upper-casing, then UpperAlnumFilter, in that order.
            filters += InputFilter.LengthFilter(maxLength)
            filters += InputFilter.AllCaps()
            filters += UpperAlnumFilter()
            onFocusChangeListener = FocusChangeListener(this@RedeemCodeView)
            addTextChangedListener(CodeTextWatcher(this@RedeemCodeView))
            setOnEditorActionListener(EditorActionListener(this@RedeemCodeView))
        }

        binding.imageView.setOnClickListener(ClickListener(this))
    }

    /**
     * Simulates a tap on the overlay.
     */
    fun clickTapOverlay() {
        binding.tapOverlay.performClick()
    }

    /**
     * Shows the tap overlay only while the code input is unfocused and empty.
     */
    fun updateTapOverlayVisibility() {
        // A focused input hides the overlay, and so does an unfocused input holding "AB". Only an
        // unfocused, empty input shows it.
        binding.tapOverlay.visibility = if (!binding.editText.hasFocus() && binding.editText.text.isEmpty()) View.VISIBLE else View.GONE
    }

    var viewData: RedeemCodeViewData? = null
        get() {
            return field
        }
        set(value) {
            field = value
            binding.setState(value)
            // Applies the bindings now rather than on the next frame, before the overlay
            // visibility is recomputed from the edit text.
            binding.executePendingBindings()
            updateTapOverlayVisibility()
        }

    var onCodeFocusChanged: ((Boolean) -> Unit)? = null
    var onCodeChanged: ((String) -> Unit)? = null
    var onSubmitCode: (() -> Unit)? = null
    var onClearCode: (() -> Unit)? = null

    /**
     * lateinit, so reading it before outside code assigns it throws.
     */
    lateinit var softInputUtil: FocusRequester

    private companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes, so no theme attribute or default style
         * supplies values.
         */
        const val DEFAULT_VALUE = 0
    }
}
