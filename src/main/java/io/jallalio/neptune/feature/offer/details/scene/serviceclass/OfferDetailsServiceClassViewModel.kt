/*
 * Keeps the offer's service class as a state flow. In init, every trip info the booking repository
 * emits is handed to UpdateViewStateReference, which is built with this view model. The states
 * hold only resource ids, and getTitle and getDescription turn them into text with a Context when
 * the UI asks.
 */
package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obmeria.BookingRepository
import io.jallalio.neptune.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The service class of the selected offer (its callers: the offer details' service
 * class section and `UpdateViewStateReference`, which maps each trip info to [ServiceClassUiState]).
 */
class OfferDetailsServiceClassViewModel(
    bookingRepository: BookingRepository,
) : ViewModel() {

    /**
     * Internal, so code in this module can set the state, while callers outside read it through
     * serviceClassState. It starts as UnknownServiceClass until the first trip info arrives.
     */
    internal val _serviceClassState = MutableStateFlow<ServiceClassUiState>(ServiceClassUiState.UnknownServiceClass)
    val serviceClassState: StateFlow<ServiceClassUiState> = _serviceClassState

    init {
        val updateViewState = UpdateViewStateReference(this)
        // Collection runs in viewModelScope from construction, so it ends when the view model is
        // cleared, not when a screen stops observing.
        bookingRepository.getRequestTripInfo()
            .onEach { updateViewState(it) }
            .launchIn(viewModelScope)
    }

    sealed class ServiceClassUiState(
        @StringRes private val titleRes: Int?,
        @StringRes private val descriptionRes: Int?,
        @DrawableRes val illustrationRes: Int?,
    ) {
        /**
         * A null resource id yields an empty string, so UnknownServiceClass shows an empty title
         * and description.
         */
        fun getTitle(context: Context): String = titleRes?.let(context::getString).orEmpty()
        fun getDescription(context: Context): String = descriptionRes?.let(context::getString).orEmpty()

        data object UnknownServiceClass : ServiceClassUiState(null, null, null)
        /**
         * The four known classes share one illustration drawable and differ only in their texts.
         */
        data object ClassicServiceClass : ServiceClassUiState(
            R.string.ralviTo_serviceClass_classic,
            R.string.offerDetails_serviceClass_classic_description,
            R.drawable.offer_details_service_class_illustration,
        )
        data object ExpressServiceClass : ServiceClassUiState(
            R.string.ralviTo_serviceClass_express,
            R.string.offerDetails_serviceClass_express_description,
            R.drawable.offer_details_service_class_illustration,
        )
        data object AutonomousServiceClass : ServiceClassUiState(
            R.string.ralviTo_serviceClass_autonomous,
            R.string.offerDetails_serviceClass_autonomous_description,
            R.drawable.offer_details_service_class_illustration,
        )
        data object WheelchairAccessibleServiceClass : ServiceClassUiState(
            R.string.ralviTo_serviceClass_wheelchair_accessible,
            R.string.offerDetails_serviceClass_wheelchairAccessible_description,
            R.drawable.offer_details_service_class_illustration,
        )
    }
}
