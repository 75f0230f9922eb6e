package app.debug.emodialogs

import android.os.Bundle
import androidx.fragment.app.p0_2
import io.jallalio.neptune.core.design.components.dialog.SyreNoDialog

class InputDialogResultListener(val onResult: SyreNoDialogDemoResultHandler) :
    p0_2 {
    /**
     * The request key is unused. Only the bundle's result, possibly null, reaches onResult.
     */
    override fun c(bundle: Bundle, requestKey: String) {
        val result: SyreNoDialog.Result? =
            SyreNoDialog.Companion.getResult(bundle)
        onResult(result)
    }
}
