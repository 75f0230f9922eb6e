/*
 * Fills the emo popup's description from two arguments: a bundle of the area's display names keyed
 * by language, and the next service start. One of seven strings is chosen by whether the start and
 * the area are known, and by whether the start is today, tomorrow or later.
 */
package app.servicehours

import app.animation.getParcelableCompat
import app.locale.LocaleUtils
import app.popup3.EmoPopupFragment
import app.time.ServiceStartTime
import io.jallalio.neptune.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The trip request's "not within service hours" popup (the trip request screen
 * opens it): the emo popup whose description names the closest service area and when its
 * service starts next, both passed in its arguments.
 */
class NotWithinServiceHoursFragment : EmoPopupFragment() {

    override fun updateDescription() {
        val names = args.getBundle(EXTRA_SERVICE_AREA_DISPLAY_NAMES)
        val language = LocaleUtils.getLocale(requireContext()).language
        // Uses the name for the device language first, else whichever key the bundle's key set
        // yields first. For example, with names under "de" and "en" and the language "fr", either
        // name may be shown.
        val area = names?.getString(language) ?: names?.keySet()?.firstOrNull()?.let { names.getString(it) }
        val start = args.getParcelableCompat(EXTRA_NEXT_START_OF_SERVICE, ServiceStartTime::class)
        // Short localized time and medium localized date. The date is used only in the Later
        // cases.
        val time = start?.time?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        val date = start?.time?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        binding.descriptionView.text = when {
            // Without a start, the generic text is shown even when an area name is known.
            start == null -> getString(R.string.operatingHours_description)
            area == null -> when (start) {
                is ServiceStartTime.Today -> getString(R.string.operatingHours_description_today, time)
                is ServiceStartTime.Tomorrow -> getString(R.string.operatingHours_description_tomorrow, time)
                is ServiceStartTime.Later -> getString(R.string.operatingHours_description_later, date, time)
            }
            else -> when (start) {
                is ServiceStartTime.Today -> getString(R.string.operatingHours_description_area_today, area, time)
                is ServiceStartTime.Tomorrow -> getString(R.string.operatingHours_description_area_tomorrow, area, time)
                is ServiceStartTime.Later -> getString(R.string.operatingHours_description_area_later, area, date, time)
            }
        }
    }

    private companion object {
        const val EXTRA_SERVICE_AREA_DISPLAY_NAMES = "serviceAreaDisplayNames"
        const val EXTRA_NEXT_START_OF_SERVICE = "nextStartOfService"
    }
}
