/*
 * Builds the state for a force-update debug screen and publishes it as one observable ViewState.
 * At construction, a coroutine follows two toggle slots, a one-time read works out the blocking
 * window from the stored block timestamp, and a second coroutine follows the repository's update
 * status through loading, success and failure. Every write goes through updateState, which swaps
 * in a copy made from the current value, so each source changes only its own fields and keeps the
 * rest. Text reaches the UI as pairs of a string id and an optional format argument.
 */
package io.jallalio.neptune.shared.force.update.debug.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.R
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import forceupdateconfig.ForceUpdateConfigKeys
import app.state.SlotStore
import localization.currentLocale
import dateformatting.formatLegacyDate
import dateformatting.formatLegacyDateTime
import dateformatting.mediumDateStyle
import forceupdate.ForceUpdateRepository
import forceupdate.ForceUpdateRepositoryDebugHelper

/**
 * application supplies the locale and context for date formatting. configDebugClient is used in
 * two ways: it is observed for the two toggle slots and read once for the block duration slot.
 */
class ForceUpdateDebugViewModel(
    private val application: Application,
    private val configDebugClient: SlotStore,
    private val forceUpdateRepository: ForceUpdateRepository,
    private val forceUpdateRepositoryDebugHelper: ForceUpdateRepositoryDebugHelper
) : ViewModel() {

    /**
     * Each text field starts as the fetching placeholder and shows it until its source writes.
     * scheduledUpdatesTitleResId stays null and the list stays empty until a success brings at
     * least one scheduled update.
     */
    public data class ViewState(
        val minSdkVersion: StringResource = StringResource(R.string.forceUpdateDebug_fetching, null),
        val forceUpdateToggleIsChecked: Boolean = false,
        val forceUpdateSupportEndedToggleIsChecked: Boolean = false,
        val isBlocked: Boolean? = null, // null when value isn't known
        val blockTimestamp: StringResource = StringResource(R.string.forceUpdateDebug_fetching, null),
        val forceUpdateBlockedUntilTimestamp: StringResource = StringResource(R.string.forceUpdateDebug_fetching, null),
        val requiredMinimumVersionCode: StringResource = StringResource(R.string.forceUpdateDebug_fetching, null),
        val scheduledUpdatesTitleResId: Int? = null,
        val scheduledUpdateListItems: List<ScheduledUpdateListItem> = listOf(),
    )

    /**
     * formatArgument is null for texts that take no argument, such as the fetching and not-set
     * messages.
     */
    public data class StringResource(val stringRes: Int, val formatArgument: String?)

    public data class ScheduledUpdateListItem(
        val requiredVersionCode: String,
        val scheduledFor: String,
        val versionsRequireUpdate: String,
    )

    /**
     * Within this class, every write goes through updateState.
     */
    val uiState = MutableStateFlow(ViewState())

    val forceUpdateToggleKey = ForceUpdateConfigKeys.forceUpdateToggle
    val supportEndedToggleKey = ForceUpdateConfigKeys.supportEndedToggle

    init {
        // combine emits once both slots have emitted and again whenever either one changes. Each
        // emission copies the pair into the two toggle fields.
        viewModelScope.launch {
            combine(
                configDebugClient.observe(forceUpdateToggleKey),
                configDebugClient.observe(supportEndedToggleKey),
            ) { isForceUpdateToggleChecked, isSupportEndedToggleChecked ->
                isForceUpdateToggleChecked to isSupportEndedToggleChecked
            }.collect { updatedToggleValues ->
                updateState(
                    uiState.value.copy(
                        forceUpdateToggleIsChecked = updatedToggleValues.first,
                        forceUpdateSupportEndedToggleIsChecked = updatedToggleValues.second,
                    )
                )
            }
        }

        // The window ends at the stored timestamp plus the block duration in minutes. The duration
        // is the override value when the slot is overridden and the default otherwise. For
        // example, a block at 1,000,000 ms with 30 minutes gives 1,000,000 + 1,800,000 = 2,800,000
        // ms. isBlocked is true only if that end is later than the clock, and the check runs once,
        // at construction.
        forceUpdateRepository.blockTimestamp()?.let { currentBlockTimestamp ->
            val blockUntilTimestamp =
                currentBlockTimestamp +
                    TimeUnit.MINUTES.toMillis(
                        configDebugClient.get(ForceUpdateConfigKeys.blockDurationMinutes)
                            .let { if (it.isOverridden) it.overrideValue else it.defaultValue }
                            .toLong()
                    )

            // Both instants are shown as date and time. With no stored timestamp, the branch after
            // ?: runs instead: it leaves isBlocked null and uses the not-set texts, which take no
            // argument.
            updateState(
                uiState.value.copy(
                    isBlocked = blockUntilTimestamp > System.currentTimeMillis(),
                    blockTimestamp = StringResource(
                        R.string.forceUpdateDebug_blockingTimestamp,
                        formatTimestamp(Date(currentBlockTimestamp))
                    ),
                    forceUpdateBlockedUntilTimestamp = StringResource(
                        R.string.forceUpdateDebug_forceUpdateBlockedTimestamp,
                        formatTimestamp(Date(blockUntilTimestamp))
                    )
                )
            )
        } ?: updateState(
            uiState.value.copy(
                isBlocked = null,
                blockTimestamp = StringResource(R.string.forceUpdateDebug_blockingTimestamp_notSet, null),
                forceUpdateBlockedUntilTimestamp = StringResource(
                    R.string.forceUpdateDebug_forceUpdateBlockedTimestamp_notSet,
                    null
                )
            )
        )

        // This runs for the life of viewModelScope, and each result overwrites the two version
        // fields. A loading result after a success therefore puts the fetching placeholder back.
        viewModelScope.launch {
            forceUpdateRepository.getUpdateStatus()
                .collect { dataResult ->
                    dataResult.doOnLoading {
                        updateState(
                            uiState.value.copy(
                                minSdkVersion = StringResource(R.string.forceUpdateDebug_fetching, null),
                                requiredMinimumVersionCode = StringResource(R.string.forceUpdateDebug_fetching, null)
                            )
                        )
                    }.doOnSuccess {
                        // This block is skipped for an empty list, leaving the title and list as
                        // they were. sortedBy is stable, so items sharing an activation date keep
                        // the descending version order from the previous sort. For example, (v12,
                        // day 2), (v15, day 1), (v14, day 1) becomes v15, v14, v12.
                        it.scheduledUpdates.takeIf { it.isNotEmpty() }?.let { scheduledUpdates ->
                            val scheduledUpdatesListItems = scheduledUpdates
                                .sortedByDescending { it.requiredMinimumAppVersionCode }
                                .sortedBy { it.activationDate }.map { scheduledUpdate ->
                                    ScheduledUpdateListItem(
                                        requiredVersionCode = "${scheduledUpdate.requiredMinimumAppVersionCode}",
                                        versionsRequireUpdate = if (scheduledUpdate.appVersionsRequiringUpgrade.isNullOrEmpty()) "ALL" else scheduledUpdate.appVersionsRequiringUpgrade.joinToString(),
                                        scheduledFor = scheduledUpdate.activationDate.toLocalFormattedString()
                                    )
                                }

                            // In each row the version code is text. versionsRequireUpdate is "ALL"
                            // for a null or empty list; otherwise it holds the codes joined with
                            // ", ", so [101, 102] gives "101, 102".
                            updateState(
                                uiState.value.copy(
                                    scheduledUpdatesTitleResId = R.string.forceUpdateDebug_scheduledUpdatesTitle,
                                    scheduledUpdateListItems = scheduledUpdatesListItems
                                )
                            )
                        }

                        // This runs on every success, whether or not scheduled updates exist. It
                        // passes both version codes as text arguments.
                        updateState(
                            uiState.value.copy(
                                minSdkVersion = StringResource(
                                    R.string.forceUpdateDebug_minSdkVersion,
                                    "${it.minAppVersionCode}"
                                ),
                                requiredMinimumVersionCode = StringResource(
                                    R.string.forceUpdateDebug_requiredMinimumAppVersionCode,
                                    "${it.requiredMinAppVersionCode}"
                                )
                            )
                        )
                    }.doOnFailure {
                        // The failure value itself is not read. Both fields show the fetch-failed
                        // text with the helper's last stored error message.
                        updateState(
                            uiState.value.copy(
                                minSdkVersion = StringResource(
                                    R.string.forceUpdateDebug_fetchFailed,
                                    forceUpdateRepositoryDebugHelper.getLastFetchUpdateStatusErrorMessage()
                                ),
                                requiredMinimumVersionCode = StringResource(
                                    R.string.forceUpdateDebug_fetchFailed,
                                    forceUpdateRepositoryDebugHelper.getLastFetchUpdateStatusErrorMessage()
                                )
                            )
                        )
                    }
                }
        }
    }

    /**
     * Joins the medium-style date and the time without seconds, both in the application's current
     * locale, as "date - time".
     */
    private fun formatTimestamp(date: Date?): String {
        val formattedDate = date.formatLegacyDate(application.currentLocale(), mediumDateStyle)
        val formattedTime = date.formatLegacyDateTime(
            context = application,
            locale = application.currentLocale(),
            removeSeconds = true
        )
        return "$formattedDate - $formattedTime"
    }

    /**
     * Replaces the whole state with the given value. Callers build it from uiState.value.copy, so
     * fields they leave out keep their current values.
     */
    private fun updateState(viewState: ViewState) {
        uiState.update { viewState }
    }
}
