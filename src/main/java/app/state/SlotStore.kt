package app.state

import app.config.ConfigKey
import app.config.ConfigKey2
import app.config.ConfigOptionBase
import app.config.ConfigResult
import uj0.f_2
import uj0.x0_2

/**
 * Plain ConfigKey values are read and written directly; ConfigKey2 values are read as ConfigResult
 * and carry active and temporary flags.
 */
interface SlotStore {
    val scope: x0_2

    fun <T> observe(key: ConfigKey<T>): f_2<T>
    fun <T> observeSlots(key: ConfigKey2<T>): f_2<ConfigResult<T>>
    fun <T> read(key: ConfigKey<T>): T
    fun <T> readSlot(key: ConfigKey2<T>): ConfigResult<T>
    /**
     * Both update flags default to false; callers that omit them pass false for each.
     */
    fun <T> put(key: ConfigKey<T>, value: T, updateActive: Boolean = false, updateTemporary: Boolean = false)
    fun <T> writeSlot(key: ConfigKey2<T>, value: T, updateTemporary: Boolean)
    fun <T> setSlotFlags(key: ConfigKey2<T>, isActive: Boolean, isTemporary: Boolean)
    fun setEnabled(key: ConfigOptionBase, isEnabled: Boolean)
    fun clear()
    fun release()
}
