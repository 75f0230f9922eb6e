/*
 * Holds the log tag that constraint-tracking worker code shares, built with the logger's prefix
 * helper.
 */
package app.work.constraints

import work.Logger

internal object ConstraintTrackingLogTags {

    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
