/*
 * Runs a deferred action chosen by kind: 0 calls values.a on the target, 1 notifies a map item's
 * listener, and any other value saves a writer's items into its preferences.
 */
package app.waf.tasks

import app.platform4.PreferenceListWriter
import com.amazonaws.waf.mobilesdk.a.values
import map.MapItem

class TaskRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> values.a(target as values)
            1 -> (target as MapItem).listener.onChanged()
            else -> (target as PreferenceListWriter).let { writer ->
                synchronized(writer.items) {
                    writer.preferences.edit().putString(
                        writer.key,
                        StringBuilder().apply {
                            // Every item gets a trailing separator, e.g. a and b with "," become
                            // "a,b,".
                            writer.items.forEach {
                                append(it)
                                append(writer.separator)
                            }
                        }.toString(),
                    ).commit()
                }
            }
        }
    }
}
