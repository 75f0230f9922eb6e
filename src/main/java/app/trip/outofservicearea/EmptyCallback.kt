/*
 * A shared no-op function object for any `() -> Unit` callback.
 */
package app.trip.outofservicearea

internal object EmptyCallback : () -> Unit {
  override fun invoke() {}
}
