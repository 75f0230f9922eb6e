/*
 * Provides the pusher configuration manager and a debug delay helper to the dependency graph from
 * static provider methods. Each provider builds a new instance on every call from the
 * collaborators that are handed to it. No state is held here.
 */
package app.injection

import app.tripprice.DebugDelayHelper
import app.config.SettingsReader
import connectivity.AwsIotConfigRepository
import connectivity.AwsIotConnectivityRepository
import connectivity.NetworkConnectivityRepository
import debugmodule.DebugModuleHolder
import di.DiModule
import iotsetup.InitiateAwsIotConnection
import iotsetup.UpdateAwsIotConfig
import pusher.config.PusherConfigManager
import pusherinit.InitializePusherRepositories
import pusherinit.InitializePusherRepositoryUpdates
import pusherinit.ResetPusherRepositories
import storedmessages.MaintainStoredMessagesUpdates

/**
 * This class holds no state, and its providers live in the companion object.
 */
class AwsIotConnectionModule : DiModule {
  companion object {
    /**
     * The arguments are passed by position, so this list must follow the parameter order of the
     * PusherConfigManager constructor. The manager receives nine collaborators.
     */
    @JvmStatic
    fun providePusherConfigManager(
      module: AwsIotModule,
      awsIotConfigRepository: AwsIotConfigRepository,
      awsIotConnectivityRepository: AwsIotConnectivityRepository,
      networkConnectivityRepository: NetworkConnectivityRepository,
      updateAWSIotConfig: UpdateAwsIotConfig,
      initiateAWSIotConnection: InitiateAwsIotConnection,
      initializePusherRepositories: InitializePusherRepositories,
      initializePusherRepositoryUpdates: InitializePusherRepositoryUpdates,
      resetPusherRepositories: ResetPusherRepositories,
      maintainStoredMessagesUpdates: MaintainStoredMessagesUpdates,
    ): PusherConfigManager =
      PusherConfigManager(
        awsIotConfigRepository,
        awsIotConnectivityRepository,
        networkConnectivityRepository,
        updateAWSIotConfig,
        initiateAWSIotConnection,
        initializePusherRepositories,
        initializePusherRepositoryUpdates,
        resetPusherRepositories,
        maintainStoredMessagesUpdates,
      )

    /**
     * Only the settings reader is passed into the helper.
     */
    @JvmStatic
    fun provideDebugDelayHelper(
      module: DebugModuleHolder,
      configProvider: SettingsReader,
    ): DebugDelayHelper =
      DebugDelayHelper(configProvider)
  }
}
