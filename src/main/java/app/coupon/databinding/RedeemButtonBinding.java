/*
 * Base data binding for a layout with a text label inside a linear container, typed to a
 * ServiceAreaHeaderViewData model that subclasses set through setViewModel.
 */
package app.coupon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;

import vallavan.ServiceAreaHeaderViewData;

public abstract class RedeemButtonBinding extends ViewDataBinding {
    public static final int ZERO;
    public final TextView buttonLabel;
    public final LinearLayout buttonContainer;
    public ServiceAreaHeaderViewData viewModel;

    static {
        ZERO = 0;
    }

    public RedeemButtonBinding(final Object _bindingComponent, final View _root, final TextView buttonLabel, final LinearLayout buttonContainer) {
        // The 0 is the count of observed local fields, so this binding registers no observers of
        // its own.
        super(_bindingComponent, _root, 0);
        this.buttonLabel = buttonLabel;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(ServiceAreaHeaderViewData viewModel);

    public static RedeemButtonBinding bind(View view) {
        // Looks the binding up through the service area header layout id; a view bound to another
        // binding type fails this cast.
        return (RedeemButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.service_area_header_item);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so generic variable setting is ignored and
        // setViewModel must be used.
        return false;
    }
}
