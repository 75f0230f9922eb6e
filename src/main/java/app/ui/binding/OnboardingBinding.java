/*
 * Abstract binding for the onboarding screen that holds back, primary and secondary buttons, the
 * root layout, a page indicator and a pager, plus a viewModel variable. The static bind factory
 * wraps an already inflated view in OnboardingBindingImpl with the default binding component,
 * which resolves the views and installs click listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel;
import io.jallalio.neptune.feature.onboarding.view.PageIndicatorView;
import io.jallalio.neptune.feature.onboarding.view.RoundExpandablePrimaryButton;

public abstract class OnboardingBinding extends ViewDataBinding {
  public OnboardingBinding(Object _bindingComponent, View _root,
      ImageView backButton, RoundExpandablePrimaryButton primaryButton,
      ConstraintLayout rootLayout, PageIndicatorView pageIndicator, ViewPager2 pager,
      Button secondaryButton) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.secondaryButton = secondaryButton;
  }

  public final ImageView backButton;

  public final RoundExpandablePrimaryButton primaryButton;

  public final ConstraintLayout rootLayout;

  public final PageIndicatorView pageIndicator;

  public final ViewPager2 pager;

  public final Button secondaryButton;

  /**
   * Written by the implementation's setViewModel.
   */
  public OnboardingViewModel viewModel;

  public abstract void setViewModel(OnboardingViewModel viewModel);

  public static final int DEFAULT_FLAG = 0;

  /**
   * Binds the inflated onboarding_fragment layout.
   */
  public static OnboardingBinding bind(View view) {
    // The view must be the layout root, since the implementation casts slot 0 to ConstraintLayout.
    return new OnboardingBindingImpl(DataBindingUtil.getDefaultComponent(), view);
  }
}
