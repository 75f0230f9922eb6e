/*
 * Holds the trip history screen state and the invoice-download marker. loadTripHistory fetches
 * entries on an IO thread and publishes Loading, then Loaded, Empty or Error to uiState on the
 * main thread. pendingTripId marks the one entry whose invoice is downloading. refreshItems
 * rebuilds the loaded rows from that marker without reloading. One-off actions for the fragment go
 * out through uiEvents, and openInvoice ends a download by clearing the marker and posting
 * OpenPdf.
 */
package io.jallalio.neptune.feature.trip.history.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import app.triphistory.TripHistoryRepository
import app.tripHistory.ui.InvoiceButtonClickHandler
import app.money.addTo
import app.tripHistory.model.TripHistoryEntryModel
import app.invoice2.InvoiceFileProvider
import app.invoice2.InvoiceSaver
import app.invoice2.InvoiceSaver.SaveResult
import analytics.Analytics
import java.io.File
import app.trip2.TripHistoryResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import timber.log.Timber

class TripHistoryViewModel(
    val tripHistoryRepository: TripHistoryRepository,
    val downloadInvoice: InvoiceSaver,
    val getInvoiceFile: InvoiceFileProvider,
    val analyticsHelper: Analytics
) : ViewModel() {

    private val disposables = CompositeDisposable()

    // Invoice id whose download is in progress, shown as downloading in the list
    var pendingTripId: String? = null
    var pendingInvoiceRequest: Job? = null

    val uiState = MutableLiveData<UiState>(UiState.Loading)
    /**
     * MutableLiveData.value may only be set on the main thread. openInvoiceCoroutine and
     * openInvoice write it directly, so they must run there.
     */
    val uiEvents = MutableLiveData<Event<UiEvent>>()

    init {
        // Loading begins at construction, so observers first see Loading and then the repository
        // result.
        loadTripHistory()
    }

    /**
     * Clearing disposes the in-flight history subscription, so no callback writes uiState after
     * the model is gone.
     */
    override fun onCleared() = disposables.clear()

    fun loadTripHistory() {

        uiState.value = UiState.Loading
        // Disposing the previous subscription first stops an older, slower result from overwriting
        // the state of this reload.
        disposables.clear()

        val tripHistory = tripHistoryRepository.getTripHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Both callbacks run on the main thread because of observeOn, which the uiState writes
        // need.
        val observer = ConsumerSingleObserver<TripHistoryResult>(
            Consumer<TripHistoryResult> { tripHistoryResult ->
                when (tripHistoryResult) {
                    is TripHistoryResult.Success -> {
                        // An empty list yields Empty rather than Loaded with no rows.
                        // isInvoiceDownloading is true only for the entry matching pendingTripId:
                        // with pending "A", entry "A" shows as downloading and entry "B" does not.
                        uiState.value = if (tripHistoryResult.entries.isNotEmpty()) {
                            UiState.Loaded(
                                tripHistoryResult.entries.map { entry ->
                                    val isInvoiceDownloading = pendingTripId?.let { tripId ->
                                        tripId == entry.invoiceIdShort
                                    } ?: false

                                    TripHistoryEntryModel(
                                        tripHistoryEntry = entry,
                                        originAddressText = entry.originAddress.fullText,
                                        destinationAddressText = entry.destinationAddress.fullText,
                                        price = entry.price,
                                        isInvoiceDownloading = isInvoiceDownloading,
                                        invoiceIdShort = entry.invoiceIdShort,
                                        tripDate = entry.tripDate,
                                        passengers = entry.passengers,
                                        onInvoiceButtonClick = InvoiceButtonClickHandler(this)
                                    )
                                }
                            )
                        } else {
                            UiState.Empty
                        }
                    }
                    is TripHistoryResult.Error -> {
                        Timber.e("Get trip history failed.")
                        uiState.value = UiState.Error
                    }
                }
            },
            Consumer<Throwable> { error ->
                if (error != null) {
                    Timber.e(error, "Get trip history failed.")
                } else {
                    Timber.e("Get trip history failed.")
                }
                uiState.value = UiState.Error
            }
        )
        tripHistory.subscribe(observer)
        // Adding the observer to disposables is what lets a later reload or onCleared cancel it.
        observer.addTo(disposables)
    }

    fun refreshItems() {
        // Only a Loaded list is rebuilt. In Loading, Empty or Error nothing happens, and the
        // pending mark appears only when the next load reads pendingTripId.
        val uiState = uiState.value
        if (uiState is UiState.Loaded) {
            // New models are built, copying every field except isInvoiceDownloading, so observers
            // receive a fresh Loaded value.
            this.uiState.value = UiState.Loaded(
                uiState.data.map {
                    TripHistoryEntryModel(
                        tripHistoryEntry = it.tripHistoryEntry,
                        originAddressText = it.originAddressText,
                        destinationAddressText = it.destinationAddressText,
                        price = it.price,
                        isInvoiceDownloading = pendingTripId != null && pendingTripId == it.invoiceIdShort,
                        invoiceIdShort = it.invoiceIdShort,
                        tripDate = it.tripDate,
                        passengers = it.passengers,
                        onInvoiceButtonClick = it.onInvoiceButtonClick
                    )
                }
            )
        }
    }

    sealed class UiState {
        data object Loading : UiState()
        data object Empty : UiState()
        data object Error : UiState()
        data class Loaded(val data: List<TripHistoryEntryModel>) : UiState()
    }

    sealed class UiEvent {
        data class ShowError(val error: SaveResult.Failure) : UiEvent()
        data class OpenPdf(val pdfFile: File) : UiEvent()
        data object NavigateBack : UiEvent()
    }

    companion object {
        /**
         * Throws IllegalArgumentException unless invoiceIdShort equals pendingTripId. It clears
         * the mark and refreshes the rows before posting OpenPdf with the file from
         * getInvoiceFile.
         */
        suspend fun openInvoice(model: TripHistoryViewModel, invoiceIdShort: String) {
            require(invoiceIdShort == model.pendingTripId)
            model.pendingTripId = null
            model.refreshItems()
            model.uiEvents.value = Event(UiEvent.OpenPdf(model.getInvoiceFile(invoiceIdShort)))
        }
    }
}
