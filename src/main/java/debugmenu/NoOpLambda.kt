/*
 * Shared empty callback, used where a click must be accepted but ignored.
 */
package debugmenu

val noOp: Function0<Unit> = { }
