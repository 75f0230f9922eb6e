/*
 * Abstract binding base holding a FrameLayout and a confirm Button, both set once by the
 * constructor. It passes zero local fields to ViewDataBinding and fixes DEFAULT_VALUE at 0.
 */
package ralvito.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout frame;
    public final Button confirmButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseBinding(final Object compObj, final View root, final FrameLayout frame, final Button confirmButton) {
        super(compObj, root, 0);
        this.frame = frame;
        this.confirmButton = confirmButton;
    }
}
