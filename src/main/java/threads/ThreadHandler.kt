package threads

import android.os.Handler
import android.os.Looper

/**
 * A [Handler] bound to the looper of one worker thread.
 */
open class ThreadHandler(looper: Looper) : Handler(looper)
