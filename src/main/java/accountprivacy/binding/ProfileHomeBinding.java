/*
 * Declares the abstract data-binding class for the profile home layout, holding final references
 * to the views and the included toolbar binding it is constructed with. It also keeps a mutable
 * view model slot that a concrete subclass fills through setViewModel. The static bind method is
 * the entry point: it builds the concrete implementation against the default binding component
 * from an already inflated view.
 */
package accountprivacy.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.ToolbarBinding;
import io.jallalio.neptune.core.design.components.textview.TwoLineGuider;
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel;

public abstract class ProfileHomeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  static {
    // Assigning the value in the static block rather than inline means the field is not a
    // compile-time constant, so other classes read it at run time instead of inlining 0.
    DEFAULT_FLAGS = 0;
  }

  public ProfileHomeBinding(Object _bindingComponent, View _root,
      TwoLineGuider firstNameInput, TwoLineGuider lastNameInput, NestedScrollView contentScroll,
      ConstraintLayout rootLayout, TextView title, TextView description, TextView subtitle,
      TwoLineGuider firstNameHint, TwoLineGuider lastNameHint, ConstraintLayout footerLayout,
      TextView errorText, ConstraintLayout contentLayout, Button saveButton,
      ToolbarBinding toolbarBinding) {
    // The 2 tells ViewDataBinding how many local fields this binding observes for changes, which
    // sizes its listener table for onFieldChange ids.
    super(_bindingComponent, _root, 2);
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.contentScroll = contentScroll;
    this.rootLayout = rootLayout;
    this.title = title;
    this.description = description;
    this.subtitle = subtitle;
    this.firstNameHint = firstNameHint;
    this.lastNameHint = lastNameHint;
    this.footerLayout = footerLayout;
    this.errorText = errorText;
    this.contentLayout = contentLayout;
    this.saveButton = saveButton;
    this.toolbarBinding = toolbarBinding;
  }

  public final TwoLineGuider firstNameInput;

  public final TwoLineGuider lastNameInput;

  public final NestedScrollView contentScroll;

  public final ConstraintLayout rootLayout;

  public final TextView title;

  public final TextView description;

  public final TextView subtitle;

  public final TwoLineGuider firstNameHint;

  public final TwoLineGuider lastNameHint;

  public final ConstraintLayout footerLayout;

  public final TextView errorText;

  public final ConstraintLayout contentLayout;

  public final Button saveButton;

  public final ToolbarBinding toolbarBinding;

  /**
   * Starts null and is never assigned in this class, so readers must handle null until a
   * subclass's setViewModel stores a value.
   */
  public ProfileHomeViewModel viewModel;

  public abstract void setViewModel(ProfileHomeViewModel viewModel);

  /**
   * Binds the profile home layout. Made directly until the customer module's DataBinderMapperImpl,
   * which maps R.layout.profile_home_fragment to ProfileHomeBindingImpl, is built.
   */
  public static ProfileHomeBinding bind(View view) {
    // getDefaultComponent returns whatever component was set through DataBindingUtil, or null if
    // none was, and the cast only types it for the constructor.
    return new ProfileHomeBindingImpl((androidx.databinding.DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
  }
}
