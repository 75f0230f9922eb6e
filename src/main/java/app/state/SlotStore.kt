package app.state

import app.config.model.ConfigKey
import app.config.model.SlotEntry
import app.config.model.ConfigOptionBase
import app.config.model.ConfigResult
import uj0.f_2
import uj0.x0_2

/**
 * Plain ConfigKey values are read and written directly; SlotEntry values are read as ConfigResult
 * and carry active and temporary flags.
 */
interface SlotStore {
    val scope: x0_2

    fun <T> observe(key: ConfigKey<T>): f_2<T>
    fun <T> observeSlots(key: SlotEntry<T>): f_2<ConfigResult<T>>
    fun <T> read(key: ConfigKey<T>): T
    fun <T> readSlot(key: SlotEntry<T>): ConfigResult<T>
    /**
     * Both update flags default to false; callers that omit them pass false for each.
     */
    fun <T> put(key: ConfigKey<T>, value: T, updateActive: Boolean = false, updateTemporary: Boolean = false)
    fun <T> writeSlot(key: SlotEntry<T>, value: T, updateTemporary: Boolean)
    fun <T> setSlotFlags(key: SlotEntry<T>, isActive: Boolean, isTemporary: Boolean)
    fun setEnabled(key: ConfigOptionBase, isEnabled: Boolean)
    fun clear()
    fun release()
}
