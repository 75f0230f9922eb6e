package androidx.customview.poolingcontainer

/**
 *
 * Helper class to hold all PoolingContainerListener that need to be invoked.
 */
class PoolingContainerListenerHolder {
    /**
     * Called last-to-first by notifyViewDetached, so the most recently added listener runs first.
     */
    val listeners: ArrayList<PoolingContainerListener> = ArrayList()
}
