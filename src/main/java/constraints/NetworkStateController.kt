/*
 * Combines seven constraint controllers, all built from one ConstraintTrackers, into a single gate
 * that decides whether a work spec may run. It forwards met and unmet lists to an optional
 * callback. replaceWorkSpecs detaches any listener from the controllers, gives each one the new
 * specs, then attaches this object, so the controllers report back through onWorkSpecsMet and
 * onWorkSpecsUnmet. Every method takes the same lock, so filtering and delivery see one consistent
 * controller state. reset clears listeners and unregisters controllers from their trackers.
 */
package constraints

import constraints.ConstraintsTag.TAG

import controllers.BatteryController
import controllers.ConstraintControllerBase
import controllers.EnergyController
import controllers.NetworkMeteredController
import constraints.NetworkNotRoamingController
import controllers.NetworkStateWatcher
import constraints.NetworkUnmeteredController
import constraints.StorageNotLowController

import trackers.ConstraintTrackers

import model.WorkSpec

import work.Logger

class NetworkStateController(
  trackers: ConstraintTrackers,
  val callback: ConstraintController?,
) : ConstraintControllerBase.ConstraintListener {
  val lock = Any()

  // Typed as Any? so that the current value can be handed back to each controller
  @Suppress("UNCHECKED_CAST")
  val controllers: Array<ConstraintControllerBase<Any?>> = arrayOf<ConstraintControllerBase<*>>(
    BatteryController(trackers.batteryChecker),
    EnergyController(trackers.energyChecker),
    StorageNotLowController(trackers.storageChecker),
    NetworkStateWatcher(trackers.networkStateChecker),
    NetworkMeteredController(trackers.networkStateChecker),
    NetworkNotRoamingController(trackers.networkStateChecker),
    NetworkUnmeteredController(trackers.networkStateChecker),
  ) as Array<ConstraintControllerBase<Any?>>

  override fun onWorkSpecsMet(workSpecs: ArrayList<WorkSpec>) {
    synchronized(lock) {
      val eligibleSpecs = arrayListOf<WorkSpec>()
      for (workSpec in workSpecs) {
        // canSchedule takes the same lock again; JVM monitors are reentrant, so this nested call
        // does not block.
        if (canSchedule(workSpec.id)) {
          eligibleSpecs.add(workSpec)
        }
      }
      eligibleSpecs.forEach { workSpec ->
        Logger.get().debug(TAG, "Constraints met for $workSpec")
      }
      // Called even when every spec is filtered out, so the callback can receive an empty list.
      callback?.onConstraintsMet(eligibleSpecs)
    }
  }

  override fun onWorkSpecsUnmet(workSpecs: ArrayList<WorkSpec>) {
    synchronized(lock) {
      callback?.onConstraintsUnmet(workSpecs)
    }
  }

  fun canSchedule(workSpecId: String): Boolean {
    synchronized(lock) {
      controllers.firstOrNull { controller ->
        val value = controller.currentValue
        // A controller blocks a spec only if it has a non-null value, judges that value
        // constrained and tracks the spec id; the first such controller makes the result false.
        value != null && controller.isConstrained(value) && controller.workSpecIds.contains(workSpecId)
      }?.let { controller ->
        Logger.get().debug(TAG, "Work $workSpecId constrained by ${controller::class.java.simpleName}")
        return false
      }
    }
    return true
  }

  fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
    synchronized(lock) {
      controllers.forEach { controller ->
        if (controller.listener != null) {
          controller.listener = null
          controller.updateListener(null, controller.currentValue)
        }
      }

      controllers.forEach { controller -> controller.replaceWorkSpecs(workSpecs) }

      controllers.forEach { controller ->
        if (controller.listener !== this@NetworkStateController) {
          controller.listener = this@NetworkStateController
          controller.updateListener(this@NetworkStateController, controller.currentValue)
        }
      }
    }
  }

  fun reset() {
    synchronized(lock) {
      controllers.forEach { controller ->
        if (!controller.listeners.isEmpty()) {
          controller.listeners.clear()
          controller.tracker.removeListener(controller)
        }
      }
    }
  }
}
