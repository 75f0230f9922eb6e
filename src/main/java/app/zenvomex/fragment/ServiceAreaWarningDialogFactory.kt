/*
 * Builds a new warning dialog on each call, with the fixed tag TAG_SERVICE_AREA_WARNING_DIALOG and
 * the title, description, confirm and cancel string resources.
 */
package app.zenvomex.fragment

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

object ServiceAreaWarningDialogFactory : () -> EmoDialogFragment {

    override fun invoke() = EmoDialogFragment.newInstance(
        "TAG_SERVICE_AREA_WARNING_DIALOG",
        R.string.zenvoMex_applicableServiceAreaDialog_title,
        R.string.zenvoMex_applicableServiceAreaDialog_description,
        R.string.zenvoMex_applicableServiceAreaDialog_confirmButton,
        R.string.zenvoMex_applicableServiceAreaDialog_cancelButton,
    )
}
