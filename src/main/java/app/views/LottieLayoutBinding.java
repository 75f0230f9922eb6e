/*
 * Declares the binding for a relative layout holding a Lottie dot loader. It exposes the animation
 * view and its container as non-null final fields so callers can use them directly.
 */
package app.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A [RelativeLayout] holding the dot loader [LottieAnimationView]
 */
public abstract class LottieLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView dotLoaderView;

  @NonNull
  public final RelativeLayout containerView;

  public LottieLayoutBinding(Object _bindingComponent, View _root,
      LottieAnimationView dotLoaderView, RelativeLayout containerView) {
    super(_bindingComponent, _root, 0);
    this.dotLoaderView = dotLoaderView;
    this.containerView = containerView;
  }
}
