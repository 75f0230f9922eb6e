/*
 * Abstract binding over an offer-state layout. It keeps final references to its header, content,
 * separator, checkbox, label and hint views, plus a settable PickupEstimate view model, and
 * reports no observable fields to ViewDataBinding.
 */
package ralvito.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.state.PickupEstimate;

public abstract class OfferStateBinding extends ViewDataBinding {

    public final LinearLayout header;

    public final LinearLayout content;

    public final View separator;

    public final CheckedTextView checkBox;

    public final TextView label;

    public final TextView hint;

    public PickupEstimate viewModel;

    /**
     * Views are assigned by position: linearLayout becomes header, linearLayout2 content, textView
     * label and textView2 hint. Reordering same-typed arguments therefore swaps views without any
     * compile error.
     */
    public OfferStateBinding(Object bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, View view2, CheckedTextView checkedTextView, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.header = linearLayout;
        this.content = linearLayout2;
        this.separator = view2;
        this.checkBox = checkedTextView;
        this.label = textView;
        this.hint = textView2;
    }

    public abstract void setViewModel(PickupEstimate pickupEstimate);
}
