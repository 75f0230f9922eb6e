/*
 * Declares the typed view handles for a screen with a title, a description, accept and decline
 * buttons, two frame containers and spacers, plus a mutable viewModel field. All view fields are
 * final and assigned once in the constructor; TelvoZoBindingImpl supplies them from its mapped
 * view array and implements setViewModel. bind builds a new TelvoZoBindingImpl around an already
 * inflated view using the default binding component.
 */
package app.feedback.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel;

public abstract class TelvoZoBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final Space bottomSpace;

    public final LinearLayout containerLayout;

    public final TextView descriptionView;

    public final Space descriptionSpace;

    public final Button acceptButton;

    public final Button declineButton;

    public final TextView titleView;

    public final Space topSpace;

    public final FrameLayout firstContainer;

    public final FrameLayout secondContainer;

    /**
     * Not final: setViewModel in the implementation stores the model here before scheduling a
     * rebind, and both executeBindings and the click callback read it from here.
     */
    public TelvoZoViewModel viewModel;

    public TelvoZoBinding(Object bindingComponent, View root,
                               Space bottomSpace,
                               LinearLayout containerLayout,
                               TextView descriptionView,
                               Space descriptionSpace,
                               Button acceptButton,
                               Button declineButton,
                               TextView titleView,
                               Space topSpace,
                               FrameLayout firstContainer,
                               FrameLayout secondContainer) {
        // One observable slot is reserved; the implementation uses slot 0 to watch the view
        // model's viewState LiveData.
        super(bindingComponent, root, 1);
        this.bottomSpace = bottomSpace;
        this.containerLayout = containerLayout;
        this.descriptionView = descriptionView;
        this.descriptionSpace = descriptionSpace;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.titleView = titleView;
        this.topSpace = topSpace;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    public abstract void setViewModel(TelvoZoViewModel viewModel);

    /**
     * Binds the inflated telvo_zo_fragment layout.
     */
    public static TelvoZoBinding bind(View view) {
        return new TelvoZoBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
