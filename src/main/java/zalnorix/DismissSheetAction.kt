/*
 * Callback that, when invoked, signals a change to the given inverse-binding listener.
 */
package zalnorix

import androidx.databinding.InverseBindingListener

public class DismissSheetAction(
  public val dismissTarget: InverseBindingListener,
) : () -> Unit {
  override fun invoke() {
    dismissTarget.onChange()
  }
}
