/*
 * Abstract binding for the time range update dialog, exposing a primary button, four text views
 * and the root frame; bind() builds the concrete TripRejectionFeeBinding over an already inflated
 * view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TripRejectionFeeBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public final Button primaryButton;
    public final TextView titleView;
    public final FrameLayout feeContainer;
    public final TextView subtitleView;
    public final TextView feeView;
    public final TextView feeLabelView;

    public TripRejectionFeeBaseBinding(Object bindingComponent, View view, Button button, TextView textView, TextView textView2, TextView textView3, FrameLayout frameLayout, TextView textView4) {
        // Passes defaultIndex, which is 0, as the local observable field count, so no fields are
        // observed.
        super(bindingComponent, view, defaultIndex);
        this.primaryButton = button;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.feeView = textView3;
        this.feeContainer = frameLayout;
        this.feeLabelView = textView4;
    }

    /**
     * Binds the inflated time_range_update_dialog layout.
     */
    public static TripRejectionFeeBaseBinding bind(View view) {
        return new TripRejectionFeeBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
