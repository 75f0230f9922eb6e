/*
 * Gives a plain no-argument callback its own class type and forwards each invocation to it
 * unchanged.
 */
package ui.addressinfo

class UnitCallbackWrapper(
  private val callback: () -> Unit,
) : () -> Unit by callback
