/*
 * Abstract data-binding base for a package purchase screen: a LinearLayout root with a shimmer
 * placeholder, a scrollable area with title, price and description texts, a footer text and a
 * PrimaryButton. It carries one variable, a PackagePurchaseViewModel, whose setter is left to a
 * concrete subclass. The constructor only stores the views it receives and asks the base class to
 * reserve one observable slot for the subclass's registrations.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel;

public abstract class PackagePurchaseDataBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final LinearLayout rootLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final PrimaryButton purchaseButton;

    public final NestedScrollView scrollView;

    public final TextView footerView;

    public final TextView titleView;

    public final TextView priceView;

    public final TextView descriptionView;

    /**
     * Public and non-final, it starts null until a view model is assigned, so code reading it has
     * to handle null.
     */
    public PackagePurchaseViewModel viewModel;

    public PackagePurchaseDataBinding(Object bindingComponent, View root,
                                      LinearLayout linearLayout, TextView titleView,
                                      ShimmerFrameLayout shimmerLayout, PrimaryButton purchaseButton,
                                      NestedScrollView scrollView, TextView priceView, TextView descriptionView,
                                      TextView footerView) {
        // The leading argument is 1 here, while ZenvoMexDataBinding passes 4.
        super(bindingComponent, root, 1);
        this.rootLayout = linearLayout;
        this.titleView = titleView;
        this.shimmerLayout = shimmerLayout;
        this.purchaseButton = purchaseButton;
        this.scrollView = scrollView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
    }

    /**
     * Abstract, so whether the view model is stored and a rebind scheduled is decided by the
     * concrete binding.
     */
    public abstract void setViewModel(PackagePurchaseViewModel viewModel);
}
