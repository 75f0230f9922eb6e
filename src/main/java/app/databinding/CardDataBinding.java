/*
 * Abstract data-binding base for a card layout that exposes its MaterialCardView, title and
 * subtitle TextViews and a PackageContractViewData item, leaving setItem and resetBindings to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.redeemcode.ui.PackageContractViewData;

import com.google.android.material.card.MaterialCardView;

public abstract class CardDataBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final MaterialCardView cardView;

    public final TextView titleView;

    public final TextView subtitleView;

    public PackageContractViewData item;

    public CardDataBinding(Object bindingComponent, View root,
                           TextView textView, MaterialCardView materialCardView,
                           TextView subtitleView) {
        // A local field count of zero reserves no observable slots, so nothing can mark this
        // binding dirty through onFieldChange.
        super(bindingComponent, root, 0);
        this.titleView = textView;
        this.cardView = materialCardView;
        this.subtitleView = subtitleView;
    }

    public abstract void resetBindings();

    public abstract void setItem(PackageContractViewData item);
}
