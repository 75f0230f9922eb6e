/*
 * Builds the trip-details screen state for the selected offer and turns its fields into display
 * strings. The view model collects getRequestTripInfo from the booking repository in
 * viewModelScope. On each emission that carries a selected offer, it derives the delivery window,
 * ride duration and the two dallaTo values, then publishes an AdHoc or Prebooking content into
 * uiState, which starts as Unknown. Emissions without a selected offer leave the last published
 * state in place. The content types hold raw data and only produce text when a view calls their
 * format methods with a Context, and the shared format methods of both BaseTripContent and Unknown
 * delegate to ContentFormatter.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obmeria.BookingRepository
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime
import app.duration2.RideDuration
import app.estimation.ComputeTimeEstimation
import util.currentLocale
import app.offers.OfferDurationMapper
import app.offers.DallaToResolver
import app.time.TemporalPhaseResolver
import app.time.ZonedDateTimeHelper
import app.locale.localizedText
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date

/**
 * Each collaborator is called once per repository emission that has a selected offer. Nothing is
 * cached between emissions, so every new trip info rebuilds the whole content.
 */
internal class OfferDetailsTripDetailsViewModel(
    private val temporalPhaseTimeHelper: TemporalPhaseResolver,
    private val dateTimeHelper: ZonedDateTimeHelper,
    private val zalroNorRepository: BookingRepository,
    private val computeRideDuration: OfferDurationMapper,
    private val resolveWalkingDurations: DallaToResolver,
    private val computeTimeEstimation: ComputeTimeEstimation,
) : ViewModel() {

    /**
     * Starts as Unknown so the view can render before the first emission; every format method on
     * Unknown returns an empty string. It is written only from the init collector below.
     */
    val uiState = MutableStateFlow<TripDetailsContent>(TripDetailsContent.Unknown)

    init {
        // The flow is collected for the life of the view model; launchIn(viewModelScope) cancels
        // the collection when the view model is cleared, so no manual unsubscribe is needed.
        zalroNorRepository
            .getRequestTripInfo()
            .onEach { tripInfo ->
                // Until an offer is selected there is nothing to show.
                val offer = tripInfo?.selectedOffer ?: return@onEach
                // The converted range is kept as a ZonedTimeRange and only formatted later by
                // formatDeliveryTimeRange, which shows start and end as times of day.
                val deliveryWindow = dateTimeHelper.toZonedTimeRange(offer.deliveryTimeRange)
                // These four values are computed before branching because AdHoc and Prebooking
                // both carry them in the same fields.
                val rideDuration = computeRideDuration.toDurations(offer)
                // Pickup pairs the offer's pickup area with its pickup stop, and destination pairs
                // the delivery area with the delivery stop. Whether each result is a
                // SingleDuration or a DurationRange decides how the walking text is formatted
                // later.
                val toPickup = resolveWalkingDurations.resolve(offer.pickupArea, offer.pickupStop)
                val toDestination = resolveWalkingDurations.resolve(offer.deliveryArea, offer.deliveryStop)
                // The when is exhaustive over RequestTripInfo. A prebooked trip takes its phase
                // from the start of the offer's pickup time range.
                uiState.value = when (tripInfo) {
                    is RequestTripInfo.AdHoc -> {
                        // Only the AdHoc variant computes a pickup estimation, in whole minutes.
                        val pickupEstimation = computeTimeEstimation.estimate(Date.from(offer.pickupTimeRange.start))
                        // A missing pickup or delivery stop leaves the address null.
                        // formatPickupAddresses and formatDropOffAddresses then return an empty
                        // string, and a null drop-off address makes getLayoutType return 4.
                        TripDetailsContent.BaseTripContent.AdHoc(
                            originAddress = tripInfo.tripRequest.origin.primaryAddress,
                            destinationAddress = tripInfo.tripRequest.destination.primaryAddress,
                            pickupAddress = offer.pickupStop?.name,
                            dropOffAddress = offer.deliveryStop?.name,
                            rideDuration = rideDuration,
                            dallaToToPickup = toPickup,
                            dallaToToDestination = toDestination,
                            deliveryTimeRange = deliveryWindow,
                            pickupEstimationMinutes = pickupEstimation,
                        )
                    }
                    is RequestTripInfo.Prebooked -> {
                        // The phase is resolved once, when this state is built, and is stored in
                        // the data class. Today or Tomorrow therefore reflects the moment of
                        // emission, not the moment the text is rendered.
                        val departureStart = temporalPhaseTimeHelper.phaseOf(offer.pickupTimeRange.start)
                        TripDetailsContent.BaseTripContent.Prebooking(
                            originAddress = tripInfo.tripRequest.origin.primaryAddress,
                            destinationAddress = tripInfo.tripRequest.destination.primaryAddress,
                            pickupAddress = offer.pickupStop?.name,
                            dropOffAddress = offer.deliveryStop?.name,
                            rideDuration = rideDuration,
                            dallaToToPickup = toPickup,
                            dallaToToDestination = toDestination,
                            deliveryTimeRange = deliveryWindow,
                            departureStart = departureStart,
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sealed, so the when expressions in ContentFormatter cover Unknown and BaseTripContent
     * without an else branch, and adding a new direct subtype forces every formatter to handle it.
     */
    sealed interface TripDetailsContent {

        /**
         * Both pickup-time methods default to an empty string. Only AdHoc and Prebooking override
         * them, so Unknown inherits the empty result.
         */
        fun formatPickupTime(context: Context): String = ""
        fun formatPickupTimeContentDescription(context: Context): String = ""
        fun formatDropOffAddress(context: Context): String
        fun formatEndpoints(context: Context): String
        fun formatPickupAddress(context: Context): String

        fun formatRideDuration(context: Context): String
        fun formatRideDurationShort(context: Context): String

        fun formatWalkingToDestination(context: Context): String
        fun formatWalkingToDestinationShort(context: Context): String
        fun formatWalkingToPickup(context: Context): String
        fun formatWalkingToPickupShort(context: Context): String

        fun formatDeliveryTimeRange(context: Context): String
        fun getLayoutType(): Int


        /**
         * Holds the single implementation of each shared format method. Every function branches on
         * the content type and returns an empty string for Unknown, so both the base class and
         * Unknown can delegate here.
         */
        object ContentFormatter {

            /**
             * The origin and destination come from the trip request's primary addresses, not from
             * the offer's stops, and are passed in that order to the endpoints resource.
             */
            fun formatEndpoints(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> context.getString(
                    R.string.offerDetails_tripDetails_endpoints,
                    content.originAddress,
                    content.destinationAddress,
                )
            }

            /**
             * Only time of day is shown for both ends, each formatted with the current locale; the
             * resource receives the start first and the end second.
             */
            fun formatDeliveryTimeRange(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> context.getString(
                    R.string.offerDetails_tripDetails_delivery_timeRange,
                    content.deliveryTimeRange.start.formatZonedTime(context, context.currentLocale()),
                    content.deliveryTimeRange.end.formatZonedTime(context, context.currentLocale()),
                )
            }

            /**
             * The lower bound is passed to the resource as a bare number, and only the upper bound
             * carries the unit, formatted at WIDE width. For minutesMin 5 and minutesMax 12 in an
             * English locale, the resource receives 5 and "12 minutes".
             */
            private fun formatDurationRange(context: Context, @StringRes formatResId: Int, minutesMin: Number, minutesMax: Number): String {
                return context.getString(
                    formatResId,
                    minutesMin,
                    MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.WIDE)
                        .format(Measure(minutesMax, MeasureUnit.MINUTE)),
                )
            }

            /**
             * Same argument layout as formatDurationRange but at SHORT width, so the same 5 and 12
             * in an English locale give the resource 5 and "12 min".
             */
            private fun formatDurationRangeShort(context: Context, @StringRes formatResId: Int, minutesMin: Number, minutesMax: Number): String {
                return context.getString(
                    formatResId,
                    minutesMin,
                    MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(minutesMax, MeasureUnit.MINUTE)),
                )
            }

            /**
             * Ride duration always goes through the range resource, even when minutesMin and
             * minutesMax are equal; the walking formatters are the only ones that switch on
             * DallaTo.
             */
            fun formatRideDuration(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> formatDurationRange(
                    context,
                    R.string.offerDetails_tripDetails_rideDuration,
                    content.rideDuration.minutesMin,
                    content.rideDuration.minutesMax,
                )
            }

            fun formatRideDurationShort(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> formatDurationRangeShort(
                    context,
                    R.string.offerDetails_tripDetails_rideDuration,
                    content.rideDuration.minutesMin,
                    content.rideDuration.minutesMax,
                )
            }

            /**
             * A SingleDuration returns the bare measure with no resource string, so 4 minutes in
             * an English locale yields "4 minutes". A DurationRange is wrapped in the
             * wayToDestination range resource instead.
             */
            fun formatWalkingToDestination(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> when (val wayToDest = content.dallaToToDestination) {
                    is DallaTo.SingleDuration -> {
                        MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.WIDE)
                            .format(Measure(wayToDest.minutes, MeasureUnit.MINUTE))
                    }
                    is DallaTo.DurationRange -> formatDurationRange(
                        context,
                        R.string.offerDetails_tripDetails_wayToDestination_timeRange,
                        wayToDest.minutesMin,
                        wayToDest.minutesMax,
                    )
                }
            }

            /**
             * Short counterpart of formatWalkingToDestination. The two must handle the same
             * DallaTo cases.
             */
            fun formatWalkingToDestinationShort(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> when (val wayToDest = content.dallaToToDestination) {
                    is DallaTo.SingleDuration -> MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(wayToDest.minutes, MeasureUnit.MINUTE))
                    is DallaTo.DurationRange -> formatDurationRangeShort(
                        context,
                        R.string.offerDetails_tripDetails_wayToDestination_timeRange,
                        wayToDest.minutesMin,
                        wayToDest.minutesMax,
                    )
                }
            }

            /**
             * Same shape as formatWalkingToDestination, but reads dallaToToPickup and uses
             * the wayToPickup resource.
             */
            fun formatWalkingToPickup(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> when (val walkingToPickup = content.dallaToToPickup) {
                    is DallaTo.SingleDuration -> {
                        MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.WIDE)
                            .format(Measure(walkingToPickup.minutes, MeasureUnit.MINUTE))
                    }
                    is DallaTo.DurationRange -> formatDurationRange(
                        context,
                        R.string.offerDetails_tripDetails_wayToPickup_timeRange,
                        walkingToPickup.minutesMin,
                        walkingToPickup.minutesMax,
                    )
                }
            }
            /**
             * The SHORT counterpart of formatWalkingToPickup, using the same wayToPickup resource.
             * A range of 3 to 6 in an English locale gives the resource 3 and "6 min".
             */
            fun formatWalkingToPickupShort(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown -> ""
                is BaseTripContent -> when (val walkingToPickup = content.dallaToToPickup) {
                    is DallaTo.SingleDuration -> MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(walkingToPickup.minutes, MeasureUnit.MINUTE))
                    is DallaTo.DurationRange -> formatDurationRangeShort(
                        context,
                        R.string.offerDetails_tripDetails_wayToPickup_timeRange,
                        walkingToPickup.minutesMin,
                        walkingToPickup.minutesMax,
                    )
                }
            }

            /**
             * Both branches share one body: the safe cast gives null for Unknown, and a null
             * dropOffAddress also gives null, so orEmpty turns either case into an empty string.
             * Otherwise the map is passed with the current locale to localizedText.
             */
            fun formatDropOffAddresses(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown, is BaseTripContent -> {
                    (content as? BaseTripContent)?.dropOffAddress?.let { localizedText(it, context.currentLocale()) }
                        .orEmpty()
                }
            }

            /**
             * Mirrors formatDropOffAddresses but reads pickupAddress. The result is an empty
             * string for Unknown or a missing pickup stop.
             */
            fun formatPickupAddresses(content: TripDetailsContent, context: Context): String = when (content) {
                is Unknown, is BaseTripContent -> {
                    (content as? BaseTripContent)?.pickupAddress?.let { localizedText(it, context.currentLocale()) }
                        .orEmpty()
                }
            }
        }

        /**
         * Holds the offer-derived data common to both trip kinds. Subclasses only add the value
         * that drives their pickup-time text.
         */
        sealed class BaseTripContent : TripDetailsContent {

            abstract val originAddress: String
            abstract val destinationAddress: String
            /**
             * These maps are handed to localizedText together with the current locale. They are
             * null when the offer has no matching stop.
             */
            abstract val pickupAddress: Map<String, String>?
            abstract val dropOffAddress: Map<String, String>?

            abstract val rideDuration: RideDuration
            /**
             * Either a single walking duration or a range. The walking formatters choose their
             * output shape from this subtype.
             */
            abstract val dallaToToPickup: DallaTo
            abstract val dallaToToDestination: DallaTo

            abstract val deliveryTimeRange: ZonedTimeRange

            /**
             * Marked final so AdHoc and Prebooking cannot change the shared formatting. Their only
             * per-type behaviour is the pickup-time pair of methods.
             */
            final override fun formatEndpoints(context: Context): String = ContentFormatter.formatEndpoints(this, context)
            final override fun formatDeliveryTimeRange(context: Context): String = ContentFormatter.formatDeliveryTimeRange(this, context)
            final override fun formatRideDuration(context: Context): String = ContentFormatter.formatRideDuration(this, context)
            final override fun formatRideDurationShort(context: Context): String = ContentFormatter.formatRideDurationShort(this, context)
            final override fun formatWalkingToDestination(context: Context): String = ContentFormatter.formatWalkingToDestination(this, context)
            final override fun formatWalkingToDestinationShort(context: Context): String = ContentFormatter.formatWalkingToDestinationShort(this, context)
            final override fun formatWalkingToPickup(context: Context): String = ContentFormatter.formatWalkingToPickup(this, context)
            final override fun formatWalkingToPickupShort(context: Context): String = ContentFormatter.formatWalkingToPickupShort(this, context)
            final override fun formatPickupAddress(context: Context): String = ContentFormatter.formatPickupAddresses(this, context)
            final override fun formatDropOffAddress(context: Context): String = ContentFormatter.formatDropOffAddresses(this, context)

            // Display type 5 only when a drop-off address is present, otherwise 4.
            final override fun getLayoutType(): Int = if (dropOffAddress.isNullOrEmpty()) 4 else 5

            /**
             * The ad hoc variant, whose pickup text is a relative estimate in minutes rather than
             * a clock time.
             */
            data class AdHoc(
                override val originAddress: String,
                override val destinationAddress: String,
                override val pickupAddress: Map<String, String>?,
                override val dropOffAddress: Map<String, String>?,
                override val rideDuration: RideDuration,
                override val dallaToToPickup: DallaTo,
                override val dallaToToDestination: DallaTo,
                override val deliveryTimeRange: ZonedTimeRange,
                val pickupEstimationMinutes: Long,
            ) : BaseTripContent() {

                /**
                 * Uses SHORT width, so an estimate of 7 in an English locale gives the resource "7
                 * min".
                 */
                override fun formatPickupTime(context: Context): String {
                    return context.getString(
                        R.string.offerDetails_tripDetails_pickup_time,
                        MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.SHORT)
                            .format(Measure(pickupEstimationMinutes, MeasureUnit.MINUTE)),
                    )
                }

                /**
                 * The content-description counterpart of formatPickupTime, using WIDE width, so
                 * the same 7 becomes "7 minutes".
                 */
                override fun formatPickupTimeContentDescription(context: Context): String {
                    return context.getString(
                        R.string.offerDetails_tripDetails_pickup_time_contentDescription,
                        MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.WIDE)
                            .format(Measure(pickupEstimationMinutes, MeasureUnit.MINUTE)),
                    )
                }
            }

            /**
             * The prebooked variant, whose pickup text depends on which day the pickup starts, as
             * captured in departureStart.
             */
            data class Prebooking(
                override val originAddress: String,
                override val destinationAddress: String,
                override val pickupAddress: Map<String, String>?,
                override val dropOffAddress: Map<String, String>?,
                override val rideDuration: RideDuration,
                override val dallaToToPickup: DallaTo,
                override val dallaToToDestination: DallaTo,
                override val deliveryTimeRange: ZonedTimeRange,
                val departureStart: TemporalPhase,
            ) : BaseTripContent() {

                /**
                 * BeforeToday and AfterTomorrow share one resource that receives both a date and a
                 * time. Tomorrow and Today each have their own resource and receive only the time,
                 * formatted with the current locale.
                 */
                override fun formatPickupTime(context: Context): String = when (departureStart) {
                    is TemporalPhase.BeforeToday, is TemporalPhase.AfterTomorrow -> {
                        context.getString(
                            R.string.offerDetails_tripDetails_prebooking_pickup_time,
                            departureStart.dateTime.formatZonedDateTime(context, false),
                            departureStart.dateTime.formatZonedTime(context, context.currentLocale()),
                        )
                    }
                    is TemporalPhase.Tomorrow -> {
                        context.getString(
                            R.string.offerDetails_tripDetails_prebooking_pickup_time_tomorrow,
                            departureStart.dateTime.formatZonedTime(context, context.currentLocale()),
                        )
                    }
                    is TemporalPhase.Today -> {
                        context.getString(
                            R.string.offerDetails_tripDetails_prebooking_pickup_time_today,
                            departureStart.dateTime.formatZonedTime(context, context.currentLocale()),
                        )
                    }
                }

                /**
                 * Uses the same branch grouping as formatPickupTime but with the
                 * contentDescription resources. A change to one method's cases should be matched
                 * in the other.
                 */
                override fun formatPickupTimeContentDescription(context: Context): String = when (departureStart) {
                    is TemporalPhase.BeforeToday, is TemporalPhase.AfterTomorrow -> {
                        context.getString(
                            R.string.offerDetails_tripDetails_prebooking_pickup_time_contentDescription,
                            departureStart.dateTime.formatZonedDateTime(context, false),
                            departureStart.dateTime.formatZonedTime(context, context.currentLocale()),
                        )
                    }
                    is TemporalPhase.Tomorrow -> {
                        context.getString(
                            R.string.offerDetails_tripDetails_prebooking_pickup_time_tomorrow_contentDescription,
                            departureStart.dateTime.formatZonedTime(context, context.currentLocale()),
                        )
                    }
                    is TemporalPhase.Today -> {
                        context.getString(
                            R.string.offerDetails_tripDetails_prebooking_pickup_time_today_contentDescription,
                            departureStart.dateTime.formatZonedTime(context, context.currentLocale()),
                        )
                    }
                }
            }
        }

        /**
         * The placeholder published before any offer is selected. Every delegated formatter
         * returns an empty string for it, and the pickup-time methods fall back to the interface
         * defaults.
         */
        data object Unknown : TripDetailsContent {
            override fun formatDeliveryTimeRange(context: Context): String = ContentFormatter.formatDeliveryTimeRange(this, context)
            override fun formatDropOffAddress(context: Context): String = ContentFormatter.formatDropOffAddresses(this, context)
            override fun formatEndpoints(context: Context): String = ContentFormatter.formatEndpoints(this, context)
            override fun formatPickupAddress(context: Context): String = ContentFormatter.formatPickupAddresses(this, context)
            override fun formatRideDuration(context: Context): String = ContentFormatter.formatRideDuration(this, context)
            override fun formatRideDurationShort(context: Context): String = ContentFormatter.formatRideDurationShort(this, context)
            override fun formatWalkingToDestination(context: Context): String = ContentFormatter.formatWalkingToDestination(this, context)
            override fun formatWalkingToDestinationShort(context: Context): String = ContentFormatter.formatWalkingToDestinationShort(this, context)
            override fun formatWalkingToPickup(context: Context): String = ContentFormatter.formatWalkingToPickup(this, context)
            override fun formatWalkingToPickupShort(context: Context): String = ContentFormatter.formatWalkingToPickupShort(this, context)

            /**
             * Returns the same value as a BaseTripContent without a drop-off address.
             */
            override fun getLayoutType(): Int = 4
        }
    }
}
