package app.sms.receiver

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentTestApp
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The SMS the retriever delivers fills in the verification code (the six digits at the
 * end of its last line).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SmsRetrieverTest {

    @Test
    fun retrievedSmsSubmitsItsCode() {
        val app = ApplicationProvider.getApplicationContext<ComponentTestApp>()
        val source = app.component.smsCodeSource
        // The retriever reports its start on the main thread.
        val started = source.getCodes().test()
        ShadowLooper.idleMainLooper()
        started.assertComplete()
        val codes = source.debouncedCodes.test()

        app.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your Neptune code is\n123456"),
        )
        ShadowLooper.idleMainLooper()

        // The code comes after the 200 ms debounce; under load allow up to a minute.
        val deadline = System.currentTimeMillis() + 60_000
        while (codes.values().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("123456", codes.values().last().value)
    }
}
