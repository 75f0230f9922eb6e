package trip.eta.timeline

class UnlockedScrollPolicy () : ConfigurableScrollPolicy() {
    val pooled = true
    /**
     * Always true, because pooled is a val fixed at true.
     */
    override fun isPooled (
    ) : Boolean =
     ( (pooled)  )
    }
