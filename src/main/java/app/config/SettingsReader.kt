package app.config

import app.config.model.ConfigOptionBase

/**
 * An interface for a class that can load data from a settings source by reading values a key at a time.
 */
interface SettingsReader {

    /**
     * Reads the value of a given config option
     */
    fun <T> readValue(key: ConfigOptionBase<T>): T

    /**
     * Reads this reader's source as a string-to-string map.
     */
    fun readStrings(): Map<String, String>

    /**
     * Reads a setting from the source.
     */
    fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T

    /**
     * Object implementing default reads.
     */
    object Defaults {

        /**
         * Reads the given key through [SettingsReader.readSetting] with `logging` set to `false`.
         */
        fun <T> readDefault(reader: SettingsReader, key: ConfigOptionBase<T>) = reader.readSetting(key, false)
    }
}
