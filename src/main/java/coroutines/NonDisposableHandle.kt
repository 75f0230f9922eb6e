package coroutines

/** A handle with nothing to release that never reports a failure and has no parent. */
object NonDisposableHandle : Disposable, ShouldResetPrebooking {
    override fun dispose() {
    }

    /**
     * Always returns false, reporting every failure as not handled by this handle.
     */
    override fun handleFailure(cause: Throwable): Boolean = false

    override fun getParent(): ParentHandle? = null

    override fun toString(): String = "NonDisposableHandle"
}
