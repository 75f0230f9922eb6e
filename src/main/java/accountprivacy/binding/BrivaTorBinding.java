/*
 * Abstract data-binding base for a partnership screen with three MaterialCardView cards, two
 * buttons, a title, a button container and an included toolbar. BrivaTorBindingImpl supplies these
 * final view fields through the constructor and implements setViewModel. The static bind method
 * creates that implementation directly with the default binding component.
 */
package accountprivacy.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel;
import views.ToolbarBinding;

public abstract class BrivaTorBinding extends ViewDataBinding {

    /**
     * Initialized in the static block rather than inline, so readers fetch it at run time instead
     * of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull public final MaterialCardView firstCard;
    @NonNull public final TextView titleText;
    @NonNull public final Button firstButton;
    /**
     * Stays null until setViewModel in the implementation assigns it.
     */
    @Bindable public BrivaTorViewModel viewModel;
    @NonNull public final NestedScrollView contentScroll;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final LinearLayout buttonLayout;
    @NonNull public final MaterialCardView secondCard;
    @NonNull public final TextView secondText;
    @NonNull public final Button secondButton;
    @NonNull public final MaterialCardView thirdCard;
    @NonNull public final ToolbarBinding includedToolbar;

    public BrivaTorBinding(Object _bindingComponent, View _root,
                                 MaterialCardView firstCard,
                                 TextView titleText,
                                 Button firstButton,
                                 NestedScrollView contentScroll,
                                 ConstraintLayout contentLayout,
                                 LinearLayout buttonLayout,
                                 MaterialCardView secondCard,
                                 TextView secondText,
                                 Button secondButton,
                                 MaterialCardView thirdCard,
                                 ToolbarBinding includedToolbar) {
        // Two observable local fields are tracked by the base class for this layout, with ids 0
        // and 1.
        super(_bindingComponent, _root, 2);
        this.firstCard = firstCard;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.contentScroll = contentScroll;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.secondCard = secondCard;
        this.secondText = secondText;
        this.secondButton = secondButton;
        this.thirdCard = thirdCard;
        this.includedToolbar = includedToolbar;
    }

    /**
     * Implemented by BrivaTorBindingImpl; accepts null.
     */
    public abstract void setViewModel(@Nullable BrivaTorViewModel viewModel);

    /**
     * Binds the partnership layout. Made directly until the customer module's DataBinderMapperImpl,
     * which maps R.layout.hvv_partnership_fragment to BrivaTorBindingImpl, is built.
     */
    public static BrivaTorBinding bind(@NonNull View view) {
        // The default component is null unless one was registered with
        // DataBindingUtil.setDefaultComponent. A new binding is built on every call, even if the
        // view already carries one.
        return new BrivaTorBindingImpl((androidx.databinding.DataBindingComponent) androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
