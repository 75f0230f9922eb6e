/*
 * Adapts a `ViewStateHandler` into a LiveData `Observer` that forwards each value to it.
 * `hashCode` and `equals` go through the wrapped function, so two adapters around one handler
 * compare equal.
 */
package app.permission.hilt

import androidx.lifecycle.Observer
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestFragment.ViewStateHandler
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
  function: ViewStateHandler
) : FunctionAdapter, Observer<Any?> {

  /**
   * The handler must be a one-argument function at runtime, or this cast fails when the adapter is
   * built.
   */
  @Suppress("UNCHECKED_CAST")
  private val function = function as Function1<Any?, Any?>

  override fun hashCode(): Int = function.hashCode()

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
}
