/*
 * Reverse-geocodes the newest location reported after start into a zip code and writes it to the
 * customer profile, only while some marketing permission is enabled. Location and consent
 * subscriptions update shared fields and call updateZipCodeFromLocation, which starts at most one
 * geocode-then-update chain at a time, guarded by zipCodeInFlight. The first successful profile
 * update drops both subscriptions, so no further updates run until start is called again; reset
 * restores every field to its initial value.
 */
package app.location2

import address.search.result.ZipCodeResult
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import app.geocoding.Geocoder
import app.location4.LocationAvailability
import app.location5.LocationViewModel
import app.money.addTo
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeResult
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

class ZipCodeUpdaterImpl(
    private val locationRepository: LocationViewModel,
    private val customerProfileRepository: CustomerProfileRepository,
    private val customerConsentRepository: CustomerConsentRepository,
    private val addressSearchRepository: Geocoder
) : ZipCodeUpdater {

    /**
     * Holds the location and consent subscriptions; start reads its size to tell whether it is
     * already running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so clearing the subscriptions after a success leaves the running
     * update chain in place.
     */
    private val zipCodeDisposables = CompositeDisposable()
    /**
     * Written by the subscriptions on io threads and read by updateZipCodeFromLocation.
     */
    private var lastLocation: Location? = null
    /**
     * Start time in milliseconds; with lastUpdate 1000, a location timed 900 is skipped and one
     * timed 1001 passes.
     */
    private var lastUpdate: Long = 0L
    private var hasMarketingConsent = false
    /**
     * True while a chain runs; the result handlers below and ZipCodeInFlightReset set it back to
     * false.
     */
    internal val zipCodeInFlight = AtomicBoolean(false)

    override fun start() {
        // Skips when subscriptions already exist, so repeated start calls don't subscribe twice.
        if (disposables.size() == 0) {
            lastUpdate = System.currentTimeMillis()
            locationRepository.activeStates
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter { it is LocationAvailability.Available && it.location.time > lastUpdate }
                .subscribe {
                    lastLocation = (it as LocationAvailability.Available).location
                    updateZipCodeFromLocation()
                }
                .addTo(disposables)

            customerConsentRepository.getMarketingPermissionsSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    // An empty value disables updates without triggering one; a present value
                    // recomputes consent and retries.
                    if (!it.isPresent) {
                        hasMarketingConsent = false
                    } else {
                        hasMarketingConsent = it.value!!.isAnyEnabled()
                        updateZipCodeFromLocation()
                    }
                }.addTo(disposables)
        }
    }

    private fun updateZipCodeFromLocation() {
        // If another chain is running, this call returns and the newer lastLocation waits for a
        // later event.
        if (hasMarketingConsent && lastLocation != null && zipCodeInFlight.compareAndSet(false, true)) {
            zipCodeDisposables.clear()
            addressSearchRepository.reverseGeocode(lastLocation!!.lat, lastLocation!!.lon)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ it ->
                    when (it) {
                        is ZipCodeResult.Success -> {
                            // A Success without a zip code clears the flag through the elvis below
                            // instead of updating the profile.
                            it.zipCode?.let { zipCode ->
                                customerProfileRepository.updateZipCode(
                                    UpdateCustomerProfileZipCodeRequest(
                                        zipCode
                                    )
                                ).subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .doOnSubscribe { _ ->
                                        Logger.info("Update customer profile zip code to $zipCode")
                                    }
                                    .doFinally(ZipCodeInFlightReset(this))
                                    .subscribe({ result ->
                                        when (result) {
                                            is UpdateCustomerProfileZipCodeResult.Success -> {
                                                Logger.info("Updates customer profile zip code to ${result.zipCode}")
                                                // Zip code is stored, stop observing location and consent
                                                disposables.clear()
                                            }
                                            is UpdateCustomerProfileZipCodeResult.Error -> {
                                                // An Error result keeps the subscriptions, so the
                                                // next location or consent event retries; doFinally
                                                // releases the flag.
                                                Logger.warn("Failed to update zip code")
                                            }
                                        }
                                    }) { error ->
                                        error?.apply {
                                            Logger.logFailure(this, "Failed to update zip code")
                                        } ?: Logger.warn("Failed to update zip code")
                                    }.addTo(zipCodeDisposables)
                            } ?: zipCodeInFlight.set(false)
                        }
                        is ZipCodeResult.Error -> {
                            // An Error result carries no throwable, so null is logged; clearing
                            // the flag lets the next event retry.
                            Logger.logError(null, "Could not get zip code")
                            zipCodeInFlight.set(false)
                        }
                    }
                }) {
                    Logger.logError(it, "Could not get zip code")
                    zipCodeInFlight.set(false)
                }
                .addTo(zipCodeDisposables)
        }
    }

    override fun reset() {
        // Disposing a pending geocode runs none of its handlers, so the flag is reset directly
        // below.
        disposables.clear()
        zipCodeDisposables.clear()
        lastLocation = null
        lastUpdate = 0L
        hasMarketingConsent = false
        zipCodeInFlight.set(false)
    }
}
