/*
 * Declares the icon, layout and label fields and the view model slot for the image variant of the
 * ad binding; ZenvoMexAdSeparatorBindingImpl fills and drives them.
 */
package app.binding.pelbevo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel;

public abstract class ZenvoMexAdImageBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView icon;
    public final LinearLayout layout;
    public final TextView label;

    public ZenvoMexAdViewModel viewModel;

    public ZenvoMexAdImageBindingBase(Object component, View root, ImageView icon, LinearLayout layout, TextView label) {
        // One observation slot, used by the subclass for the view model's viewState LiveData.
        super(component, root, 1);
        this.icon = icon;
        this.layout = layout;
        this.label = label;
    }

    public abstract void setViewModel(ZenvoMexAdViewModel viewModel);
}
