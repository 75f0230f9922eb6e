package app.ranges

import app.config.model.ConfigKey
import app.config.model.ConfigOptionBase
import app.remoteconfig.RemoteConfigValueField

internal fun ConfigKey<*>.toValueField(): RemoteConfigValueField<Any?> = RemoteConfigValueField(defaultValue, defaultValue, false)

/**
 * A missing bound becomes the Int extreme, e.g. min 5 with no max gives 5..2147483647.
 */
internal fun ConfigKey<*>.toIntRange() = IntRange((minValue as Int?) ?: Integer.MIN_VALUE, (maxValue as Int?) ?: Integer.MAX_VALUE)

internal fun ConfigOptionBase.toLongRange() = LongRange((minValue as Long?) ?: Long.MIN_VALUE, (maxValue as Long?) ?: Long.MAX_VALUE)
