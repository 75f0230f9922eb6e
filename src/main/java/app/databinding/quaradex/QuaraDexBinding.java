/*
 * Holds typed references to one screen's views: a coordinator container, a dim overlay, a bottom
 * sheet with its scroll view, module container and spacer, a sticky bottom frame and a map frame.
 * The constructor only stores what it is given. bind(View) creates QuaraDexBindingImpl, which
 * finds these views in the inflated tree and passes them here in parameter order.
 */
package app.databinding.quaradex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.FooterLinearLayout;

public abstract class QuaraDexBinding extends ViewDataBinding {

    /**
     * Set once, to 0, in the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final LinearLayout bottomSheet;

    public final NestedScrollView bottomSheetScroll;

    public final FooterLinearLayout moduleContainer;

    public final Space bottomSheetScrollSpacer;

    public final View dimOverlay;

    public final CoordinatorLayout sheetsContainer;

    public final FrameLayout stickyBottomContainer;

    public final FrameLayout tripMapContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters map to fields strictly by position, so the subclass must pass the views in this
     * order; each field is final and is set only here.
     */
    public QuaraDexBinding(Object bindingComponent, View view, LinearLayout linearLayout, NestedScrollView nestedScrollView, FooterLinearLayout footerLinearLayout, Space space, View view2, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        // Passes 0 here where WheelchairGuidanceBinding passes 1; this binding's onFieldChange never
        // reports a change.
        super(bindingComponent, view, 0);
        this.bottomSheet = linearLayout;
        this.bottomSheetScroll = nestedScrollView;
        this.moduleContainer = footerLinearLayout;
        this.bottomSheetScrollSpacer = space;
        this.dimOverlay = view2;
        this.sheetsContainer = coordinatorLayout;
        this.stickyBottomContainer = frameLayout;
        this.tripMapContainer = frameLayout2;
    }

    /**
     * Binds the inflated trip_overview_fragment layout.
     */
    public static QuaraDexBinding bind(View view) {
        // Uses the component that DataBindingUtil.setDefaultComponent last installed, or null if
        // none was set. The view must be the root of the inflated layout, because the Impl maps
        // its bindings from it.
        return new QuaraDexBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
