/*
 * Typed view holder for the cancel-trip sheet; bind hands an inflated root to SheetBindingImpl,
 * which locates the six referenced views.
 */
package tripcancel.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SheetBinding extends ViewDataBinding {
  public static final int NONE;

  public final FrameLayout frameLayout;

  public final ConstraintLayout contentLayout;

  public final Button confirmButton;

  public final TextView descriptionText;

  public final Button dismissButton;

  public final TextView feeText;

  static {
    NONE = 0;
  }
  
  /**
   * Parameters come in a different order from the fields; SheetBindingImpl passes them in this
   * parameter order.
   */
  public SheetBinding(View _root, Button confirmButton, Button dismissButton,
      FrameLayout frameLayout, TextView descriptionText, TextView feeText,
      ConstraintLayout contentLayout, Object _bindingComponent) {
    // Zero local observable fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.frameLayout = frameLayout;
    this.descriptionText = descriptionText;
    this.feeText = feeText;
    this.contentLayout = contentLayout;
  }

  /**
   * Binds the inflated basic_cancel_trip_dialog layout.
   */
  public static SheetBinding bind(View view) {
    return new SheetBindingImpl(DataBindingUtil.getDefaultComponent(), view);
  }
}
