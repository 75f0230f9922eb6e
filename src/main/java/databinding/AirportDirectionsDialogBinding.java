package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

/**
 * The binding of the airport directions dialog's layout (the greeting module's
 * data-binding mapper makes it for a view tagged layout/airport_directions_dialog_0). The
 * layout has no variables: the binding only holds its views.
 */
public final class AirportDirectionsDialogBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 3.
        viewIdMap.put(R.id.airportDirectionsTitle, 1);
        viewIdMap.put(R.id.airportDirectionsDescription, 2);
        viewIdMap.put(R.id.airportDirectionsCloseButton, 3);
    }

    public final TextView title;
    public final TextView description;
    public final Button closeButton;

    public AirportDirectionsDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private AirportDirectionsDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.title = (TextView) bindings[1];
        this.description = (TextView) bindings[2];
        this.closeButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
