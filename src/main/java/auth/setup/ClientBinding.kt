/*
 * On construction, stores a ClientCleanupTask for this binding in client.a's field a, while
 * holding that object's lock.
 */
package auth.setup

import ik0.a0_2

class ClientBinding(name: String, client: a0_2) : m5.b_2 {
    init {
        val holder = client.a
        val cleanup = ClientCleanupTask(this)
        synchronized(holder) {
            holder.a = cleanup
        }
    }
}
