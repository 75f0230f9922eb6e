/*
 * Callback contract notified when an ErrorCallback is added or removed.
 */
package callbacks

import callback.ErrorCallback

public interface Listener {

    public fun onAdded(callback: ErrorCallback)

    public fun onRemoved(callback: ErrorCallback)
}
