/*
 * Shows an IllustrationDialog on a bare AppCompatActivity and presses its negative button. It
 * checks that exactly one NegativeButtonPressed result arrives through the fragment-result API,
 * under the request key given to newInstance.
 */
package app.syreno

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import io.jallalio.neptune.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IllustrationDialogTest {

    @Test
    fun negativeButtonResultIsDeliveredUnderTheRequestKeyOnDismiss() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<IllustrationDialog.DialogResult?>()
        // The listener is bound to the activity's lifecycle, which setup has already resumed, so
        // results are delivered as soon as they are set.
        activity.supportFragmentManager.setFragmentResultListener("ask", activity) { _, bundle ->
            results += IllustrationDialog.getResult(bundle)
        }

        val dialog = IllustrationDialog.newInstance(
            requestKey = "ask",
            imageResId = android.R.drawable.ic_dialog_info,
            titleResId = android.R.string.dialog_alert_title,
            positiveButtonTextResId = android.R.string.ok,
            negativeButtonTextResId = android.R.string.cancel,
        )
        dialog.show(activity.supportFragmentManager, null)
        // Runs the pending show transaction so the dialog's view exists before requireView is
        // called.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<Button>(R.id.negativeButton).performClick()
        // Idles the main looper again so that dismissal and result delivery, which are posted, run
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // Comparing a whole list, rather than a single value, also catches a duplicate delivery.
        assertEquals(listOf(IllustrationDialog.DialogResult.NegativeButtonPressed), results)
    }
}
