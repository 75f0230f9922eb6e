package app.billing.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.click.PositionClickListener;

public abstract class LottieButtonBinding extends ViewDataBinding {

    public final LottieAnimationView animation;
    public final ImageView icon;
    /**
     * Declared as View.OnClickListener, but the setter takes a PositionClickListener. The assignment
     * in the implementation compiles only while PositionClickListener is a View.OnClickListener.
     */
    public View.OnClickListener clickListener;
    /**
     * Boxed, so it can be null.
     */
    public Boolean visible;

    public LottieButtonBinding(final Object bindingComponent, final View root,
            final ImageView icon,
            final LottieAnimationView animation) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.animation = animation;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setClickListener(PositionClickListener clickListener);
}
