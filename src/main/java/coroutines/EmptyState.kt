/*
 * ActivatableState with no state list, printed as Empty{Active} or Empty{New}.
 */
package coroutines

class EmptyState(override val isActive: Boolean) : ActivatableState {
    override val list: StateList? get() = null
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
