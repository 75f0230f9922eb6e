/*
 * A single action with no arguments or result, run by calling perform.
 */
package pelbevo

interface PelbeVoAction {
    fun perform()
}
