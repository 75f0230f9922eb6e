/*
 * Gathers the services the greeting checks read and works out whether the last greeting is old
 * enough to greet again.
 */
package app.greeting

import app.config.SettingsReader
import greetingdata.GreetingRepository
import greetingprefs.GreetingKeys
import app.location5.LocationViewModel
import app.preferences.TypedPreferences
import util.time.DateProvider
import java.util.Date
import java.util.concurrent.TimeUnit

class GreetingEligibility(
    val greetingRepository: GreetingRepository,
    val locationRepository: LocationViewModel,
    val configProvider: SettingsReader,
    val userPreferences: TypedPreferences,
    val dateProvider: DateProvider,
    val visibilityStore: GreetingVisibilityStore
) {
    // True once 90 days have passed since the last stored greeting date.
    val isRecentlyGreeted by lazy {
        // With no stored date the epoch is used, so a customer never greeted counts as due.
        // Because the value is lazy, it is computed once per instance and does not change when a
        // new date is stored later.
        val greetingDate = userPreferences.getDate(GreetingKeys.GREETING_DATE, null) ?: Date(0)
        Date(greetingDate.time + TimeUnit.DAYS.toMillis(90)).before(dateProvider.getDate())
    }
}
