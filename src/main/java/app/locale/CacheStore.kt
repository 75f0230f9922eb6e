/*
 * Stores bounded string sets per topic and exposes each as a StateFlow of its current contents.
 */
package app.locale

import app.animation.property.StringCacheTopic
import kotlinx.coroutines.flow.StateFlow

interface CacheStore {
    fun putValues(
        topic: StringCacheTopic,
        vararg strings: String,
    )

    fun observeValues(
        topic: StringCacheTopic,
    ): StateFlow<Set<String>>
}
