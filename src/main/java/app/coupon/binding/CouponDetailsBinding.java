/*
 * Declares the views of the coupon card layout, from the header and code down to the expandable
 * section with usages, day times and passenger count. It also holds the CouponViewData model,
 * which a subclass binds into those views through setModel. The static inflate creates a binding
 * from R.layout.coupon_view using the default binding component. The constructor only stores the
 * views it is given.
 */
package app.coupon.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import io.jallalio.neptune.R;

import com.google.android.material.card.MaterialCardView;

import app.coupon.card.CouponViewData;
import io.jallalio.neptune.core.design.components.view.ScaleUpImageView;

public abstract class CouponDetailsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextView validUntil;
    public final ImageView showMoreLess;
    public final MaterialCardView card;
    public final LinearLayout dayTimesSection;
    public final ProgressBar usagesProgress;
    public final ScaleUpImageView validityIcon;
    public final Space usagesSpacer;
    public final LinearLayout header;
    public final TextView hint;
    public final TextView validityStatus;
    public final TextView dayTimes;
    public final TextView code;
    public final TextView additionalInfo;
    public final TextView passengerCount;
    public final LinearLayout passengerCountSection;
    public final TextView discount;
    public final LinearLayout expandableSection;
    public final ToggleButton selectButton;
    public final View separator;
    public final TextView usages;
    public final TextView serviceArea;
    public CouponViewData model;
    public CouponDetailsBinding(final Object bindingComponent, final View root, final TextView additionalInfo,
            final MaterialCardView card, final TextView code, final TextView dayTimes,
            final LinearLayout dayTimesSection, final TextView discount,
            final LinearLayout expandableSection, final LinearLayout header, final TextView hint,
            final TextView passengerCount, final LinearLayout passengerCountSection, final ToggleButton selectButton,
            final View separator, final TextView serviceArea, final ImageView showMoreLess,
            final ProgressBar usagesProgress, final Space usagesSpacer, final TextView usages,
            final ScaleUpImageView validityIcon, final TextView validUntil, final TextView validityStatus) {
        // Local field count 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        // The parameters come in a different order from the field declarations. A caller must
        // follow the signature order: swapping two TextView arguments would still compile but bind
        // the wrong text.
        this.additionalInfo = additionalInfo;
        this.card = card;
        this.code = code;
        this.dayTimes = dayTimes;
        this.dayTimesSection = dayTimesSection;
        this.discount = discount;
        this.expandableSection = expandableSection;
        this.header = header;
        this.hint = hint;
        this.passengerCount = passengerCount;
        this.passengerCountSection = passengerCountSection;
        this.selectButton = selectButton;
        this.separator = separator;
        this.serviceArea = serviceArea;
        this.showMoreLess = showMoreLess;
        this.usagesProgress = usagesProgress;
        this.usagesSpacer = usagesSpacer;
        this.usages = usages;
        this.validityIcon = validityIcon;
        this.validUntil = validUntil;
        this.validityStatus = validityStatus;
    }

    public abstract void setModel(CouponViewData model);


    /**
     * attachToRoot follows LayoutInflater. With true the inflated card is added to root; with
     * false, root only supplies layout parameters.
     */
    public static CouponDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CouponDetailsBinding>inflateInternal(inflater, R.layout.coupon_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
