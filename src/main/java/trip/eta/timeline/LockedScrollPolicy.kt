package trip.eta.timeline

class LockedScrollPolicy(): ScrollPolicy() {

    /**
     * Instances of this policy always report that they are not pooled.
     */
    override fun isPooled(): Boolean = false
}
