package app.state

import app.config.model.ConfigOptionBase
import app.config.model.ConfigResult
import app.config.model.SlotEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Plain ConfigKey values are read and written directly; SlotEntry values are read as ConfigResult
 * and carry active and temporary flags.
 */
interface SlotStore {
    fun getScope(): MutableStateFlow<Boolean>
    fun <T> observe(key: ConfigOptionBase<T>): Flow<T>
    fun <T> observeSlots(key: SlotEntry<T>): Flow<ConfigResult<T>>
    fun <T> read(key: ConfigOptionBase<T>): T
    fun <T> readSlot(key: SlotEntry<T>): ConfigResult<T>
    /**
     * Both update flags default to false; callers that omit them pass false for each.
     */
    fun <T : Any> put(key: ConfigOptionBase<T>, value: T, updateActive: Boolean = false, updateTemporary: Boolean = false)
    fun <T : Any> writeSlot(key: SlotEntry<T>, value: T, updateTemporary: Boolean)
    fun <T> setSlotFlags(key: SlotEntry<T>, isActive: Boolean, isTemporary: Boolean)
    fun setEnabled(key: ConfigOptionBase<*>, isEnabled: Boolean)
    fun clear()
    fun release()
}
