package constraints

import androidx.work.impl.model.WorkSpec

/**
 * A callback that returns information when constraints are changed.
 */
interface ConstraintController {

  /**
   * Called when certain [WorkSpec]s' constraints are met.
   *
   * @param workSpecs The [WorkSpec]s whose constraints are met.
   */
  fun onConstraintsMet(workSpecs: List<WorkSpec>)

  /**
   * Called when certain [WorkSpec]s' constraints become unmet.
   *
   * @param workSpecs The [WorkSpec]s whose constraints are unmet.
   */
  fun onConstraintsUnmet(workSpecs: ArrayList<WorkSpec>)
}
