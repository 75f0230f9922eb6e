/*
 * Declares the binding for a switch row with a label, a sub label, a switch and a description. The
 * root constraint layout and its children are held as non-null final fields for callers to fill
 * and listen to.
 */
package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A switch row component containing a label, sub label, switch, and description
 */
public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subLabelView;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * The constraint layout at the root, which the concrete binding takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public SwitchRowBinding(Object _bindingComponent, View _root, TextView descriptionView,
      TextView labelView, TextView subLabelView, SwitchCompat switchView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.descriptionView = descriptionView;
    this.labelView = labelView;
    this.subLabelView = subLabelView;
    this.switchView = switchView;
    this.rootLayout = rootLayout;
  }
}
