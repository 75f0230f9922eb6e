/*
 * Abstract binding for one selectable day option: a root layout with day name and day date text
 * and a radio button, driven by four variables (selected, enabled, day name and day date). The
 * flags are boxed Booleans and may be null; SchedulingOptionBindingImpl treats null as false.
 */
package scheduling.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SchedulingOptionBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final TextView dayNameText;

    public final TextView dayDateText;

    public final RadioButton radioButton;

    public Boolean mSelected;

    public Boolean mEnabled;

    public String mDayName;

    public String mDayDate;

    public SchedulingOptionBinding(
            final Object _bindingComponent,
            final View _root,
            final ConstraintLayout root,
            final TextView dayNameText,
            final TextView dayDateText,
            final RadioButton radioButton) {
        // No observable fields: every change arrives through the four setters.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.dayNameText = dayNameText;
        this.dayDateText = dayDateText;
        this.radioButton = radioButton;
    }

    public abstract void setDayDate(final String dayDate);

    public abstract void setDayName(final String dayName);

    public abstract void setEnabled(final Boolean enabled);

    public abstract void setSelected(final Boolean selected);
}
