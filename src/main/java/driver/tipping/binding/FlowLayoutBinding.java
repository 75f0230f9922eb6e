/*
 * Abstract data binding that exposes the option selector's root ConstraintLayout and its Flow
 * helper. The zero passed to ViewDataBinding means it tracks no observable fields.
 */
package driver.tipping.binding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FlowLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout driverTippingOptionSelectorRoot;
    public final Flow flow;

    public FlowLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout,
            Flow flow) {
        super(_bindingComponent, _root, 0);
        this.driverTippingOptionSelectorRoot = constraintLayout;
        this.flow = flow;
    }
}
