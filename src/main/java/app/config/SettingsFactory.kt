package app.config

import app.config.model.ConfigKey
import app.config.model.SlotEntry

/**
 * A factory for setting keys under a common [scope].
 */
class SettingsFactory(val scope: String) {

    /**
     * The backing list of registered keys.
     */
    private val _entries                                  = ArrayList<SlotEntry<*>>()

    /**
     * The list of registered setting keys. If the factory was initialized using the scope `main`, all of these keys
     * start with `main_`.
     */
    val entries: List<SlotEntry<*>>               get()    = _entries

    init {
        // A blank scope would make every key start with an empty or whitespace prefix.
        require(scope.isNotBlank()) { "The scope must not be blank." }
    }

    /**
     * Creates a [ConfigKey] instance using [scope] and an underscore as the prefix of [key].
     */
    fun<T : Any> createSetting(key: String, defaultValue: T, min: Number? = null, max: Number? = null, logging: Boolean = false, overridable: Boolean = false): ConfigKey<T> {
        // Not added to entries. For example, scope "main" and key "speed" give "main_speed".
        return ConfigKey(defaultValue, min, max, "${scope}_$key", logging, overridable)
    }

    /**
     * Creates and registers a new [SlotEntry] instance. The [key] must start with [scope] followed by an
     * underscore.
     */
    fun<T : Any> registerSetting(key: String, defaultValue: T, min: Number? = null, max: Number? = null, logging: Boolean = false): SlotEntry<T> {
        // Unlike createSetting, no prefix is added, so "speed" fails where "main_speed" passes.
        require(key.startsWith("${scope}_")) { "The key must start with the factory's scope ($scope)." }
        // Added in call order, and a repeated key is added again.
        return SlotEntry(defaultValue, min, max, key, logging).also { _entries.add(it) }
    }
}
