/*
 * Abstract binding for one option row with title and description text views and a container; the
 * icon, description and subtitle fields hold the values passed to the abstract setters, which
 * subclasses apply to the views.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionItemBaseBinding extends ViewDataBinding {
    public Drawable icon;
    public CharSequence description;
    public CharSequence subtitle;

    public final TextView titleView;
    public final LinearLayout container;
    public final TextView descriptionView;

    public OptionItemBaseBinding(Object bindingComponent, View view, TextView textView, LinearLayout linearLayout, TextView textView2) {
        // This binding has no observable local fields.
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.container = linearLayout;
        this.descriptionView = textView2;
    }

    public abstract void setDescription(String description);

    public abstract void setIcon(Drawable drawable);

    public abstract void setTitle(String title);
}
