package testing

import java.security.Permission

/** Lets everything but ending the JVM, whose status it keeps: the app ends its process, the test's JVM goes on. */
class ExitTrap : SecurityManager() {
    @Volatile var status: Int? = null
    override fun checkPermission(perm: Permission) = Unit
    override fun checkPermission(perm: Permission, context: Any?) = Unit
    override fun checkExit(status: Int) {
        this.status = status
        throw SecurityException("exit($status) trapped")
    }
}
