/*
 * Declares the binding for a scrolling screen with an image, a title, a description and a button.
 * The scroll view, text views and button are held as non-null final fields for callers to fill.
 */
package app.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * A scroll view containing an image, title, description, and primary button.
 */
public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView descriptionView;

  /**
   * The outermost view of the layout; the concrete binding takes it from slot 0.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  public ScrollContentBinding(Object _bindingComponent, View _root, Button button,
      TextView descriptionView, NestedScrollView scrollView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.descriptionView = descriptionView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }
}
