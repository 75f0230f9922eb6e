/*
 * Keeps the billing address list and its selection in a single state flow, and runs create,
 * update, delete and select through the billing client. Each change first sets the state to
 * Loading while keeping the old data, then runs the client call in the repository's own scope and
 * awaits its result. On success, create, update and delete start a fresh fetch, and select patches
 * the selection in place. On error, the state goes back to Loaded with the data it already had.
 * Fetching is launched without waiting, so a change returns before the reloaded list arrives.
 */
package billing

import app.billing.BillingAddressClient
import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.billing2.BillingAddressRepository
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddressData
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.DeleteBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.GetBillingAddressesResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectingBillingAddress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class BillingAddressRepositoryImpl(
    private val billingClient: BillingAddressClient,
    defaultDispatcher: CoroutineDispatcher
) : BillingAddressRepository {
    /**
     * Client calls run in async blocks on this scope, not in the caller's coroutine, so cancelling
     * the caller stops only its await and the call still runs to the end.
     */
    private val scope = createCoroutineScope(defaultDispatcher)
    /**
     * Starts as Initial, which refreshBillingAddresses with onlyIfRequired treats as needing a
     * fetch.
     */
    private val state = MutableStateFlow<BillingAddresses>(BillingAddresses.Initial)

    companion object {
        // Transforms the present data into a loaded state, or fails when there is no data.
        fun BillingAddresses.withUpdatedData(transform: BillingAddresses.Data.() -> BillingAddresses.Data): BillingAddresses {
            // The local copy of the receiver's data lets the null check smart-cast it for the
            // transform call.
            val data = data
            return if (data != null) {
                // Any state that has data, such as Loading, comes back as Loaded, so an identity
                // transform just ends a Loading phase.
                BillingAddresses.Loaded(data.transform())
            } else {
                BillingAddresses.Failed(null)
            }
        }
    }

    override suspend fun createBillingAddress(data: BillingAddressData): CreateBillingAddressResult {
        // Keeping the previous data lets observers go on showing the current list while the call
        // runs.
        state.update { BillingAddresses.Loading(it.data) }
        return scope.async {
            val result = billingClient.createBillingAddress(CreateBillingAddress(data))
            // On success the state stays Loading until the launched fetch finishes; this method
            // does not wait for it.
            when (result) {
                is CreateBillingAddressResult.Success -> fetchBillingAddresses()
                is CreateBillingAddressResult.Error -> {
                    Logger.error("Failed to create billing address")
                    // The identity transform turns Loading back into Loaded with the unchanged
                    // data, or into Failed(null) if there was none.
                    state.update { it.withUpdatedData { this } }
                }
            }
            // The client's result is returned to the caller as it is, whichever branch ran.
            result
        }.await()
    }

    override suspend fun updateBillingAddress(address: BillingAddress): UpdateBillingAddressResult {
        state.update { BillingAddresses.Loading(it.data) }
        return scope.async {
            val result = billingClient.updateBillingAddress(UpdateBillingAddress(address))
            when (result) {
                is UpdateBillingAddressResult.Success -> fetchBillingAddresses()
                is UpdateBillingAddressResult.Error -> {
                    Logger.error("Failed to update billing address")
                    state.update { it.withUpdatedData { this } }
                }
            }
            result
        }.await()
    }

    override suspend fun deleteBillingAddress(address: BillingAddress): DeleteBillingAddressResult {
        state.update { BillingAddresses.Loading(it.data) }
        return scope.async {
            // Only the address id is sent to the client.
            val result = billingClient.deleteBillingAddress(address.id)
            when (result) {
                is DeleteBillingAddressResult.Success -> {
                    Logger.info("Deleted billing address: id = ${address.id}")
                    fetchBillingAddresses()
                }
                is DeleteBillingAddressResult.Error -> {
                    Logger.error("Failed to delete billing address: id = ${address.id}")
                    state.update { it.withUpdatedData { this } }
                }
            }
            result
        }.await()
    }

    override suspend fun selectBillingAddress(address: BillingAddress?): SelectBillingAddressResult {
        // The guards read the current state once; when the state has no data, both checks are
        // skipped and selection goes ahead.
        state.value.data?.let { data ->
            if (data.selectingBillingAddress != SelectingBillingAddress.None) {
                return SelectBillingAddressResult.BusyWithSelectingAlready // we're already selecting an address
            }
            // Only ids are compared, so passing null while nothing is selected gives null == null
            // and returns AlreadySelected.
            if (data.selectedBillingAddress?.id == address?.id) {
                return SelectBillingAddressResult.AlreadySelected // this address is already the selected address
            }
        }

        state.update {
            // The target address is stored as in progress so that a second call is rejected by the
            // guard above until this one ends.
            BillingAddresses.Loading(it.data?.copy(selectingBillingAddress = SelectingBillingAddress.create(address)))
        }

        // The client result, after its state side effects, is mapped to the repository's own
        // success or error result.
        return when (val result = scope.async {
            val result = billingClient.setDefaultBillingAddress(SetDefaultBillingAddress(address?.id))
            when (result) {
                is SetDefaultBillingAddressResult.Success -> {
                    Logger.info("setDefaultBillingAddress success: billingAddress: ${address?.id}")
                    // On success the selection is updated locally, with no refetch.
                    state.update { it.withUpdatedData { copy(selectingBillingAddress = SelectingBillingAddress.None, selectedBillingAddress = address) } }
                }
                is SetDefaultBillingAddressResult.Error -> {
                    Logger.error("setDefaultBillingAddress failed: billingAddress: ${address?.id}")
                    // On error only the in-progress marker is cleared, and the earlier selection
                    // stays.
                    state.update { it.withUpdatedData { copy(selectingBillingAddress = SelectingBillingAddress.None) } }
                }
            }
            result
        }.await()) {
            is SetDefaultBillingAddressResult.Success -> SelectBillingAddressResult.Success
            is SetDefaultBillingAddressResult.Error -> SelectBillingAddressResult.Error
        }
    }

    override fun refreshBillingAddresses(onlyIfRequired: Boolean) {
        Logger.trace("refreshBillingAddresses: onlyIfRequired = $onlyIfRequired, billingAddresses = ${state.value::class}")
        if (onlyIfRequired) {
            // Loading and Loaded are left alone, so an onlyIfRequired refresh never starts a
            // second fetch while one is running.
            when (state.value) {
                is BillingAddresses.Initial, is BillingAddresses.Failed -> fetchBillingAddresses()
                is BillingAddresses.Loading, is BillingAddresses.Loaded -> Unit
            }
        } else {
            // Resetting to Initial first means the Loading set by the fetch carries whatever data
            // Initial has, not the old list.
            state.value = BillingAddresses.Initial
            fetchBillingAddresses()
        }
    }

    override fun observeState(): StateFlow<BillingAddresses> = state

    /**
     * Returns at once: the request runs in the scope and its outcome is seen only through the
     * state flow.
     */
    fun fetchBillingAddresses() {
        Logger.debug("fetchBillingAddresses: in progress...")
        state.update { BillingAddresses.Loading(it.data) }
        scope.launch {
            when (val result = billingClient.getBillingAddresses()) {
                is GetBillingAddressesResult.Success -> {
                    Logger.debug("fetchBillingAddresses: succeeded")
                    // Replaces the whole state, taking the selection from the server's default
                    // address and clearing any in-progress selection.
                    state.value = BillingAddresses.Loaded(
                        BillingAddresses.Data(
                            billingAddresses = result.billingAddresses,
                            selectedBillingAddress = result.defaultBillingAddress,
                            selectingBillingAddress = SelectingBillingAddress.None
                        )
                    )
                }
                is GetBillingAddressesResult.Error -> {
                    Logger.error("fetchBillingAddresses: failed")
                    // Failed keeps the earlier data for display, and an onlyIfRequired refresh
                    // will retry from this state.
                    state.update { BillingAddresses.Failed(it.data) }
                }
            }
        }
    }
}
