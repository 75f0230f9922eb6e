/*
 * Abstract binding for the basic customer-not-shown dialog, exposing two buttons, two text views,
 * the root frame and a constraint layout; bind() builds the concrete TripRejectionBinding over an
 * already inflated view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TripRejectionBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;

    /**
     * Unlike most bindings here, this constructor takes the view first and the binding component
     * last.
     */
    public TripRejectionBaseBinding(View view, Button button, Button button2, FrameLayout frameLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object bindingComponent) {
        // Passes defaultIndex, which is 0, as the local observable field count, so this layout
        // observes no fields.
        super(bindingComponent, view, defaultIndex);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.primaryButton = button;
        this.titleView = textView;
        this.descriptionView = textView2;
        this.secondaryButton = button2;
    }

    /**
     * Binds the inflated basic_customer_not_shown_dialog layout.
     */
    public static TripRejectionBaseBinding bind(View view) {
        return new TripRejectionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
