/*
 * A row with a switch and up to three texts: a label, a sub-label and a description. onInit reads
 * them from XML, and they are shown once onFinishInflate runs. updateLabels picks one of four
 * ConstraintSets depending on which secondary texts are blank. The default set is copied from the
 * inflated layout, and the other three are built lazily on first use. Checked and enabled states
 * are stored in fields and pushed to the switch through setCheckedInternal, which hides
 * programmatic changes from the listener.
 */
package io.jallalio.neptune.core.design.components.button

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintSet
import app.views.SwitchRowBinding
import io.StyleableIds
import io.jallalio.neptune.R
import kotlin.jvm.JvmOverloads
import app.ui.binding3.BindingFrameLayout
import design.widgets.SwitchHideAllLabelsConstraints
import design.widgets.SwitchHideSecondaryConstraints
import design.widgets.SwitchSubLabelRemovedConstraints

class SwitchWithLabel @JvmOverloads constructor(context: Context, set: AttributeSet?)
  : BindingFrameLayout<SwitchRowBinding>(context, set, 0, 0) {

  private var labelText: CharSequence? = null
  private var subLabelText: CharSequence? = null
  private var descriptionText: CharSequence? = null
  private var enabled: Boolean = false
  private var checked: Boolean = false
  /**
   * Null keeps the layout's own bottom padding. It is set only when the attribute is present.
   */
  private var bottomPadding: Int? = null

  private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  override val layoutId: Int get() = R.layout.switch_with_label

  private val constraintsWithoutSubLabel by lazy(SwitchSubLabelRemovedConstraints(this))
  private val constraintsWithoutDescription by lazy(SwitchHideSecondaryConstraints(this))
  private val constraintsLabelOnly by lazy(SwitchHideAllLabelsConstraints(this))

  /**
   * A snapshot of the inflated layout with all labels present, taken in onFinishInflate.
   */
  lateinit var defaultConstraints: ConstraintSet
    private set

  override fun onInit(context: Context, set: AttributeSet?) {
    set ?: return

    with (context.obtainStyledAttributes(set, StyleableIds.enabledCheckedAttrs, 0, 0)) {
      // These indices are positions in StyleableIds.enabledCheckedAttrs and must follow that array's
      // order.
      val labelResId = getResourceId(4, Resources.ID_NULL)
      // Texts are resolved to strings here, and a missing id leaves its text null. Enabled
      // defaults to true and checked to false.
      val subLabelResId = getResourceId(5, Resources.ID_NULL)
      val descriptionResId = getResourceId(3, Resources.ID_NULL)

      this@SwitchWithLabel.enabled = getBoolean(0, true)
      this@SwitchWithLabel.checked = getBoolean(1, false)

      if (hasValue(2)) {
        this@SwitchWithLabel.bottomPadding = getDimensionPixelOffset(2, 0)
      }

      if (labelResId != Resources.ID_NULL) {
        labelText = this@SwitchWithLabel.resources.getString(labelResId)
      }

      if (subLabelResId != Resources.ID_NULL) {
        subLabelText = this@SwitchWithLabel.resources.getString(subLabelResId)
      }

      if (descriptionResId != Resources.ID_NULL) {
        descriptionText = this@SwitchWithLabel.resources.getString(descriptionResId)
      }

      recycle()
    }
  }

  /**
   * Blank text counts the same as null. Example: an empty sub-label with description "Text"
   * selects constraintsWithoutSubLabel. When both texts are present, defaultConstraints is used,
   * which exists only after onFinishInflate, so calling this earlier in that case throws.
   */
  fun updateLabels() {
    with (binding) {
      labelView.text = labelText
      subLabelView.text = subLabelText
      descriptionView.text = descriptionText

      when {
        subLabelText.isNullOrBlank() && descriptionText.isNullOrBlank() -> constraintsLabelOnly.applyTo(rootLayout)
        subLabelText.isNullOrBlank() -> constraintsWithoutSubLabel.applyTo(rootLayout)
        descriptionText.isNullOrBlank() -> constraintsWithoutDescription.applyTo(rootLayout)
        else -> defaultConstraints.applyTo(rootLayout)
      }
    }
  }

  override fun isEnabled(): Boolean = enabled

  override fun onFinishInflate() {
    super.onFinishInflate()

    // The clone must be taken before updateLabels applies any reduced set, or the default would
    // capture the reduced layout.
    val constraints = ConstraintSet()
    constraints.clone(binding.rootLayout)
    defaultConstraints = constraints

    updateLabels()

    bottomPadding?.let {
      // Replaces only the bottom padding and keeps start, top and end from the layout.
      binding.rootLayout.setPaddingRelative(
        binding.rootLayout.paddingStart,
        binding.rootLayout.paddingTop,
        binding.rootLayout.paddingEnd,
        it
      )
    }

    binding.switchView.isEnabled = enabled
    setCheckedInternal(checked)
  }

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    binding.switchView.isEnabled = this.enabled
    // Re-applies the stored checked value without notifying the listener.
    setCheckedInternal(checked)
  }

  fun setChecked(checked: Boolean) {
    this.checked = checked
    setCheckedInternal(checked)
  }

  /**
   * Each text setter replaces one text and immediately reruns the constraint choice.
   */
  fun setLabelText(spannable: Spannable) {
    labelText = spannable
    updateLabels()
  }

  fun setSubLabelText(spannable: Spannable) {
    subLabelText = spannable
    updateLabels()
  }

  fun setDescriptionText(spannable: Spannable) {
    descriptionText = spannable
    updateLabels()
  }

  /**
   * The stored checked flag changes only through setChecked, so user taps are not recorded in it.
   * This method re-applies the last value set in code or XML.
   */
  private fun setCheckedInternal(checked: Boolean) {
    binding.switchView.run {
      setOnCheckedChangeListener(null)
      isChecked = checked
      setOnCheckedChangeListener(checkedChangeListener)
    }

  }

  fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
    this.checkedChangeListener = listener
    binding.switchView.setOnCheckedChangeListener(listener)
  }
}
