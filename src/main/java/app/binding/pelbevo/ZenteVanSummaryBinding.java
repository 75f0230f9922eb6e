/*
 * Fills one price part row from the PricePartViewData given to setItem. Nothing is observed, so
 * the row changes only when setItem or invalidateAll runs. Bit 1 marks a new item and bit 2 the
 * initial pass. executeBindings clears both under the lock and, given an item, sets the localized
 * title and subtitle and the formatted price. The style decides which of the two labels shows the
 * amount.
 */
package app.binding.pelbevo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.Locale;

import app.locale.LocalizedTextKt;
import app.money.MoneyFormatKt;
import app.pricing.viewdata.PricePartViewData;
import app.ui.text.ViewBindingAdapter;
import io.jallalio.neptune.R;

/**
 * Binding of one price part row (price_part): slot 0 the root container, 1 the title, 2 the
 * divider, 3 the subtitle, 4 the reduction amount, 5 the price. The offer price shows its price
 * after a divider; a reduction shows its amount.
 */
public final class ZenteVanSummaryBinding extends TripPelbeVoItemBindingBase {
    public long mDirtyFlags;

    public ZenteVanSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the six bound views of the row layout, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ZenteVanSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in its own order: title slot 1, divider 2, subtitle 3,
        // container 0, amount 4, price 5.
        super(bindingComponent, root, (TextView) bindings[1], (View) bindings[2], (TextView) bindings[3],
                (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5]);
        mDirtyFlags = -1L;
        this.title.setTag(null);
        this.divider.setTag(null);
        this.subtitle.setTag(null);
        this.container.setTag(null);
        this.amountLabel.setTag(null);
        this.priceLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-pass bit, so the next pass rebinds the current item.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are bound, so field changes never mark the row dirty.
        return false;
    }

    @Override
    public void setItem(PricePartViewData viewData) {
        this.pelbeVoItem = viewData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 3 is bits 1 and 2 together.
        if ((dirtyFlags & 3L) == 0L) {
            return;
        }
        PricePartViewData item = this.pelbeVoItem;
        // With no item, the flags are already cleared and the views keep whatever they last
        // showed.
        if (item == null) {
            return;
        }
        // Title and description are localized with the default locale, which is read again on each
        // pass.
        Locale locale = Locale.getDefault();
        // Example: a Price style shows the divider and priceLabel and hides amountLabel; any other
        // style shows only amountLabel, and both labels hold the same formatted amount.
        boolean isPrice = item.getStyle() instanceof PricePartViewData.Style.Price;
        String description = LocalizedTextKt.localizedText(item.getPricePart().getDescription(), locale);
        String amount = MoneyFormatKt.formatMoney(item.getPricePart().getPrice(), 2);
        this.title.setText(LocalizedTextKt.localizedText(item.getPricePart().getTitle(), locale));
        this.subtitle.setText(description);
        // The subtitle is gone when the localized description is an empty string.
        ViewBindingAdapter.setVisibleOrGone(this.subtitle, !description.isEmpty());
        ViewBindingAdapter.setVisibleOrGone(this.divider, isPrice);
        this.priceLabel.setText(amount);
        ViewBindingAdapter.setVisibleOrGone(this.priceLabel, isPrice);
        this.amountLabel.setText(amount);
        ViewBindingAdapter.setVisibleOrGone(this.amountLabel, !isPrice);
    }
}
