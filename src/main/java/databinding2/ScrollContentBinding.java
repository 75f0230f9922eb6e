/*
 * Base binding for the legal screen layout: a scroll view, a container, four TwoLineGuider entries
 * and an included toolbar binding, all final fields set once by the constructor.
 */
package databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.textview.TwoLineGuider;

import views.ToolbarBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final NestedScrollView contentScroll;

  public final TwoLineGuider imprint;

  public final LinearLayout container;

  public final TwoLineGuider privacyPolicy;

  public final TwoLineGuider softwareLicenses;

  public final TwoLineGuider termsAndConditions;

  public final ToolbarBinding toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The legal screen's binding of a view inflated from legal_fragment. Made directly until the
   * legal module's DataBinderMapperImpl, which names it, is built.
   */
  public static ScrollContentBinding bind(View view) {
    // A view that is already bound returns its existing binding, found through the root tag that
    // the binding constructors set. Otherwise a TermsScrollBinding is built with no binding
    // component, and it maps and tags the view itself.
    ScrollContentBinding bound = androidx.databinding.DataBindingUtil.getBinding(view);
    return bound != null ? bound : new TermsScrollBinding(null, view);
  }

  public ScrollContentBinding(Object _bindingComponent, View _root,
      NestedScrollView contentScroll, TwoLineGuider imprint, LinearLayout container, TwoLineGuider privacyPolicy,
      TwoLineGuider softwareLicenses, TwoLineGuider termsAndConditions, ToolbarBinding toolbar) {
    // One observed local field, which the subclass uses for the toolbar.
    super(_bindingComponent, _root, 1);
    this.contentScroll = contentScroll;
    this.imprint = imprint;
    this.container = container;
    this.privacyPolicy = privacyPolicy;
    this.softwareLicenses = softwareLicenses;
    this.termsAndConditions = termsAndConditions;
    this.toolbar = toolbar;
  }
}
