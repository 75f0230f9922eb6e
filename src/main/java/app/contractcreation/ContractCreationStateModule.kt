/*
 * Builds the persistent store for contract creation state messages. A data store is made from a
 * file provider, a serializer and a prefs factory, then wrapped in storage that turns stored bytes
 * into the app-side model. Both the provider and the wrapper are given the same I/O dispatcher.
 */
package app.contractcreation

import android.content.Context
import app.pusher.storage.ContractCreationStateConverter
import app.pusher.storage.ContractCreationStateFileProvider
import app.pusher.storage.ContractCreationStateSerializer
import app.pusher.testing.PrefsFactory
import app.trip.publishing.PusherStorageImpl
import io.jallalio.neptune.contract.model.VersionConfig
import kotlinx.coroutines.CoroutineDispatcher
import io.jallalio.neptune.feature.payment.packages.client.contractcreationstate.model.ContractCreationState as NeptuneContractCreationState

object ContractCreationStateModule : qj0.a_2 {

    @JvmStatic
    fun createContractCreationStateStore(
        topic: ContractCreationTopic,
        context: Context,
        versionConfig: VersionConfig,
        ioDispatcher: CoroutineDispatcher
    ): PusherStorageImpl<NeptuneContractCreationState> {

        val dataStoreFactory = ContractCreationStateFileProvider(ioDispatcher)

        // The prefs factory always gets the same fixed file name, so every store built here points
        // at that one name.
        val dataStore = c4.i_2.a(
            dataStoreFactory,
            d4.b_2(ContractCreationStateSerializer),
            PrefsFactory(
                context = context,
                versionConfig = versionConfig,
                fileName = "zenvoMexContractCreationStateStorage"
            )
        )

        return PusherStorageImpl(
            dataStore = dataStore,
            decodeAndMap = ContractCreationStateConverter(
                decoder = ContractCreationStateDecoder,
                mapper = ContractCreationStateMapper
            ),
            ioDispatcher = ioDispatcher
        )
    }

}
