package app.work.constraints

import work.Logger2

internal object ConstraintTrackingLogTags {

    /**
     * One prefixed tag shared by constraint-tracking log calls.
     */
    val TAG: String = Logger2.tagWithPrefix("ConstraintTrkngWrkr")
}
