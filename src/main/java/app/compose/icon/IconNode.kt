package app.compose.icon

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Icon node to hold the icon state
 *
 * @param icon icon applied while the pointer is over this node
 * @param defaultVisible whether this icon takes precedence over the icons of descendant nodes
 * @param onSetIcon callback that applies the icon, or clears it when invoked with null
 */
internal class IconNode(
    icon: Icon,
    var defaultVisible: Boolean,
    var onSetIcon: (Icon?) -> Unit
) : Icon, ModifierLocalConsumer, ModifierLocalProvider<IconNode> {

    /**
     * Provides this node to descendants as their parent.
     */
    override val key: ProvidableModifierLocal<IconNode>
        get() = ParentIconLocal

    override val value: IconNode
        get() = this

    var icon: Icon = icon

    // Whether the pointer is currently over this node
    var iconShown = false

    // Set while a descendant node applies its icon
    var pendingDetach = false

    // Parent node, updated when the modifier locals change
    private val parentState = mutableStateOf<IconNode?>(null)

    /**
     * Backed by state, so composition that reads it recomposes when the parent changes.
     */
    val parent: IconNode?
        get() = parentState.value

    /**
     * True if this node or any ancestor has defaultVisible set.
     */
    fun hasVisibleIcon(): Boolean =
        defaultVisible || (parent?.hasVisibleIcon() == true)

    /**
     * Pauses this node and its ancestors while a descendant applies its icon
     *
     * @see [onAttach]
     */
    fun onDetach() {
        pendingDetach = true
        parent?.onDetach()
    }

    /**
     * Resumes this node: applies its icon if shown, otherwise clears the icon
     * or resumes the parent
     *
     * @see [onDetach]
     */
    fun onAttach() {
        pendingDetach = false

        // Walks up to the nearest shown node, and clears the icon on reaching the root without
        // one.
        if (iconShown) onSetIcon(icon)
        else if (parent == null) onSetIcon(null) else parent?.onAttach()
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val oldParent = parent
        parentState.value = with(scope) { ParentIconLocal.current }

        // Only act when the parent has just been removed
        if (oldParent == null || parent != null) return

        // Hand the icon back to the old parent, which reapplies its own icon or passes it further
        // up.
        if (iconShown) {
            oldParent.onAttach()
        }
        iconShown = false
        onSetIcon = {} // stop applying icons from this node
    }
}
