package auth.flow

import app.emaildomains.EmailDomainRequest
import io.jallalio.neptune.feature.authentication.model.EmailHint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The e-mail step's domain hint: a near miss of a common domain is corrected, a known or distant one is not. */
class EmailHintSuggesterTest {

    private val suggester = EmailHintSuggester(object : EmailDomainRequest {
        override suspend fun invoke() = listOf("gmail.com", "web.de", "outlook.com")
    })

    @Test
    fun suggestsTheClosestCommonDomain() = runBlocking {
        assertEquals(EmailHint("ada@", "gmail.com"), suggester.suggestHint("ada@gmial.com"))
    }

    @Test
    fun noHintForACommonOrUnrelatedDomainOrWithoutAt() = runBlocking {
        assertNull(suggester.suggestHint("ada@gmail.com"))
        assertNull(suggester.suggestHint("ada@neptune.example"))
        assertNull(suggester.suggestHint("ada"))
    }
}
