/*
 * Holds the four standard kotlinx coroutine dispatchers so one object can hand them out.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherHolder {
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * Main.immediate runs work at once when already on the main thread.
     */
    val mainImmediateDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
}
