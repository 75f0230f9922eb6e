/*
 * Tracks the state of a trip's invoice note and sends edited notes for the current trip. In init,
 * non-null trip info from tripInfoRepository is wrapped in TripIdFlow, deduplicated, and handed to
 * a TripIdChangeHandler built on this view model, running in viewModelScope. submitNote trims the
 * text, skips unchanged notes unless the last send failed, and moves state to Sending. When the
 * result arrives, state becomes Empty or Sent; on failure it becomes SendingFailed and a one-time
 * SendingFailed event is posted. NoteInputState turns each state into UI flags and a button label.
 */
package io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import businesstrip.BusinessTripStore
import app.invoice.TripInvoiceNoteService
import app.util.event.Event
import trip.invoice.note.TripIdChangeHandler
import trip.invoice.note.TripIdFlow
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNote
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNoteResult
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.TripInvoiceNote
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.pusher2.PusherSyncSource

open class TripInvoiceNoteViewModel(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    val invoiceRepository: TripInvoiceNoteService,
    val getIsBusinessTrip: BusinessTripStore,
) : ViewModel() {

    /**
     * While this is null, submitNote logs, goes straight to the failure state and never calls the
     * service.
     */
    var tripId: String? = null
    var isBusinessTripResult: BusinessTripStore.TripStatus? = null

    val state = MutableLiveData<NoteInputState>(NoteInputState.Empty)
    val event = MutableLiveData<Event<ViewEvent>>()

    val isSending = ObservableBoolean(false)

    /**
     * The last trimmed note submitted. It is updated before sending, so a failed send keeps the
     * new text for a retry.
     */
    var noteText: String = ""
    var sendJob: Job? = null

    init {
        TripIdFlow(tripInfoRepository.publishedData.filterNotNull())
            .distinctUntilChanged()
            .onEach(TripIdChangeHandler(this))
            .launchIn(viewModelScope)
    }

    fun submitNote(note: String) {
        val trimmedNote = note.trim()
        val isIdenticalNote = trimmedNote == noteText
        val hasFailed = state.value is NoteInputState.SendingFailed
        // Example: noteText is "Hi" and state is Sent, so submitting " Hi " trims to "Hi" and
        // returns. If state is SendingFailed, the same text is sent again.
        if (isIdenticalNote && !hasFailed) return

        // Set before the tripId check so that SendingFailed carries the new text.
        noteText = trimmedNote
        val tripId = tripId
        if (tripId == null) {
            Logger.log("TripId not set. Trip invoice note can not be sent!")
            onSendFailed(SetTripInvoiceNoteResult.Error.Unknown)
            return
        }

        state.value = NoteInputState.Sending(noteText = trimmedNote)
        viewModelScope.launch {
            val result = invoiceRepository.setTripInvoiceNote(
                tripId,
                SetTripInvoiceNote(TripInvoiceNote(trimmedNote)),
            )

            when (result) {
                is SetTripInvoiceNoteResult.Success -> {
                    // Reads noteText, not trimmedNote, so a later submit made during the request
                    // decides the label. A note of only spaces trims to "" and ends as Empty.
                    state.value = if (noteText.isBlank()) NoteInputState.Empty
                    else NoteInputState.Sent(noteText)
                }
                is SetTripInvoiceNoteResult.Error -> onSendFailed(result)
            }
        }
    }

    private fun onSendFailed(result: SetTripInvoiceNoteResult.Error) {
        Logger.log("Sending trip invoice note failed: result = $result")
        state.value = NoteInputState.SendingFailed(noteText)
        // Posted together with the state change, so the view gets both the SendingFailed state and
        // a separate failure event.
        event.value = Event(ViewEvent.SendingFailed)
    }

    sealed interface ViewEvent {
        data class OpenNoteInputDialog(
            val lastNote: String,
        ) : ViewEvent

        data object SendingFailed : ViewEvent
    }

    sealed interface NoteInputState {

        val noteText: String

        fun isSending(): Boolean = this is Sending

        fun isNotSending(): Boolean = !isSending()

        /**
         * Only Empty and Sent count as idle. The when has no else, so a new state must be added
         * here.
         */
        fun isIdle(): Boolean = when (this) {
            is Sending -> false
            is SendingFailed -> false

            is Empty -> true
            is Sent -> true
        }

        /**
         * True only for Empty and Sent, which matches isIdle; a failed note must be retried before
         * it can be edited.
         */
        fun isEditable(): Boolean = !isSending() && this !is SendingFailed

        fun isEmpty(): Boolean = this is Empty
        fun hasNote(): Boolean = !isEmpty()
        /**
         * Returns null while a note is sending, so no label is shown then.
         */
        fun resolveLabel(context: Context): String? = when (this) {
            is Empty -> context.getString(R.string.boardingPass_invoiceNote_add)
            is Sending -> null
            is SendingFailed -> context.getString(R.string.boardingPass_invoiceNote_retry)
            is Sent -> context.getString(R.string.boardingPass_invoiceNote_edit)
        }

        data object Empty : NoteInputState {
            override val noteText: String = ""
        }

        data class Sending(override val noteText: String) : NoteInputState

        data class SendingFailed(override val noteText: String) : NoteInputState

        data class Sent(override val noteText: String) : NoteInputState
    }
}
