package app.location2

/**
 * Updates the ZipCode on the [CustomerProfileRepository] given a [Location] updated
 */
interface ZipCodeUpdater {
    /**
     * Begins observing location and consent; reset stops this and clears all state.
     */
    fun start()
    fun reset()
}
