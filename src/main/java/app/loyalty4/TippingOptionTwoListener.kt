/*
 * On click, records NegativeButtonPressed as the dialog's result before dismissing it, allowing
 * state loss if already saved.
 */
package app.loyalty4

import android.view.View
import app.loyalty4.MissionCompletionDialog.DialogResult.NegativeButtonPressed

internal class TippingOptionTwoListener(private val dialog: MissionCompletionDialog) :
  View.OnClickListener {

  override fun onClick(view: View) {
    with(dialog) {
      result = NegativeButtonPressed
      dismissAllowingStateLoss()
    }
  }
}
