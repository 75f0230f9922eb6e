/*
 * Holds typed references to the loyalty overview screen's views, its included shimmer and toolbar
 * bindings and the LoyaltyOverviewViewModel they display. bind() attaches a binding to an already
 * inflated view of the loyalty overview fragment layout, using the default binding component from
 * DataBindingUtil. The concrete subclass supplies setViewModel and applies the view model to the
 * views.
 */
package loyalty.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewViewModel;
import views.ToolbarBinding;

public abstract class LoyaltyOverviewBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final RecyclerView itemsRecyclerView;

  public final ImageView headerImage;

  public final NoContentDescription noContentView;

  public final ConstraintLayout headerLayout;

  public final NestedScrollView scrollView;

  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for the included shimmer layout, which exposes its ShimmerFrameLayout.
   */
  public final ShimmerLayoutBinding shimmerBinding;

  public final ConstraintLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final FrameLayout emptyContainer;

  public final TextView pointsText;

  public final TextView actionText;

  public final ToolbarBinding toolbarBinding;

  /**
   * Null until setViewModel runs; getViewModel returns this same field.
   */
  public LoyaltyOverviewViewModel mViewModel;

  public LoyaltyOverviewBinding(Object _bindingComponent, View _root, RecyclerView itemsRecyclerView, ImageView headerImage,
                                NoContentDescription noContentView, ConstraintLayout headerLayout, NestedScrollView scrollView,
                                ConstraintLayout contentLayout, ShimmerLayoutBinding shimmerBinding, ConstraintLayout footerLayout,
                                TextView titleText, TextView subtitleText, FrameLayout emptyContainer, TextView pointsText,
                                TextView actionText, ToolbarBinding toolbarBinding) {
    // Three observable slots are reserved for the subclass to watch.
    super(_bindingComponent, _root, 3);
    this.itemsRecyclerView = itemsRecyclerView;
    this.headerImage = headerImage;
    this.noContentView = noContentView;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.shimmerBinding = shimmerBinding;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyContainer = emptyContainer;
    this.pointsText = pointsText;
    this.actionText = actionText;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(LoyaltyOverviewViewModel viewModel);

  /**
   * Returns null if no view model has been set yet.
   */
  public LoyaltyOverviewViewModel getViewModel() {
    return mViewModel;
  }

  public static LoyaltyOverviewBinding bind(View view) {
    // view is expected to be the root of the loyalty overview fragment layout, and the result is
    // cast to this type.
    return (LoyaltyOverviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loyalty_overview_fragment);
  }
}
