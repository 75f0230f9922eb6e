/*
 * Holds typed references to the views of the loyalty mission completion dialog: an animation, the
 * title and description texts, a container and two buttons. It has no variables and observes no
 * fields, so any text or click handling has to be set directly on these views. bind() attaches the
 * binding to an inflated view of that dialog layout.
 */
package loyalty.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.R;

public abstract class LoyaltyRewardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final LottieAnimationView animationView;

  public final TextView descriptionText;

  public final FrameLayout containerLayout;

  public final Button negativeButton;

  public final Button positiveButton;

  public final TextView titleText;

  public LoyaltyRewardBinding(Object _bindingComponent, View _root, LottieAnimationView animationView, TextView descriptionText,
                              FrameLayout containerLayout, Button negativeButton, Button positiveButton, TextView titleText) {
    // 0 observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.descriptionText = descriptionText;
    this.containerLayout = containerLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  public static LoyaltyRewardBinding bind(View view) {
    return (LoyaltyRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loyalty_mission_completion_dialog);
  }
}
