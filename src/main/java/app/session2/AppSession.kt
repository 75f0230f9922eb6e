package app.session2

import app.auth.flow.AuthFlow
import app.auth.flow.LoadState
import app.auth.flow.createCoroutineScope
import app.forceupdate.ForceUpdateManager
import app.forceupdate.ForceUpdateState
import app.iot.connection.LoadingState
import app.iot.connection.ServiceConfigSource
import logging.Logger
import app.onboarding.flow.CognitoConfig2
import app.remoteconfig.ConfigSource
import app.remoteconfig.FetchStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Runs the app start-up steps one after another: force update check, service config,
 * remote config and auth initialisation. A step that is not fulfilled cancels the start.
 */
public class AppSession(
  private val forceUpdateManager: ForceUpdateManager,
  private val serviceConfigRepository: ServiceConfigSource,
  private val remoteConfigRepository: ConfigSource,
  private val authInitManager: AuthFlow,
  defaultDispatcher: CoroutineDispatcher
) : SessionStartManager {

  /**
   * Start-up steps run in this scope, so they continue after startSession returns.
   */
  private val scope = createCoroutineScope(defaultDispatcher)

  private var initJob: Job? = null
  private var initialized: Boolean = false

  override fun isSessionStarted() = initialized

  /**
   * Each step suspends until its state is reached, so the order is fixed: the Cognito step reads
   * phoneAuth from the service config loaded two steps earlier.
   */
  override fun startSession() {
    Logger.debug("AppSession: starting init, setting IdRes busy")
    initJob = scope.launch {
      checkForceUpdate()
      loadServiceConfig()
      fetchRemoteConfig()
      configureCognito()
      Logger.info("AppSession: init complete")
      // This is reached only if no step cancelled initJob, so a cancelled start leaves
      // isSessionStarted false.
      initialized = true
    }
  }

  /**
   * Cancelling initJob stops the step waiting in first and every later step.
   */
  private fun cancelStep(step: String) {
    Logger.info("AppSession: $step-step not fulfilled, cancelling Start")
    initJob?.cancel()
    initJob = null
  }

  private suspend fun checkForceUpdate() {
    forceUpdateManager.runIoRefreshCatching()
    // The first emitted state decides the step: anything but Loaded cancels the start.
    forceUpdateManager.observeState().first { forceUpdateState ->
      val loaded = forceUpdateState is ForceUpdateState.Loaded
      if (!loaded) cancelStep("ForceUpdate")
      loaded
    }
  }

  private suspend fun loadServiceConfig() {
    serviceConfigRepository.runIoLoadCatching()
    // Only Finished lets the start go on; any earlier load state cancels it.
    serviceConfigRepository.observeRemoteLoadState().first { loadState ->
      val finished = loadState == LoadingState.Finished
      if (!finished) cancelStep("ServiceConfig")
      finished
    }
  }

  private suspend fun fetchRemoteConfig() {
    remoteConfigRepository.fetch()
    // This step never cancels the start and waits until a Success status is emitted.
    remoteConfigRepository.observeStatus().first { fetchStatus ->
      fetchStatus is FetchStatus.Success
    }
  }

  private suspend fun configureCognito() {
    val phoneAuth = serviceConfigRepository.observeRemoteConfig().first().phoneAuth

    authInitManager.configure(
      CognitoConfig2(
        phoneAuth.userPoolRegion,
        phoneAuth.userPoolId,
        phoneAuth.userPoolAppClientId,
        phoneAuth.userPoolAppClientSecret,
        phoneAuth.identityPoolId,
        phoneAuth.identityPoolRegion,
        phoneAuth.wafIntegrationUrl,
        phoneAuth.wafDomainName,
      ),
    )

    // The first state that is not Failure ends the wait, whatever that state is.
    authInitManager.observeState().first { state ->
      val failed = state is LoadState.Failure
      if (failed) cancelStep("Auth")
      !failed
    }
  }
}
