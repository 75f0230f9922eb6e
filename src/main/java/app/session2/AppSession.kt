package app.session2

import app.auth.flow.AuthFlow
import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.forceupdate.ForceUpdateManager
import forceupdatemodel.ForceUpdateState
import app.iot.connection.ServiceConfigSource
import logging.Logger
import app.onboarding.flow.CognitoConfig
import app.remoteconfig.ConfigSource
import app.auth4.AuthState
import app.model.RemoteConfigFetchState
import app.session3.ServiceConfigState
import app.util3.SafeRunner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNot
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
  internal fun cancelStep(step: String) {
    Logger.info("AppSession: $step-step not fulfilled, cancelling Start")
    initJob?.cancel()
    initJob = null
  }

  private suspend fun checkForceUpdate() {
    SafeRunner.runCatchingSuspend { forceUpdateManager.refresh() }
    // The first checked state decides the step: anything but NotRequired cancels the start.
    forceUpdateManager.state.filterNot { it is ForceUpdateState.Loading }.first { forceUpdateState ->
      val loaded = forceUpdateState is ForceUpdateState.Checked.NotRequired
      if (!loaded) cancelStep("ForceUpdate")
      loaded
    }
  }

  private suspend fun loadServiceConfig() {
    SafeRunner.runCatchingSuspend { serviceConfigRepository.refresh() }
    // Only Loaded lets the start go on; any other load state cancels it.
    serviceConfigRepository.getLoadState().first { loadState ->
      val finished = loadState is ServiceConfigState.LoadedState
      if (!finished) cancelStep("ServiceConfig")
      finished
    }
  }

  private suspend fun fetchRemoteConfig() {
    remoteConfigRepository.fetch()
    // This step never cancels the start and waits until a Fetched status is emitted.
    remoteConfigRepository.status.first { fetchStatus ->
      fetchStatus is RemoteConfigFetchState.Fetched
    }
  }

  private suspend fun configureCognito() {
    val phoneAuth = serviceConfigRepository.configFlow.first().phoneAuth

    authInitManager.configure(
      CognitoConfig(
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
    authInitManager.getState().first { state ->
      val failed = state is AuthState.ErrorState
      if (failed) cancelStep("Auth")
      !failed
    }
  }
}
