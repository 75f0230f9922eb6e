package app.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A title above a copy text, with a single-line copy view shown when there is no title
 */
public abstract class TwoLineGuiderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView singleLineCopyView;

  public TwoLineGuiderBinding(Object _bindingComponent, View _root, LinearLayout container,
      TextView titleView, TextView copyView, TextView singleLineCopyView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.titleView = titleView;
    this.copyView = copyView;
    this.singleLineCopyView = singleLineCopyView;
  }
}
