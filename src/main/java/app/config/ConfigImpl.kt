/*
 * Resolves typed configuration options from local preferences or the remote config repository,
 * stores local overrides, and exposes options as cached state flows. consume collects SlotEntry
 * options from providers and pushes their defaults to the repository, and readStrings then merges
 * remote values with every slot whose mode flag is on. Reads go through resolveOptionValue, which
 * branches on the runtime type of the option's default and asks shouldUseLocal which source to
 * use. Writes update preferences, then push fresh reads into any cached flow via notifyFlow and
 * may set refreshState, which only release resets.
 */
package app.config

import app.config.flags.RemoteConfigFlags
import app.config.model.ConfigEnum
import app.config.model.ConfigKey
import app.config.model.ConfigOptionBase
import app.config.model.ConfigResult
import app.config.model.SlotEntry
import app.remoteconfig.RemoteConfigRepository
import app.preferences.NamespacedPreferences
import app.state.SlotStore
import app.util3.DateFormatting
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import timber.log.Timber
import util.time.DateProvider

/**
 * The injected configOptionRemoteProviders are added to whatever providers each consume call
 * passes in.
 */
class ConfigImpl(
    private val dateProvider: DateProvider,
    private val localConfig: NamespacedPreferences,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val configOptionRemoteProviders: Set<@JvmSuppressWildcards SettingsSource>,
    defaultDispatcher: CoroutineDispatcher,
) : BatchConsumer, SettingsReader, SlotStore {

    /**
     * SupervisorJob keeps one failing flow-cleanup job from cancelling the others; the scope only
     * runs the subscription watchers launched in getOrCreateFlow.
     */
    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * Empty until [consume] has run: the API clients' experiment headers read [readStrings] on
     * every request, and a request sent before the options are known has no local overrides.
     */
    private var remoteConfigOptions: List<SlotEntry<*>> = emptyList()

    /**
     * Holds one MutableStateFlow per option: its value is T for flows made by observe and
     * ConfigResult<T> for flows made by observeSlots.
     */
    private val configFlows = ConcurrentHashMap<ConfigOptionBase<*>, Any>()
    /**
     * Set to true by writes to options with localEdits and by clear; only release sets it back to
     * false.
     */
    private val refreshState = MutableStateFlow(false)

    /**
     * Any honours a slot's stored mode flag, Local forces preferences, Remote forces the
     * repository; ConfigKey options ignore this and always read preferences.
     */
    enum class ConfigSource {
        Any, Local, Remote
    }

    override fun consume(vararg providers: SettingsSource) {
        // Read with ConfigSource.Any before the option list is rebuilt, then passed to
        // setDefaults.
        val forceRefresh = readValue(RemoteConfigFlags.forceFetchRemoteConfigFlag)

        // Replaces the list on each call rather than appending to it.
        remoteConfigOptions =
            (providers.toList() + configOptionRemoteProviders).flatMap { it.getSettings() }

        // When two options share a key, associate keeps the later one. Dates become ISO strings
        // and enums their value, so an enum default whose value is "b" is sent as "b".
        val defaults = remoteConfigOptions
            .associate { it.key to it.default }
            .mapValues { entry ->
                when (val value = entry.value) {
                    is Date -> DateFormatting.formatIso(value)
                    else -> value
                }
            }
            .mapValues { entry ->
                if (entry.value is ConfigEnum<*>) (entry.value as ConfigEnum<*>).value else entry.value
            }

        remoteConfigRepository.setDefaults(defaults, forceRefresh)
    }

    override fun readStrings(): Map<String, String> {
        // A missing mode flag reads as false, so only slots explicitly switched to local take
        // part.
        val activeOptions = remoteConfigOptions
            .filter { opt -> localConfig.getBoolean(opt.mode.value, false) }

        // Because the filter guarantees the mode flag is on, readValue returns the locally stored
        // value here. Lists are joined with commas to match the split on the remote read path, so
        // ["a","b"] becomes "a,b".
        val activeValues: Map<String, Any?> = activeOptions
            .associateBy{ it.key }
            .mapValues { readValue(it.value) }
            .mapValues { entry ->
                when (val value = entry.value) {
                    is Date -> DateFormatting.formatIso(value)
                    is List<*> -> value.joinToString(",")
                    else -> value
                }
            }
            .mapValues { entry -> if (entry.value is ConfigEnum<*>) (entry.value as ConfigEnum<*>).value else entry.value }

        // With map addition the right side wins, so a local override replaces the remote value
        // under the same key.
        return remoteConfigRepository.getAll() + activeValues.mapValues { it.value.toString() }
    }

    override fun release() {
        refreshState.value = false
    }

    /**
     * Returns the same instance, so callers see and can change the state that put and clear set.
     */
    override fun getScope(): MutableStateFlow<Boolean> {
        return refreshState
    }

    /**
     * Local forces preferences even for a SlotEntry whose mode flag is off.
     */
    override fun <T> read(configOption: ConfigOptionBase<T>): T {
        return resolveOptionValue(configOption, ConfigSource.Local)
    }

    override fun <T> readValue(configOption: ConfigOptionBase<T>): T {
        return resolveOptionValue(configOption, ConfigSource.Any)
    }

    /**
     * The branch is chosen by the default's runtime type, not by T, and the result is cast to T
     * unchecked at the end.
     */
    fun <T> resolveOptionValue(
        configOption: ConfigOptionBase<T>,
        configSource: ConfigSource,
    ): T {
        return when (configOption.default) {
            is Boolean -> {
                val optionValue = if (configOption.shouldUseLocal(configSource)) {
                    localConfig.getBoolean(
                        configOption.prefKey,
                        configOption.default as Boolean
                    )
                } else {
                    // A blank remote string counts as unset, so the option default is used instead
                    // of the repository's boolean conversion.
                    if (remoteConfigRepository.getString(configOption.key).isBlank()) {
                        Timber.w("Boolean Remote Config option ${configOption.key} is not set")
                        configOption.default as Boolean
                    } else {
                        remoteConfigRepository.getBoolean(configOption.key)
                    }
                }

                optionValue
            }
            is String -> {
                if (configOption.shouldUseLocal(configSource)) {
                    // A missing stored string falls back to the default.
                    localConfig.getString(configOption.prefKey, null) ?: configOption.default as String
                } else {
                    // Unlike the other types there is no blank check here: an empty remote string
                    // is returned as it is.
                    remoteConfigRepository.getString(configOption.key)
                }
            }
            is Int -> {
                if (configOption.shouldUseLocal(configSource)) {
                    localConfig.getInt(
                        configOption.prefKey,
                        (configOption.default as Number).toInt()
                    )
                } else {
                    // Same unset rule as for Boolean: blank remote text yields the default
                    // converted with toInt.
                    if (remoteConfigRepository.getString(configOption.key).isBlank()) {
                        Timber.w("Int Remote Config option ${configOption.key} is not set")
                        (configOption.default as Number).toInt()
                    } else {
                        remoteConfigRepository.getInt(configOption.key)
                    }
                }
            }
            is Long -> {
                if (configOption.shouldUseLocal(configSource)) {
                    localConfig.getLong(
                        configOption.prefKey,
                        (configOption.default as Number).toLong()
                    )
                } else {
                    // Same unset rule: blank remote text yields the default converted with toLong.
                    if (remoteConfigRepository.getString(configOption.key).isBlank()) {
                        Timber.w("Long Remote Config option ${configOption.key} is not set")
                        (configOption.default as Number).toLong()
                    } else {
                        remoteConfigRepository.getLong(configOption.key)
                    }
                }
            }
            is Date -> {
                if (configOption.shouldUseLocal(configSource)) {
                    localConfig.getDate(
                        configOption.prefKey,
                        configOption.default as Date
                    )
                } else {
                    val stringVal = remoteConfigRepository.getString(configOption.key)
                    if (stringVal.isBlank()) {
                        Timber.w("Date Remote Config option ${configOption.key} is not set")
                        configOption.default as Date
                    } else {
                        // A non-blank remote string must parse; there is no fallback to the
                        // default here.
                        DateFormatting.dateFormat.parse(stringVal)!!
                    }
                }
            }
            is List<*> -> {
                // Only lists whose elements are all Strings (or null) are supported
                if (!(configOption.default as List<*>).all { it == null || it is String }) {
                    // Checked against the default's elements before any source is chosen; an empty
                    // default list passes because all is true on an empty list.
                    throw IllegalArgumentException("Only Boolean, String, Int, Long, Date and List<String> are supported!")
                }
                if (configOption.shouldUseLocal(configSource)) {
                    localConfig.getStringList(
                        configOption.prefKey,
                        configOption.default as List<String>
                    )
                } else {
                    // No blank check: "a,b" gives ["a","b"], while an empty remote string gives a
                    // single empty element.
                    remoteConfigRepository.getString(configOption.key).split(",")
                }
            }
            is ConfigEnum<*> -> {
                val eValue = if (configOption.shouldUseLocal(configSource)) {
                    // The stored string is matched against each entry's value; no stored value or
                    // an unknown one falls back to the default.
                    val storedValue = localConfig.getString(configOption.prefKey, null)
                    (configOption.default as ConfigEnum<*>).enumEntries
                        .firstOrNull { entry -> (entry as ConfigEnum<*>).value == storedValue }
                        ?: configOption.default as ConfigEnum<*>
                } else {
                    // Remote text is matched the same way, and blank or unknown text yields the
                    // default.
                    val stringVal = remoteConfigRepository.getString(configOption.key)
                    if (stringVal.isBlank()) {
                        Timber.w("String for ConfigEnum Remote Config option ${configOption.key} is not set")
                        configOption.default as ConfigEnum<*>
                    } else {
                        (configOption.default as ConfigEnum<*>).enumEntries
                            .firstOrNull { entry -> (entry as ConfigEnum<*>).value == stringVal }
                            ?: configOption.default as ConfigEnum<*>
                    }
                }
                eValue
            }

            else -> {
                // Any other default type, such as a Double, throws on every read.
                throw IllegalArgumentException("Only Boolean, String, Int, Long, Date and List<String> are supported!")
            }
        } as T
    }

    /**
     * Declared inside the class so it can read localConfig. The when has no else, so as an
     * expression it must cover every ConfigOptionBase with these two cases.
     */
    fun <T> ConfigOptionBase<T>.shouldUseLocal(configSource: ConfigSource): Boolean {
        return when (this) {
            is ConfigKey -> true
            is SlotEntry -> {
                when (configSource) {
                    ConfigSource.Any -> {
                        localConfig.getBoolean(mode.value, false)
                    }
                    ConfigSource.Local -> {
                        true
                    }
                    ConfigSource.Remote -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * Both values are read whatever the mode: with the flag off, a stored 5 and a remote 7 give
     * remoteValue 7, localValue 5, isLocal false.
     */
    override fun <T> readSlot(configOption: SlotEntry<T>): ConfigResult<T> {
        val mode = localConfig.getBoolean(configOption.mode.value, false)
        val remoteValue = resolveOptionValue(configOption, ConfigSource.Remote)
        val localValue = read(configOption)
        return ConfigResult(remoteValue = remoteValue, localValue = localValue, isLocal = mode)
    }

    /**
     * The branch follows the value's runtime type; sharedPrefs and isSync reach only the Boolean
     * write.
     */
    override fun <T : Any> put(
        configOption: ConfigOptionBase<T>,
        value: T,
        sharedPrefs: Boolean,
        isSync: Boolean,
    ) {
        when (value) {
            is Boolean -> localConfig.putBoolean(configOption.prefKey, value, sharedPrefs, isSync)
            is String -> localConfig.putString(configOption.prefKey, value)
            is Int -> localConfig.putInt(configOption.prefKey, value)
            is Long -> localConfig.putLong(configOption.prefKey, value)
            is Date -> localConfig.putDate(configOption.prefKey, value)
            is List<*> -> {
                if (value.all { it == null || it is String }) {
                    // The unchecked cast is backed by the element check just above.
                    localConfig.putStringList(configOption.prefKey,  value as List<String>)
                } else {
                    throw IllegalArgumentException("Only Boolean, String, Int, Long, Date and List<String> are supported!")
                }
            }
            is ConfigEnum<*> -> localConfig.putString(configOption.prefKey, value.value)
            else -> {
                throw IllegalArgumentException("Only Boolean, String, Int, Long, Date and List<String> are supported!")
            }
        }
        // Runs after the write so cached flows are refilled from storage holding the new value.
        notifyFlow(configOption)
        if (configOption.localEdits) {
            refreshState.value = true
        }
    }

    override fun <T : Any> writeSlot(
        configOption: SlotEntry<T>,
        value: T,
        isSync: Boolean,
    ) {
        // The mode flag is written first, so the notify from put sees both the new flag
        // and the new value. Collectors may still see the flag change with the old value in
        // between.
        setSlotFlags(configOption, true, isSync)
        // put also notifies and may set refreshState, so a writeSlot notifies cached flows twice.
        put(configOption, value, isSync = isSync)
    }

    override fun <T> setSlotFlags(
        configOption: SlotEntry<T>,
        mode: Boolean,
        isSync: Boolean,
    ) {
        // isSync is passed as the commit argument of the flag write.
        localConfig.putBoolean(configOption.mode.value, mode, commit = isSync)
        notifyFlow(configOption)
        if (configOption.localEdits) {
            refreshState.value = true
        }
    }

    /**
     * The flow starts with, and is refreshed from, read, so it shows the local preference value.
     */
    override fun <T> observe(configOption: ConfigOptionBase<T>): Flow<T> {
        return getOrCreateFlow(configOption) { read(configOption) }
    }

    override fun <T> observeSlots(configOption: SlotEntry<T>): Flow<ConfigResult<T>> {
        return getOrCreateFlow(
            configOption
        ) { readSlot(configOption) }
    }

    /**
     * The safe casts give null when no flow is cached, so nothing happens then. StateFlow ignores
     * equal values, so an unchanged read emits nothing to collectors.
     */
    fun <T> notifyFlow(configOption: ConfigOptionBase<T>) {
        val flow = configFlows
        when (configOption) {
            is ConfigKey -> {
                (flow[configOption] as? MutableStateFlow<T>)?.value = read(configOption)
            }
            is SlotEntry -> {
                (flow[configOption] as? MutableStateFlow<ConfigResult<T>>)?.value =
                    readSlot(configOption)
            }
        }
    }

    /**
     * The initial value comes from readDelegate only when the flow is first created; later calls
     * reuse it.
     */
    fun <T, FlowDataType> getOrCreateFlow(
        configOption: ConfigOptionBase<T>,
        readDelegate: () -> FlowDataType,
    ): Flow<FlowDataType> {
        val flow = configFlows
        // subscriptionCount 0,1,2,1,0 maps to false,true,false after distinctUntilChanged; drop
        // skips the first false, and the later false removes the entry. A flow that is never
        // collected stays cached.
        if (!flow.containsKey(configOption)) {
            flow[configOption] = MutableStateFlow(readDelegate())

            // Forget the cached flow once it has no collectors left
            (flow[configOption] as MutableStateFlow<*>?)
                ?.subscriptionCount
                ?.map { count -> count > 0 }
                ?.distinctUntilChanged()
                ?.drop(1)
                ?.filter { hasSubscribers -> !hasSubscribers }
                ?.take(1)
                ?.onEach { configFlows.remove(configOption) }
                ?.launchIn(scope)
        }
        // Unchecked cast: the caller's FlowDataType must match what the creating call stored.
        return flow[configOption]
                as Flow<FlowDataType>
    }

    override fun clear() {
        // Every cached flow is refilled below from the reset storage, so collectors see the
        // cleared values.
        localConfig.reset()
        refreshState.value = true

        configFlows.forEach { (option, _) ->
            notifyFlow(option)
        }
    }

    /**
     * The value is read before the overrides are removed, so a slot whose mode flag is on returns
     * its local value one last time.
     */
    override fun <T> readSetting(configOption: ConfigOptionBase<T>, asString: Boolean): T {
        val remote = readValue(configOption)
        setEnabled(configOption, asString)
        return remote
    }

    /**
     * Removing the mode flag makes it read false afterwards, so readValue on a SlotEntry then goes
     * to the repository.
     */
    override fun setEnabled(configOption: ConfigOptionBase<*>, asString: Boolean) {
        (configOption as? SlotEntry<*>)?.let { localConfig.remove(it.mode.value, asString) }
        localConfig.remove(configOption.prefKey, asString)
        notifyFlow(configOption)
        if (configOption.localEdits) {
            refreshState.value = true
        }
    }
}
