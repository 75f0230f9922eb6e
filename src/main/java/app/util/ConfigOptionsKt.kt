/*
 * Converts between stored config results and ValueHolder choices.
 */
package app.util

import app.chips.ValueHolder
import app.state.SlotStore
import app.config.model.SlotEntry
import app.config.model.ConfigResult

/**
 * A local value is written to the slot. A remote choice writes nothing and instead clears the
 * active and temporary flags, so its carried value goes unused.
 */
fun <T : Any> SlotStore.setOptionValue(configOption: SlotEntry<T>, value: ValueHolder<T>) {
    when (value) {
        is ValueHolder.LocalValue -> writeSlot(configOption, value.value, false)
        is ValueHolder.RemoteValue -> setSlotFlags(configOption, isActive = false, isTemporary = false)
    }
}

fun <T> ConfigResult<T>.toOption(): ValueHolder<T> = when {
    isLocal -> ValueHolder.LocalValue(localValue)
    else -> ValueHolder.RemoteValue(remoteValue)
}

/**
 * Applies by to both values and keeps isLocal unchanged.
 */
fun ConfigResult<Long>.mapPair(by: (Long) -> Int): ConfigResult<Int> =
    ConfigResult(by(remoteValue), by(localValue), isLocal)
