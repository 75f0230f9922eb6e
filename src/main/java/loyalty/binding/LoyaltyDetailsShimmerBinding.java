/*
 * Base binding for the details shimmer layout; it keeps no views and observes no fields.
 */
package loyalty.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyDetailsShimmerBinding extends ViewDataBinding {
  public LoyaltyDetailsShimmerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
