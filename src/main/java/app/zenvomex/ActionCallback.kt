/*
 * Callback holding a single no-argument perform method.
 */
package app.zenvomex

interface ActionCallback {
    fun perform()
}
