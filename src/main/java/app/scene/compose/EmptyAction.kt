package app.scene.compose

/**
 * No-op for callbacks that are required but must do nothing.
 */
object EmptyAction : () -> Unit {

    override fun invoke() {
        // On purpose empty
    }
}
