/*
 * Runs DefaultPermissionStore on Robolectric's application, whose shadow starts with nothing
 * granted and lets a test grant permissions. The store exposes a value holding one entry per
 * tracked permission type. The state helper looks up one type in that value, and refresh makes the
 * store read grants again.
 */
package app.permission.store

import android.Manifest
import android.app.Application
import app.permission.Permission
import app.permission.PermissionState
import app.permission.PermissionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The permission store reports what the device has granted and follows grants on refresh.
@RunWith(RobolectricTestRunner::class)
class DefaultPermissionStoreTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * first throws if the store lists no entry for the type.
     */
    private fun DefaultPermissionStore.state(type: PermissionType) =
        getPermissionStates().value.first { it.type == type }.state

    @Test
    fun grantedLocationShowsAfterRefresh() {
        val store = DefaultPermissionStore(app)
        assertEquals(PermissionState.Denied, store.state(PermissionType.FineLocation))
        // The store tracks three permission types from the start.
        assertEquals(3, store.getPermissionStates().value.size)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // refresh makes the store pick up the grant just made on the shadow.
        store.refresh()

        assertEquals(PermissionState.Granted, store.state(PermissionType.FineLocation))
        // Only the granted type changes; Notification stays Denied.
        assertEquals(PermissionState.Denied, store.state(PermissionType.Notification))
    }

    @Test
    fun updateReturnsOnlyTheAskedTypes() {
        val store = DefaultPermissionStore(app)
        // Only the asked type comes back, still Denied because nothing was granted.
        assertEquals(
            setOf(Permission(PermissionType.CoarseLocation, PermissionState.Denied)),
            store.updatePermissions(setOf(PermissionType.CoarseLocation))
        )
    }
}
