/*
 * Abstract binding for one segment item with an icon and a title text view; subclasses apply the
 * value held in the text field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBaseBinding extends ViewDataBinding {
    public CharSequence text;

    public final TextView titleView;
    public final ImageView iconView;

    public InfoItemBaseBinding(View view, ImageView imageView, TextView textView, Object bindingComponent) {
        // This binding has no observable local fields.
        super(bindingComponent, view, 0);
        this.iconView = imageView;
        this.titleView = textView;
    }

    public abstract void setText(String text);
}
