package io.jallalio.neptune.feature.debugmenu.scene.debugmenu

/**
 * Forwards each invocation to [action].
 */
class ActionForwarder(private val action: () -> Unit) : () -> Unit {
  /**
   * Implements the function type, so an instance fits anywhere a () -> Unit is expected.
   */
  override fun invoke() {
    action()
  }
}
