/*
 * Holds typed references to the views of a loyalty badge card and the MissionCardViewData that is
 * currently shown. A concrete subclass applies that state to the views. The constructor receives
 * views that have already been found in the inflated layout. setViewState only stores a new state
 * and schedules a rebind, and the views change later during the binding pass.
 */
package loyalty.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.feature.loyalty.view.LoyaltyBadgeView;
import loyalty2.MissionCardViewData;

public abstract class LoyaltyBadgeCardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final LottieAnimationView animationView;

  public final LoyaltyBadgeView badgeView;

  public final TextView descriptionText;

  public final ImageView badgeIcon;

  public final ImageView badgeBackground;

  public final TextView progressText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Last state passed to setViewState; null until one is set, and read during each later binding
   * pass.
   */
  public MissionCardViewData mViewState;

  public LoyaltyBadgeCardBinding(Object _bindingComponent, View _root, LottieAnimationView animationView, LoyaltyBadgeView badgeView,
                                 TextView descriptionText, ImageView badgeIcon, ImageView badgeBackground, TextView progressText,
                                 TextView subtitleText, TextView titleText) {
    // The 0 is the number of observable fields this binding watches, so state changes reach it
    // only through setViewState.
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.badgeView = badgeView;
    this.descriptionText = descriptionText;
    this.badgeIcon = badgeIcon;
    this.badgeBackground = badgeBackground;
    this.progressText = progressText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the state and schedule a rebind rather than touching the views
   * immediately.
   */
  public abstract void setViewState(MissionCardViewData viewState);
}
