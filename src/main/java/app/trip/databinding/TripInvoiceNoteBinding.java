/*
 * Declares the typed binding for the invoice note screen. It holds final references to its six
 * layout views plus a slot for the view model, with bindViewModel left to the implementing
 * subclass. bind looks up the binding of a view that is already inflated.
 */
package app.trip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteViewModel;

public abstract class TripInvoiceNoteBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final LottieAnimationView animationView;
    public final LinearLayout contentLayout;
    public final TextView descriptionView;
    public final ImageView noteIcon;
    public final Button submitButton;
    public final TextView titleView;
    public TripInvoiceNoteViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public TripInvoiceNoteBinding(Object bindingComponent, View view, Button button, ImageView imageView, TextView textView, TextView textView2, LottieAnimationView animationView, LinearLayout linearLayout) {
        // Reserves two observed-field slots, which the subclass uses for the note state and the
        // sending flag.
        super(bindingComponent, view, 2);
        this.submitButton = button;
        this.noteIcon = imageView;
        this.titleView = textView;
        this.descriptionView = textView2;
        this.animationView = animationView;
        this.contentLayout = linearLayout;
    }

    public static TripInvoiceNoteBinding bind(View view) {
        // Looks the binding up with no binding component and the trip_invoice_note_fragment layout
        // id.
        return (TripInvoiceNoteBinding) ViewDataBinding.bind(null, view, R.layout.trip_invoice_note_fragment);
    }

    public abstract void bindViewModel(TripInvoiceNoteViewModel tripInvoiceNoteViewModel);
}
