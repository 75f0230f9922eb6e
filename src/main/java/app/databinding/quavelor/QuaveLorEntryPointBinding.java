/*
 * Holds the views of an entry point: a content LinearLayout, an image, a Lottie animation, a frame
 * container and a title. It also holds the view model that their clicks are sent to. Subclasses
 * supply setModel, and bind(View) returns QuaveLorEntryPointBindingImpl built with the default
 * component.
 */
package app.databinding.quavelor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel;

public abstract class QuaveLorEntryPointBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Null until setModel runs; the Impl ignores clicks while it is null.
     */
    public QuaveLorEntryPointViewModel mModel;

    public final LinearLayout content;

    public final ImageView image;

    public final LottieAnimationView animation;

    public final FrameLayout container;

    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public QuaveLorEntryPointBinding(Object bindingComponent, View view, LinearLayout linearLayout, ImageView imageView, LottieAnimationView lottieAnimationView, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, 0);
        this.content = linearLayout;
        this.image = imageView;
        this.animation = lottieAnimationView;
        this.container = frameLayout;
        this.title = textView;
    }

    /**
     * Implementations store the model, mark the binding dirty and request a rebind.
     */
    public abstract void setModel(QuaveLorEntryPointViewModel quaveLorEntryPointViewModel);

    /**
     * Binds the inflated stop_voting_entry_point_fragment layout.
     */
    public static QuaveLorEntryPointBinding bind(View view) {
        return new QuaveLorEntryPointBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
