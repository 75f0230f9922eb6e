/*
 * Marker interface with no members; Active is one implementation.
 */
package coroutines

interface LoopState
