/*
 * Abstract base for the loyalty registration screen binding. It holds final references to the
 * error view, join button, bullet container, legal text, loaded scroll view and the included
 * shimmer and toolbar bindings. It also holds the current LoyaltyRegistrationViewModel, whose
 * setter a subclass supplies.
 */
package loyalty.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.ToolbarBinding;

import io.jallalio.neptune.R;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel;

public abstract class LoyaltyRegistrationBaseBinding extends ViewDataBinding {

    public static final int NONE;

    public final NoContentDescription contentView;

    public final LinearLayout bulletContainer;

    public final TextView legalText;

    public final PrimaryButton primaryButton;

    public final NestedScrollView loaded;

    public final ShimmerLayoutBinding shimmer;

    public final ToolbarBinding toolbar;

    public LoyaltyRegistrationViewModel mViewModel;

    static {
        NONE = 0;
    }

    /**
     * Arguments map by position: the NoContentDescription is contentView, the LinearLayout is
     * bulletContainer, the TextView is legalText and the NestedScrollView is loaded.
     */
    public LoyaltyRegistrationBaseBinding(Object bindingComponent, View view, NoContentDescription noContentDescription, PrimaryButton primaryButton2, LinearLayout linearLayout, TextView textView, NestedScrollView nestedScrollView, ShimmerLayoutBinding shimmerLayoutBinding, ToolbarBinding toolbarBinding) {
        // Reserves 3 observed local fields, which the subclass uses for the shimmer, toolbar and
        // state LiveData.
        super(bindingComponent, view, 3);
        this.contentView = noContentDescription;
        this.primaryButton = primaryButton2;
        this.bulletContainer = linearLayout;
        this.legalText = textView;
        this.loaded = nestedScrollView;
        this.shimmer = shimmerLayoutBinding;
        this.toolbar = toolbarBinding;
    }

    public LoyaltyRegistrationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoyaltyRegistrationViewModel loyaltyRegistrationViewModel);

    /**
     * Binds an already inflated view using the default binding component and the legacy
     * registration layout id. The cast relies on that layout's binding being this type.
     */
    public static LoyaltyRegistrationBaseBinding bind(View view) {
        return (LoyaltyRegistrationBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loyalty_registration_legacy_fragment);
    }
}
