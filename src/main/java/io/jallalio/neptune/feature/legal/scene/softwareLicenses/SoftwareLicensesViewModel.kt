package io.jallalio.neptune.feature.legal.scene.softwareLicenses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.legal.di.SoftwareLicensesErrorConsumer
import app.legal.di.SoftwareLicensesSuccessConsumer
import app.money.addTo
import licenses.SoftwareLicense
import licenses2.LicenseSource
import io.reactivex.rxjava3.core.DisposableBag
import scheduling.BackgroundSchedulers
import scheduling.MainThreadSchedulers

class SoftwareLicensesViewModel(private val softwareLicenseRepository: LicenseSource) : ViewModel() {

    private val disposables = DisposableBag()

    /**
     * Starts in Loading, so a view that observes before any result shows the loader.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Loading)

    /**
     * Each call adds another subscription without disposing earlier ones. Loading runs on IO, and
     * results are handled on the main thread.
     */
    fun loadSoftwareLicenses() {
        softwareLicenseRepository.loadLicenses()
            .subscribeOn(BackgroundSchedulers.IO)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(SoftwareLicensesSuccessConsumer(this), SoftwareLicensesErrorConsumer(this))
            .addTo(disposables)
    }

    sealed class ViewState {

        data object Loading : ViewState()

        data class Loaded(val softwareLicenses: List<SoftwareLicense>) : ViewState()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
