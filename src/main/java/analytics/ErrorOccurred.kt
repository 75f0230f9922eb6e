package analytics

import app.action2.Action2

/**
 * Reports an error (or a notable internal state) by its name and internal type, as the trip
 * guidance does when it shows.
 */
fun Analytics.errorOccurred(errorName: String, internalErrorType: String) =
    trackEvent(Action2.ErrorOccurred(errorName, internalErrorType))
