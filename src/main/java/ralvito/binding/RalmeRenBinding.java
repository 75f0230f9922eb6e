/*
 * Abstract binding holding two text views, a PrimaryButton and a LinearLayout container, plus a
 * RalmeRenViewModel set through the abstract setViewModel. DEFAULT_VALUE is fixed at 0 by a static
 * block.
 */
package ralvito.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel;

public abstract class RalmeRenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView title;

    public final TextView subtitle;

    public final PrimaryButton primaryButton;

    public final LinearLayout container;

    public RalmeRenViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public RalmeRenBinding(Object bindingComponent, View view, TextView textView, TextView textView2, PrimaryButton primaryButton2, LinearLayout linearLayout) {
        // Reports one observable local field to ViewDataBinding. textView maps to title and
        // textView2 to subtitle, so their order matters.
        super(bindingComponent, view, 1);
        this.title = textView;
        this.subtitle = textView2;
        this.primaryButton = primaryButton2;
        this.container = linearLayout;
    }

    public abstract void setViewModel(RalmeRenViewModel ralmeRenViewModel);
}
