/*
 * A Runnable tied to a ClientBinding; its run only reads the owner's runtime class.
 */
package auth.setup

class ClientCleanupTask(private val owner: ClientBinding) : Runnable {
    override fun run() {
        owner::class.java
    }
}
