package app.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A stepper component with a label, sub label, step text and decrease/increase buttons.
 */
public abstract class StepperBinding extends ViewDataBinding {
  /**
   * The root and the only exposed view; the label, step and buttons have no fields here.
   */
  @NonNull
  public final LinearLayout containerView;

  public StepperBinding(Object _bindingComponent, View _root, LinearLayout containerView) {
    super(_bindingComponent, _root, 0);
    this.containerView = containerView;
  }
}
