/*
 * Loads software licenses off the main thread and holds the screen state in LiveData. The load
 * subscription is kept in a composite disposable, so it is dropped when the view model is cleared.
 */
package io.jallalio.neptune.feature.legal.scene.softwareLicenses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.legal.di.SoftwareLicensesErrorConsumer
import app.legal.di.SoftwareLicensesSuccessConsumer
import app.money.addTo
import licenses.SoftwareLicense
import licenses2.LicenseSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SoftwareLicensesViewModel(private val softwareLicenseRepository: LicenseSource) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts as Loading, so the first observer shows the loader before any result arrives.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Loading)

    fun loadSoftwareLicenses() {
        // Work runs on the IO scheduler and results are delivered to the consumers on the main
        // thread. Each call adds one more subscription.
        softwareLicenseRepository.loadLicenses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SoftwareLicensesSuccessConsumer<Any>(this), SoftwareLicensesErrorConsumer<Any>(this))
            .addTo(disposables)
    }

    sealed class ViewState {

        data object Loading : ViewState()

        data class Loaded(val softwareLicenses: List<SoftwareLicense>) : ViewState()
    }

    override fun onCleared() {
        // Disposes a load still in flight, so its consumers are not called after clearing.
        disposables.clear()
    }
}
