/*
 * Declares an abstract data binding over a large layout: four OfferListLinearLayoutOld containers,
 * an included drag-handle binding, and header, details, tab and button views. It also holds a
 * RalviToViewModelOld slot. Every view reference is final and assigned once in the constructor,
 * while viewModel stays mutable and is set only through the abstract setViewModel, which a
 * concrete subclass implements.
 */
package ralvito.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.draghandle.DragHandleLayoutBinding;

import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld;
import io.jallalio.neptune.feature.trip.flow.order.view.OfferListLinearLayoutOld;

public abstract class RalviToBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block, not at the declaration.
     */
    public static final int DEFAULT_VALUE;
    public RalviToViewModelOld viewModel;
    public final OfferListLinearLayoutOld autonomousOffersContainer;
    /**
     * A nested binding for an included layout rather than a plain View, so its own views are
     * reached through this object.
     */
    public final DragHandleLayoutBinding dragHandle;
    public final OfferListLinearLayoutOld expressOffersContainer;
    public final LinearLayout contentLayout;
    public final ShapeableImageView headerImage;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final LinearLayout detailsLayout;
    public final TextView detailsTitle;
    public final TextView detailsDescription;
    public final FrameLayout detailsContainer;
    public final TextView infoText;
    public final LinearLayout offerSelectionTypeTopTabs;
    public final FrameLayout buttonContainer;
    public final TextView buttonLabel;
    public final OfferListLinearLayoutOld offersContainer;
    public final View topTabLine;
    /**
     * A FrameLayout, unlike the four OfferListLinearLayoutOld containers with similar names.
     */
    public final FrameLayout typedOffersContainer;
    public final OfferListLinearLayoutOld wheelchairOffersContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are matched by position. Several share a type: four offer-list containers, three
     * LinearLayouts, three FrameLayouts and six TextViews. Swapping two of the same type still
     * compiles but binds the wrong view to the field.
     */
    public RalviToBinding(Object bindingComponent, View view, OfferListLinearLayoutOld autonomousOffersContainer,
            DragHandleLayoutBinding dragHandle, OfferListLinearLayoutOld expressOffersContainer,
            LinearLayout contentLayout, ShapeableImageView headerImage, TextView headerTitle,
            TextView headerSubtitle, LinearLayout detailsLayout, TextView detailsTitle,
            TextView detailsDescription, FrameLayout detailsContainer, TextView infoText,
            LinearLayout offerSelectionTypeTopTabs, FrameLayout buttonContainer, TextView buttonLabel,
            OfferListLinearLayoutOld offersContainer, View topTabLine, FrameLayout typedOffersContainer,
            OfferListLinearLayoutOld wheelchairOffersContainer) {
        // 2 is the local-field count given to ViewDataBinding, so the base tracks two observable
        // fields for this binding.
        super(bindingComponent, view, 2);
        this.autonomousOffersContainer = autonomousOffersContainer;
        this.dragHandle = dragHandle;
        this.expressOffersContainer = expressOffersContainer;
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.detailsLayout = detailsLayout;
        this.detailsTitle = detailsTitle;
        this.detailsDescription = detailsDescription;
        this.detailsContainer = detailsContainer;
        this.infoText = infoText;
        this.offerSelectionTypeTopTabs = offerSelectionTypeTopTabs;
        this.buttonContainer = buttonContainer;
        this.buttonLabel = buttonLabel;
        this.offersContainer = offersContainer;
        this.topTabLine = topTabLine;
        this.typedOffersContainer = typedOffersContainer;
        this.wheelchairOffersContainer = wheelchairOffersContainer;
    }

    public abstract void setViewModel(RalviToViewModelOld viewModel);
}
