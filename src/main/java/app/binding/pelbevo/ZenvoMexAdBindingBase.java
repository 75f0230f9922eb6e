/*
 * Declares the button, layout and label fields and the view model slot of the ad binding;
 * ZenvoMexAdBindingImpl fills them and implements setViewModel.
 */
package app.binding.pelbevo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel;

public abstract class ZenvoMexAdBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Button button;
    public final LinearLayout layout;
    public final TextView label;

    public ZenvoMexAdViewModel viewModel;

    public ZenvoMexAdBindingBase(View root, Button button, LinearLayout layout, TextView label, Object component) {
        // The component comes last in this constructor but is passed first to ViewDataBinding,
        // with one observation slot.
        super(component, root, 1);
        this.button = button;
        this.layout = layout;
        this.label = label;
    }

    public abstract void setViewModel(ZenvoMexAdViewModel viewModel);
}
