/*
 * Abstract binding for the prebooked trip rejection dialog, exposing a confirm button, a title,
 * content and sticky bottom layouts, and three included option row bindings; bind() builds the
 * concrete PrebookedBinding over an already inflated view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PrebookedBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final OptionItemBaseBinding firstOption;
    public final OptionItemBaseBinding secondOption;
    public final OptionItemBaseBinding thirdOption;
    public final TextView titleView;
    public final LinearLayout stickyBottomLayout;

    public PrebookedBaseBinding(Object bindingComponent, View view, Button button, LinearLayout linearLayout, OptionItemBaseBinding optionItemBaseBinding, OptionItemBaseBinding optionItemBaseBinding2, OptionItemBaseBinding optionItemBaseBinding3, TextView textView, LinearLayout linearLayout2) {
        // The 3 is the number of local observable fields; the subclass's onFieldChange handles
        // local field ids 0 to 2.
        super(bindingComponent, view, 3);
        this.confirmButton = button;
        this.contentLayout = linearLayout;
        this.firstOption = optionItemBaseBinding;
        this.secondOption = optionItemBaseBinding2;
        this.thirdOption = optionItemBaseBinding3;
        this.titleView = textView;
        this.stickyBottomLayout = linearLayout2;
    }

    /**
     * Binds the inflated trip_rejection_prebooked_dialog layout.
     */
    public static PrebookedBaseBinding bind(View view) {
        return new PrebookedBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
