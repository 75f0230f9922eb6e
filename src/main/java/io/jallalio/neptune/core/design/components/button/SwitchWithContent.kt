/*
 * A horizontal, vertically centred row that appends a switch, inflated from
 * R.layout.switch_layout, after its XML children. It forwards check state and a listener to that
 * switch, and setChecked changes the switch without notifying the stored listener.
 */
package io.jallalio.neptune.core.design.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import io.jallalio.neptune.R
import androidx.core.view.children

class SwitchWithContent(
  context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  /**
   * Set only in onFinishInflate, so calling the switch methods before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var switchCompat: SwitchCompat
  private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  var switchAccessibilityLiveRegion: Int
    get() = switchCompat.accessibilityLiveRegion
    set(accessibilityLiveRegion) {
      switchCompat.accessibilityLiveRegion = accessibilityLiveRegion
    }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Inflating with this view as root attaches the switch after the children already inflated
    // from XML.
    switchCompat = LayoutInflater.from(context)
      .inflate(R.layout.switch_layout, this)
      .findViewById(R.id.coreSwitch)

    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
  }

  fun setChecked(checked: Boolean) {
    // The listener is detached during the change, so a programmatic check does not fire it.
    switchCompat.setOnCheckedChangeListener(null)
    switchCompat.isChecked = checked
    switchCompat.setOnCheckedChangeListener(checkedChangeListener)
  }

  override fun setEnabled(enabled: Boolean) {
    // Applies to each direct child, including the switch.
    for (view in children) {
      view.isEnabled = enabled
    }
  }

  fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
    this.checkedChangeListener = listener
    switchCompat.setOnCheckedChangeListener(listener)
  }
}
