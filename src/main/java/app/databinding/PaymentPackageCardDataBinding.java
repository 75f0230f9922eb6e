/*
 * Abstract data-binding base for a payment package card: a MaterialCardView with title, subtitle
 * and footer texts, an icon, a badge FrameLayout and a redeem Button. It exposes two variables, a
 * PackageTypeViewData and a PackageTypeItem, each with its own abstract setter, so a concrete
 * subclass can bind either one independently. The base constructor reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.redeemcode.ui.PackageTypeItem;
import app.redeemcode.ui.PackageTypeViewData;

import com.google.android.material.card.MaterialCardView;

public abstract class PaymentPackageCardDataBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final TextView titleView;

    public final Button redeemButton;

    public final TextView subtitleView;

    public final FrameLayout badgeContainer;

    public final MaterialCardView cardView;

    public final TextView footerView;

    public final ImageView iconView;

    /**
     * Starts null; a concrete subclass writes it through setPackageItem.
     */
    public PackageTypeViewData packageItem;

    /**
     * Starts null; a concrete subclass writes it through setPackageInfo, independently of
     * packageItem.
     */
    public PackageTypeItem packageInfo;

    public PaymentPackageCardDataBinding(Object bindingComponent, View root,
                                         MaterialCardView cardView, TextView titleView, ImageView iconView,
                                         FrameLayout badgeContainer, TextView subtitleView, Button redeemButton,
                                         TextView footerView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.badgeContainer = badgeContainer;
        this.subtitleView = subtitleView;
        this.redeemButton = redeemButton;
        this.footerView = footerView;
    }

    public abstract void setPackageInfo(PackageTypeItem packageInfo);

    public abstract void setPackageItem(PackageTypeViewData packageItem);
}
