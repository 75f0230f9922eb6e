package androidx.customview.poolingcontainer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import io.jallalio.neptune.R

/**
 *
 * Internal utils to do traversal and notify listeners
 */
internal fun notifyViewDetached(container: View) {
    // the container itself, followed by all of its descendants
    sequence {
        yield(container)
        if (container is ViewGroup) {
            yieldAll(container.descendants)
        }
    }
        .forEach { view ->
            val holder = view.getOrCreateListenerHolder()
            // Walks the list by index from the end, so a listener that removes itself in
            // onViewDetached does not shift the ones still to be called.
            for (index in holder.listeners.size - 1 downTo 0) {
                val listener = holder.listeners[index]
                listener.onViewDetached()
            }
        }
}

/**
 *
 * Internal utils to get ListenerHolder for a View
 */
internal fun View.getOrCreateListenerHolder(): PoolingContainerListenerHolder {
    // Null when no tag is set; a tag of another type throws.
    val holder = getTag(R.id.pooling_container_listener_holder_tag)
            as PoolingContainerListenerHolder?
    return if (holder != null) {
        holder
    } else {
        val newHolder = PoolingContainerListenerHolder()
        setTag(R.id.pooling_container_listener_holder_tag, newHolder)
        newHolder
    }
}
