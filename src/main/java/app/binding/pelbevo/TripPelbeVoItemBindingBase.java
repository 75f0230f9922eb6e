/*
 * Declares the view fields of the price_part layout binding and the PricePartViewData item it
 * shows; a subclass implements setItem. It observes no fields, so a new item must be pushed in
 * through setItem rather than watched.
 */
package app.binding.pelbevo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.pricing.viewdata.PricePartViewData;
import io.jallalio.neptune.R;

public abstract class TripPelbeVoItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView title;
    public final View divider;
    public final TextView subtitle;
    public final ConstraintLayout container;
    public final TextView amountLabel;
    public final TextView priceLabel;

    public PricePartViewData pelbeVoItem;

    public TripPelbeVoItemBindingBase(Object component, View root, TextView title, View divider, TextView subtitle, ConstraintLayout container, TextView amountLabel, TextView priceLabel) {
        // Zero observation slots: nothing in this binding is registered as LiveData or an
        // observable.
        super(component, root, 0);
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
        this.container = container;
        this.amountLabel = amountLabel;
        this.priceLabel = priceLabel;
    }

    /**
     * Inflates price_part into parent, attaching it only when attachToParent is true, with no
     * binding component, and casts the result to this type.
     */
    public static TripPelbeVoItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TripPelbeVoItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.price_part, parent, attachToParent, null);
    }

    public abstract void setItem(PricePartViewData viewData);
}
