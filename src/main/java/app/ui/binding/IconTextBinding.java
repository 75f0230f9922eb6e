/*
 * Abstract binding holding a frame root, an icon and a text view from one inflated layout; it
 * declares no variables and passes zero observable fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public IconTextBinding(View _root, FrameLayout rootLayout, ImageView icon, TextView text,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.text = text;
  }

  public final FrameLayout rootLayout;

  public final ImageView icon;

  public final TextView text;
}
