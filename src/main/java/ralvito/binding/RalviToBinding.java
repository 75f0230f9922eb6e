package ralvito.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import draghandle.DragHandleLayoutBinding;

import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld;
import io.jallalio.neptune.feature.trip.flow.order.view.OfferListLinearLayoutOld;

/**
 * Abstract holder of the offer review views; every view field is final and set once in the
 * constructor, while viewModel stays writable through setViewModel.
 */
public abstract class RalviToBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public RalviToViewModelOld viewModel;
    public final OfferListLinearLayoutOld offerList;
    public final DragHandleLayoutBinding dragHandle;
    public final OfferListLinearLayoutOld alternativeOfferList;
    public final LinearLayout contentLayout;
    public final ShapeableImageView headerImage;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final LinearLayout detailsLayout;
    public final TextView detailsTitle;
    public final TextView detailsDescription;
    public final FrameLayout detailsContainer;
    public final TextView infoText;
    public final LinearLayout infoLayout;
    public final FrameLayout buttonContainer;
    public final TextView buttonLabel;
    public final OfferListLinearLayoutOld upcomingOfferList;
    public final View divider;
    public final FrameLayout bottomContainer;
    public final OfferListLinearLayoutOld unavailableOfferList;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are assigned by position. Four parameters share OfferListLinearLayoutOld and several
     * share TextView, LinearLayout or FrameLayout, so reordering them still compiles but silently
     * swaps views of the same type.
     */
    public RalviToBinding(Object obj, View view, OfferListLinearLayoutOld offerList,
            DragHandleLayoutBinding dragHandle, OfferListLinearLayoutOld alternativeOfferList,
            LinearLayout contentLayout, ShapeableImageView headerImage, TextView headerTitle,
            TextView headerSubtitle, LinearLayout detailsLayout, TextView detailsTitle,
            TextView detailsDescription, FrameLayout detailsContainer, TextView infoText,
            LinearLayout infoLayout, FrameLayout buttonContainer, TextView buttonLabel,
            OfferListLinearLayoutOld upcomingOfferList, View divider, FrameLayout bottomContainer,
            OfferListLinearLayoutOld unavailableOfferList) {
        super(obj, view, 2);
        this.offerList = offerList;
        this.dragHandle = dragHandle;
        this.alternativeOfferList = alternativeOfferList;
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.detailsLayout = detailsLayout;
        this.detailsTitle = detailsTitle;
        this.detailsDescription = detailsDescription;
        this.detailsContainer = detailsContainer;
        this.infoText = infoText;
        this.infoLayout = infoLayout;
        this.buttonContainer = buttonContainer;
        this.buttonLabel = buttonLabel;
        this.upcomingOfferList = upcomingOfferList;
        this.divider = divider;
        this.bottomContainer = bottomContainer;
        this.unavailableOfferList = unavailableOfferList;
    }

    /**
     * Subclasses define how viewModel is stored and applied to the views.
     */
    public abstract void setViewModel(RalviToViewModelOld viewModel);
}
