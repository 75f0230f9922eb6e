/*
 * Forwards a tap on a radio button to its row's root view.
 */
package app.paymentdata.view

import android.view.View
import android.widget.RadioButton

class RadioButtonClickListener(
  private val radioButton: RadioButton,
  private val root: View
) : View.OnClickListener {

  override fun onClick(view: View) {
    // Posting runs the root click after the current click handling returns.
    radioButton.post { root.performClick() }
  }
}
