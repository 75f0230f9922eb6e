/*
 * Handles the result of fetching the pre-cached service area bytes and feeds it back into the
 * debug view model. On success it clears the loading state that RefreshDebugConsumer sets and
 * writes two files: the raw bytes and a pretty-printed readable form. It turns both files into
 * content URIs through a FileProvider and publishes a share event labelled with the system
 * environment and an ISO timestamp. On error it only calls the model's load error handling.
 */
package servicearea.debug.ui

import android.net.Uri
import androidx.core.content.FileProvider
import app.animation.getExternalFilesDirOrNull
import app.util3.DateFormatting.formatIso
import app.util.event.Event
import app.util.prettyPrint
import io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugViewModel
import kotlinx.coroutines.flow.update
import service.area.GetServiceAreasBytesResult
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.Date

class PreCacheResultConsumer(
    private val model: ServiceAreaDebugViewModel,
) : Consumer<GetServiceAreasBytesResult> {
    override fun accept(result: GetServiceAreasBytesResult) {
        when (result) {
            is GetServiceAreasBytesResult.Success -> {
                // The button is reset before any file is written, so it is already enabled and not
                // loading even if a later write or URI lookup throws.
                model.updateViewState(
                    model.viewState.value.copy(
                        downloadSamDataButton = ServiceAreaDebugViewModel.DownloadSamDataButton(
                            isEnabled = true,
                            isLoading = false,
                        ),
                    ),
                )

                // The environment name and the time are read when the result arrives, so they
                // label the shared data with the state at that moment.
                val systemEnvironment = model.versionConfig.systemEnvironment.toString()

                val timestamp = formatIso(Date())

                // Both files are written to the "ServiceAreas" directory and shared through the file provider
                val filesToShare = arrayOf<Uri>(
                    File(
                        model.application.getExternalFilesDirOrNull("ServiceAreas"),
                        "service_area_pre_cached_result.bin",
                    ).run {
                        // writeBytes truncates an existing file, so each success replaces the
                        // previous export of the same name instead of appending to it.
                        writeBytes(result.serviceAreasBytes)
                        // The authority string must match a FileProvider declared for the app,
                        // otherwise getUriForFile throws and no event is published.
                        FileProvider.getUriForFile(
                            model.application,
                            model.application.packageName + ".shared.service.area.fileProvider",
                            this,
                        )
                    },
                    File(
                        model.application.getExternalFilesDirOrNull("ServiceAreas"),
                        "service_area_pre_cached_result_readable.txt",
                    ).run {
                        // The readable text goes to a separate file, so the share holds both the
                        // binary payload and a human-readable copy.
                        writeText(result.serviceAreasReadable.prettyPrint())
                        FileProvider.getUriForFile(
                            model.application,
                            model.application.packageName + ".shared.service.area.fileProvider",
                            this,
                        )
                    },
                )

                // The two file names differ, so the set built from the array always holds two
                // URIs.
                val event = Event<ServiceAreaDebugViewModel.SamDataEvent>(
                    ServiceAreaDebugViewModel.SamDataEvent.ShareSamData(
                        systemEnvironmentString = systemEnvironment,
                        dateString = timestamp,
                        samFileUris = setOf(*filesToShare),
                    ),
                )
                // update with a lambda that ignores its input simply replaces whatever event was
                // pending with this one.
                model.eventState.update { event }
            }

            is GetServiceAreasBytesResult.Error -> {
                // The error case carries no exception here, so null is passed.
                model.handleLoadError(e = null)
            }
        }
    }
}
