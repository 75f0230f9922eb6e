/*
 * A consumer that casts each value to Disposable, throwing ClassCastException for anything else,
 * and then sets the model's state to Loading.
 */
package io.jallalio.neptune.feature.customer.scene.accountprivacy

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowLoadingObserver<T : Any>(
    private val model: AccountAndPrivacyViewModel
) : Consumer<T> {

    override fun accept(t: T) {
        t as Disposable
        model.state.setValue(AccountAndPrivacyViewModel.ViewState.Loading)
    }
}
