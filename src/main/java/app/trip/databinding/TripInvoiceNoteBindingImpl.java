/*
 * Binds the invoice note screen to two observed sources: the note input state LiveData in slot 0
 * and the isSending ObservableBoolean in slot 1. Each source sets its own dirty bit, and a new
 * model or the initial pass sets the others. executeBindings then uses bit masks so that a change
 * in one source only refreshes the views that depend on it. A tap on the submit button comes back
 * through select and posts an event that opens the note input dialog with the model's current note
 * text.
 */
package app.trip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import clicklistener.IndexClickListener;
import app.ui.text.TextViewsKt;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteViewModel;

public final class TripInvoiceNoteBindingImpl extends TripInvoiceNoteBinding implements IndexClickListener.IndexCallback {
    public final IndexClickListener clickListener;
    // Bit 1: state, bit 2: sending flag, bit 4: view model, bit 8: initial binding.
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 8, which both masks 0xd and 0xe include, so the next pass reloads
            // every view and attaches the click listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public TripInvoiceNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private TripInvoiceNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 content layout, 1 note icon, 2 title, 3 description, 4 submit button, 5
        // animation.
        super(bindingComponent, root, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (LottieAnimationView) bindings[5], (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.noteIcon.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.animationView.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexClickListener(this);
        invalidateAll();
    }

    @Override // app.trip.databinding.TripInvoiceNoteBinding
    public final void bindViewModel(TripInvoiceNoteViewModel vm) {
        this.viewModel = vm;
        // Bit 4 is in both masks, so a new model re-registers both observed sources and refreshes
        // every view.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override // clicklistener.IndexClickListener.IndexCallback
    public final void select(int index) {
        TripInvoiceNoteViewModel viewModel = this.viewModel;
        // Ignores the index, and does nothing without a bound model; the dialog is seeded with
        // getNoteText read at tap time.
        if (viewModel != null) {
            viewModel.getEvent().setValue(new Event<>(new TripInvoiceNoteViewModel.ViewEvent.OpenNoteInputDialog(viewModel.getNoteText()), false));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the state LiveData and slot 1 the isSending flag, matching the two
        // registration calls in executeBindings; any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelIsSending((ObservableBoolean) obj, fieldId);
        }
        return onChangeViewModelState((LiveData) obj, fieldId);
    }

    private boolean onChangeViewModelState(LiveData<TripInvoiceNoteViewModel.NoteInputState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSending(ObservableBoolean obs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing together keeps changes that arrive during the view updates for
            // a later pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TripInvoiceNoteViewModel tripInvoiceNoteViewModel = this.viewModel;
        boolean hasNote;
        boolean isIdle;
        String label;
        boolean isEmpty;
        boolean contentVisible;
        boolean isSending;
        boolean isEditable;
        boolean isNotSending;
        String title;
        // Example: dirty 2, from isSending alone, passes 0xf but fails 0xd, so the state views
        // keep their values and only contentLayout is updated; dirty 1 fails 0xe and leaves
        // contentLayout alone.
        if ((0xfL & dirty) != 0L) {
            if ((dirty & 0xdL) != 0L) {
                MutableLiveData<TripInvoiceNoteViewModel.NoteInputState> liveData = tripInvoiceNoteViewModel != null ? tripInvoiceNoteViewModel.getState() : null;
                updateLiveDataRegistration(0, liveData);
                TripInvoiceNoteViewModel.NoteInputState state = liveData != null ? liveData.getValue() : null;
                String noteText;
                if (state != null) {
                    hasNote = state.hasNote();
                    isIdle = state.isIdle();
                    label = state.resolveLabel(getRoot().getContext());
                    isSending = state.isSending();
                    isEditable = state.isEditable();
                    noteText = state.getNoteText();
                    isNotSending = state.isNotSending();
                    isEmpty = state.isEmpty();
                } else {
                    isEmpty = false;
                    hasNote = false;
                    isIdle = false;
                    isSending = false;
                    isEditable = false;
                    isNotSending = false;
                    label = null;
                    noteText = null;
                }
                // The note text fills the format argument of the withNote resource; with no state
                // it is null, and titleView is then hidden because hasNote is false.
                title = this.titleView.getResources().getString(R.string.boardingPass_invoiceNote_withNote, noteText);
            } else {
                isEmpty = false;
                title = null;
                hasNote = false;
                isIdle = false;
                label = null;
                isSending = false;
                isEditable = false;
                isNotSending = false;
            }
            if ((dirty & 0xeL) != 0L) {
                ObservableBoolean isSendingField = tripInvoiceNoteViewModel != null ? tripInvoiceNoteViewModel.isSending() : null;
                updateRegistration(1, isSendingField);
                if (isSendingField != null) {
                    // contentLayout visibility follows this flag directly: shown while it is true,
                    // gone when it is false or no model is bound.
                    contentVisible = isSendingField.get();
                } else {
                    contentVisible = false;
                }
            } else {
                contentVisible = false;
            }
        } else {
            isEmpty = false;
            title = null;
            hasNote = false;
            isIdle = false;
            label = null;
            isSending = false;
            isEditable = false;
            isNotSending = false;
            contentVisible = false;
        }
        // Bit 8 is only set by invalidateAll, so the listener is set on the initial pass and after
        // full invalidations.
        if ((8 & dirty) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        // Writes use the same masks as the reads above, so defaults assigned in skipped branches
        // never reach the views.
        if ((0xdL & dirty) != 0L) {
            this.submitButton.setText(label);
            ViewBindingAdapter.setVisibleOrGone(this.submitButton, isNotSending);
            this.noteIcon.setEnabled(isIdle);
            this.titleView.setEnabled(isEditable);
            TextViewsKt.setStringText(this.titleView, title);
            ViewBindingAdapter.setVisibleOrGone(this.titleView, hasNote);
            ViewBindingAdapter.setVisibleOrGone(this.descriptionView, isEmpty);
            ViewBindingAdapter.setVisibleOrGone(this.animationView, isSending);
        }
        if ((dirty & 0xeL) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(this.contentLayout, contentVisible);
        }
    }
}
