/*
 * Declares the binding for a layout with a button and a Lottie loader animation inside a frame. It
 * exposes the three views as non-null final fields so callers work with them directly.
 */
package app.views;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A button and a loader animation inside a [FrameLayout].
 */
public abstract class LoaderButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView loaderView;

  @NonNull
  public final FrameLayout containerView;

  public LoaderButtonBinding(Object _bindingComponent, View _root, Button button,
      LottieAnimationView loaderView, FrameLayout containerView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.loaderView = loaderView;
    this.containerView = containerView;
  }
}
