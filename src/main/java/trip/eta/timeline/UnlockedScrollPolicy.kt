package trip.eta.timeline

/**
 * A TripEtaTimelineFragmentAlt subclass whose isPooled returns the pooled property, which is true.
 */
class UnlockedScrollPolicy () : TripEtaTimelineFragmentAlt() {
    val pooled = true
    override val isPooled
    : Boolean get() =
     ( (pooled)  )
    }
