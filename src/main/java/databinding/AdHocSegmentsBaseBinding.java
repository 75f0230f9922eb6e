/*
 * Abstract binding for the ad hoc trip rejection dialog, exposing an OK button and three included
 * segment item bindings; bind() builds the concrete AdHocSegmentsBinding over an already inflated
 * view.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdHocSegmentsBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public final InfoItemBaseBinding segmentOne;
    public final InfoItemBaseBinding segmentThree;
    public final InfoItemBaseBinding segmentTwo;
    public final Button okButton;

    public AdHocSegmentsBaseBinding(Object bindingComponent, View view, Button button, InfoItemBaseBinding infoItemBaseBinding, InfoItemBaseBinding infoItemBaseBinding2, InfoItemBaseBinding infoItemBaseBinding3) {
        // The 3 is the number of local observable fields ViewDataBinding reserves; the subclass
        // maps local field ids 0 to 2 to dirty bits in onFieldChange.
        super(bindingComponent, view, 3);
        this.okButton = button;
        this.segmentOne = infoItemBaseBinding;
        this.segmentTwo = infoItemBaseBinding2;
        this.segmentThree = infoItemBaseBinding3;
    }

    /**
     * Binds the inflated trip_rejection_ad_hoc_dialog layout.
     */
    public static AdHocSegmentsBaseBinding bind(View view) {
        return new AdHocSegmentsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
