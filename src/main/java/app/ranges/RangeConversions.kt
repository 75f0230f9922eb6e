/*
 * Maps config option metadata to a value result seeded with the default, and to Int or Long
 * ranges.
 */
package app.ranges

import app.config.model.ConfigOptionBase
import app.config.model.ConfigResult

internal fun <T> ConfigOptionBase<T>.toValueField(): ConfigResult<T> = ConfigResult(default, default, false)

/**
 * A null bound widens to the type's limit: for example, min 5 and max null give 5..Int.MAX_VALUE.
 */
internal fun ConfigOptionBase<*>.toIntRange() = IntRange((min as Int?) ?: Integer.MIN_VALUE, (max as Int?) ?: Integer.MAX_VALUE)

internal fun ConfigOptionBase<*>.toLongRange() = LongRange((min as Long?) ?: Long.MIN_VALUE, (max as Long?) ?: Long.MAX_VALUE)
