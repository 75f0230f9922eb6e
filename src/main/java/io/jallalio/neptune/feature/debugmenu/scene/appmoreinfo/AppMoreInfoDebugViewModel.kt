/*
 * Holds the rows of the diagnostics screen and the copy/share actions. The init block publishes
 * every row at once, with "loading" for values that arrive later. It then starts a coroutine and
 * three Rx subscriptions that fill those values in by matching titleResId through updateItem. Rx
 * work runs on the io scheduler and is delivered on the main thread. The subscriptions live in
 * disposables until onCleared, while the coroutine ends with viewModelScope.
 */
package io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo

import android.os.Build
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthSessionProvider
import app.obmeria.BookingRepository
import app.util.event.Event
import app.firebase.token.TokenProvider
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.InstallationId
import io.jallalio.neptune.contract.model.SystemEnvironment
import io.jallalio.neptune.contract.model.VersionConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.debug.appmoreinfo.AppMoreInfoEventConsumer
import app.money.addTo
import app.session3.AppSessionId
import app.trip3.ActiveTripInfoSource

internal class AppMoreInfoDebugViewModel(
    installationId: InstallationId,
    appSessionId: AppSessionId,
    versionConfig: VersionConfig,
    private val zalroNorRepository: BookingRepository,
    private val firebaseTokenRepository: TokenProvider,
    getTripId: ActiveTripInfoSource,
    private val fetchCustomerIdAndTokenUseCase: AuthSessionProvider,
) : ViewModel() {

    /**
     * Gathers the three Rx subscriptions from init so onCleared can drop them together.
     */
    private val disposables = CompositeDisposable()

    val viewState = MutableStateFlow(ViewState())
    /**
     * Null until the first copy or share click; each click publishes a new Event holding the
     * action.
     */
    val viewAction = MutableStateFlow<Event<ViewAction>?>(null)

    init {
        // This order is both the on-screen row order and the line order of buildShareText;
        // titleResId is the lookup key for updateItem and the lazy list key.
        val initialItems = listOf(
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_installationId_title,
                title = "Installation ID",
                description = installationId.value,
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_appSessionId_title,
                title = "App Session ID",
                description = appSessionId.value,
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_customerId_title,
                title = "Customer ID",
                description = "loading",
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_lastRequestedTripId_title,
                title = "Last requested Trip ID",
                description = "loading",
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_lastExecutedTripId_title,
                title = "Last executed Trip ID",
                description = "loading",
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_build_title,
                title = "Build",
                description = versionConfig.assembleFullName(),
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_environment_title,
                title = "Environment",
                description = when (versionConfig.systemEnvironment) {
                    // The when covers every SystemEnvironment value, so a new value needs its own
                    // label here before this compiles.
                    SystemEnvironment.Dev -> "Develop"
                    SystemEnvironment.Int -> "Integration"
                    SystemEnvironment.Prd -> "Production"
                },
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_device_title,
                title = "Device",
                description = "${Build.MANUFACTURER} ${Build.MODEL}",
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_gitBranchName_title,
                title = "Git branch name",
                description = versionConfig.gitBranchName,
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_gitCommitHash_title,
                title = "Git commit hash",
                description = versionConfig.gitCommitHash,
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_firebaseToken_title,
                title = "Firebase token",
                description = "loading",
            ),
            ViewState.InfoDebugItem(
                titleResId = R.string.appMoreInfo_jwt_title,
                title = "JWT",
                description = "loading",
            ),
        )
        viewState.value = ViewState(
            items = initialItems,
        )

        viewModelScope.launch {
            // Customer ID and JWT both come from this one call; toString turns a null value into
            // the text null.
            val (customerId, token) = fetchCustomerIdAndTokenUseCase()
            // update applies each change to the latest state, so it cannot overwrite a row that
            // another source changed in between.
            viewState.update { updateItem(it, R.string.appMoreInfo_customerId_title, customerId.toString()) }
            viewState.update { updateItem(it, R.string.appMoreInfo_jwt_title, token.toString()) }
        }

        zalroNorRepository.getRequestTripInfoStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RequestTripInfoConsumer(this))
            .addTo(disposables)

        getTripId.observe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TripIdConsumer(this))
            .addTo(disposables)

        // Errors go to onFirebaseTokenError; a successful token is handed to
        // AppMoreInfoEventConsumer along with this view model.
        firebaseTokenRepository.getToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppMoreInfoEventConsumer(this), ::onFirebaseTokenError)
            .addTo(disposables)
    }

    /**
     * clear disposes every subscription but leaves the container reusable; viewModelScope cancels
     * the launched coroutine by itself.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Logs with or without the throwable, then replaces the token row's loading text with error.
     */
    fun onFirebaseTokenError(error: Throwable?) {
        if (error == null) {
            Logger.log("Failed to get Firebase token")
        } else {
            Logger.error(error, "Failed to get Firebase token")
        }
        viewState.update {
            updateItem(it, R.string.appMoreInfo_firebaseToken_title, "error")
        }
    }

    /**
     * The text is built at click time, so rows still loading are shared as loading; any other
     * string is ignored and viewAction keeps its last value.
     */
    fun onCopyOrShareAllLinkClicked(url: String) {
        val action = when (url) {
            "copy" -> ViewAction.Copy(buildShareText())
            "share" -> ViewAction.Share(buildShareText())
            else -> null
        }
        if (action != null) {
            viewAction.value = Event(action)
        }
    }

    // Replaces the description of the item with the given title resource, keeping all other items.
    fun updateItem(state: ViewState, @StringRes titleResId: Int, description: String): ViewState {
        // If no item has that titleResId the list comes back unchanged; if several share it, all
        // of them are updated.
        return state.copy(
            items = state.items.map { item ->
                if (item.titleResId == titleResId) {
                    item.copy(description = description)
                } else {
                    item
                }
            },
        )
    }

    /**
     * Writes one line per row in list order with no trailing newline, e.g. two unfilled rows give
     * "Customer ID: loading\nJWT: loading".
     */
    fun buildShareText(): String {
        return viewState.value.items.joinToString(separator = "\n") { "${it.title}: ${it.description}" }
    }

    /**
     * Changes go through copy, so the StateFlow sees a new, unequal value and emits it.
     */
    data class ViewState(val items: List<InfoDebugItem> = emptyList()) {

        data class InfoDebugItem(
            @StringRes val titleResId: Int,
            val title: String,
            val description: String,
        )
    }

    /**
     * Share and Copy carry the same buildShareText output; the screen decides between clipboard
     * and share sheet.
     */
    sealed class ViewAction {

        data class Share(val content: String) : ViewAction()

        data class Copy(val content: String) : ViewAction()
    }
}
