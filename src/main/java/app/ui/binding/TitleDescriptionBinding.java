/*
 * Abstract binding for a page with a title, description and illustration inside a ConstraintLayout
 * root; it declares no variables. bind wraps an already inflated view in
 * TitleDescriptionBindingImpl with the default binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBinding extends ViewDataBinding {
  public TitleDescriptionBinding(Object _bindingComponent, View _root,
      TextView descriptionView, ImageView illustrationView, ConstraintLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.descriptionView = descriptionView;
    this.illustrationView = illustrationView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public final TextView descriptionView;

  public final ImageView illustrationView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public static final int DEFAULT_FLAG = 0;

  /**
   * Binds the inflated onboarding_page_fragment layout.
   */
  public static TitleDescriptionBinding bind(View view) {
    // The view must be the layout root, since the implementation casts slot 0 to ConstraintLayout.
    return new TitleDescriptionBindingImpl(DataBindingUtil.getDefaultComponent(), view);
  }
}
