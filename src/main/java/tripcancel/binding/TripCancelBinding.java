/*
 * Typed holder for the trip cancel screen's cancel button, loading animation, separator and
 * container, plus the bound TripCancelViewModel; TripCancelBindingImpl does the actual binding.
 */
package tripcancel.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel;

public abstract class TripCancelBinding extends ViewDataBinding {
  public static final int NONE;

  public final Button cancelButton;

  public final LottieAnimationView animationView;

  public final View separator;

  public final LinearLayout container;

  /**
   * Written by the subclass's setViewModel and read by executeBindings on each rebind.
   */
  public TripCancelViewModel mViewModel;

  static {
    NONE = 0;
  }
  
  public TripCancelBinding(Object _bindingComponent, View _root,
      Button cancelButton, LottieAnimationView animationView, View separator,
      LinearLayout container) {
    // One local observable field slot, which the subclass uses for the view model's button-state
    // LiveData.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.animationView = animationView;
    this.separator = separator;
    this.container = container;
  }

  public abstract void setViewModel(TripCancelViewModel viewModel);

  public TripCancelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Binds the inflated trip_cancel_fragment layout.
   */
  public static TripCancelBinding bind(View view) {
    // Creates the subclass around an inflated root with DataBindingUtil's default component.
    return new TripCancelBindingImpl(DataBindingUtil.getDefaultComponent(), view);
  }
}
