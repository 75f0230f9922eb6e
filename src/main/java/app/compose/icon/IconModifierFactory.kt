/*
 * Creates a hover modifier that applies an icon while the pointer is over an element and returns
 * control to the nearest enclosing icon element when the pointer leaves. A remembered IconNode
 * finds that parent through modifier locals. A pointer-input loop drives the node's detach and
 * attach calls on Enter and Exit events.
 */
package app.compose.icon

import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalPointerIconService
import app.compose.common.defaultHoverIcon

object IconModifierFactory {

    fun create(enabled: Boolean): Modifier {
        val defaultIcon = defaultHoverIcon
        return Modifier.composed {
            val iconHost = LocalPointerIconService.current
            // Without a pointer icon service, no node or pointer handling is added.
            if (iconHost == null) {
                Modifier
            } else {
                val parentIconHolder = ParentIconHolder(iconHost)

                val node = remember {
                    IconNode(defaultIcon, enabled, parentIconHolder)
                }

                // Runs after each successful composition, so the remembered node picks up the
                // latest enabled flag and the holder built in this composition.
                SideEffect {
                    node.icon = defaultIcon
                    node.defaultVisible = enabled
                    node.onSetIcon = parentIconHolder
                }

                // Only listen for hover events when no ancestor forces its own icon
                val pointerModifier = if (node.parent?.hasVisibleIcon() != true) {
                    // The parent is state read during composition, so a change of parent
                    // recomposes and re-decides whether to listen. Keying on the remembered node
                    // keeps the loop running across recompositions.
                    pointerInput(node) {
                        awaitPointerEventScope {
                            while (true) {
                                val event = awaitPointerEvent(PointerEventPass.Main)
                                if (event.type == PointerEventType.Enter) {
                                    node.iconShown = true
                                    // A descendant that has applied its icon sets pendingDetach on
                                    // this node, so Enter here must not override the descendant's
                                    // icon.
                                    if (!node.pendingDetach) {
                                        node.parent?.onDetach()
                                        node.onSetIcon(node.icon)
                                    }
                                } else if (event.type == PointerEventType.Exit) {
                                    val parent = node.parent
                                    if (node.iconShown) {
                                        if (parent == null) {
                                            node.onSetIcon(null)
                                        } else {
                                            parent.onAttach()
                                        }
                                    }
                                    node.iconShown = false
                                }
                            }
                        }
                    }
                } else {
                    Modifier
                }

                node.then(pointerModifier)
            }
        }
    }
}
