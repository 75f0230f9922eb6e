/*
 * Holds typed references to the loyalty details screen's views, its included toolbar binding and
 * the LoyaltyDetailsViewModel that drives them. A subclass applies the view model's state to these
 * views. The views are found before the constructor runs and stay fixed for the binding's
 * lifetime, while setViewModel can replace the view model.
 */
package loyalty.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel;
import views.ToolbarBinding;

public abstract class LoyaltyDetailsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Null until setViewModel is called; the binding pass reads it again each time it runs.
   */
  public LoyaltyDetailsViewModel mViewModel;

  public final NoContentDescription noContentView;

  public final FrameLayout contentContainer;

  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final FloatingActionButton actionButton;

  /**
   * Binding of the included toolbar layout, which the subclass runs and invalidates together with
   * its own.
   */
  public final ToolbarBinding toolbarBinding;

  public LoyaltyDetailsBinding(Object _bindingComponent, View _root, NoContentDescription noContentView,
      FrameLayout contentContainer, ConstraintLayout rootLayout, RecyclerView recyclerView,
      FloatingActionButton actionButton, ToolbarBinding toolbarBinding) {
    // Two observable slots: the subclass treats slot 0 as the UI state LiveData and slot 1 as the
    // toolbar binding.
    super(_bindingComponent, _root, 2);
    this.noContentView = noContentView;
    this.contentContainer = contentContainer;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(LoyaltyDetailsViewModel viewModel);
}
