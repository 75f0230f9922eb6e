/*
 * Fetches a dictionary config value by key and throws NoSuchElementException when the key is
 * absent.
 */
package app.platform3

import config.DictionaryConfig
import configvalues.ConfigValue

internal fun DictionaryConfig.getValueByKey(key: String): ConfigValue = values.getValue(key)
