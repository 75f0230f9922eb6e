package app.coupon.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.coupon.card.CouponViewData;
import io.jallalio.neptune.core.design.components.view.ScaleUpImageView;

/**
 * Abstract holder for the coupon detail views. Each view is a final field set once in the
 * constructor, and subclasses decide how setModel applies the model.
 */
public abstract class CouponDetailsBinding extends ViewDataBinding {

    /**
     * Assigned in a static block, so this is not a compile-time constant and is not inlined into
     * classes that read it.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextView amount;
    public final ImageView icon;
    public final MaterialCardView card;
    public final LinearLayout container;
    public final ProgressBar progress;
    public final ScaleUpImageView image;
    public final Space spacer;
    public final LinearLayout footer;
    public final TextView label;
    public final TextView note;
    public final TextView price;
    public final TextView subtitle;
    public final TextView title;
    public final TextView value;
    public final LinearLayout row;
    public final TextView description;
    public final LinearLayout actions;
    public final ToggleButton toggle;
    public final View divider;
    public final TextView caption;
    public final TextView status;
    /**
     * Public and non-final; only setModel in a subclass defines when it is written.
     */
    public CouponViewData model;
    /**
     * The parameter order differs from the field order. Callers must pass the views in this
     * parameter order, because a swap between two views of the same type still compiles.
     */
    public CouponDetailsBinding(final Object bindingComponent, final View root, final TextView title,
            final MaterialCardView card, final TextView subtitle, final TextView price,
            final LinearLayout container, final TextView description,
            final LinearLayout actions, final LinearLayout footer, final TextView label,
            final TextView value, final LinearLayout row, final ToggleButton toggle,
            final View divider, final TextView status, final ImageView icon,
            final ProgressBar progress, final Space spacer, final TextView caption,
            final ScaleUpImageView image, final TextView amount, final TextView note) {
        super(0, root, bindingComponent);
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
        this.price = price;
        this.container = container;
        this.description = description;
        this.actions = actions;
        this.footer = footer;
        this.label = label;
        this.value = value;
        this.row = row;
        this.toggle = toggle;
        this.divider = divider;
        this.status = status;
        this.icon = icon;
        this.progress = progress;
        this.spacer = spacer;
        this.caption = caption;
        this.image = image;
        this.amount = amount;
        this.note = note;
    }

    public abstract void setModel(CouponViewData model);

}
