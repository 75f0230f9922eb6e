/*
 * Checks SelectPaymentMethodUseCase's verdict on one selected card. The real
 * PaymentMethodsProvider, CardExpiryChecker and PaymentMethodUsabilityChecker are used, over
 * reflection fakes. select wires a loaded state holding one card that is also the selected one,
 * fixes the clock mid-month, and returns the first value the use case emits for the requested
 * usage.
 */
package app.payment4

import app.googlepay.PaymentGateway
import app.paymentmethods2.PaymentMethodsRepository
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod.Usage
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import util.time.ClockProvider

/** Which selected payment method a trip (or tip, or package) may be paid with. */
class SelectPaymentMethodUseCaseTest {

    /**
     * Builds a dynamic proxy for T whose methods answer by method name alone, ignoring arguments.
     * Proxy accepts only interfaces, so T must be one.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun select(card: CardPaymentMethod, usage: Usage): SelectedPaymentMethod {
        val state = MutableStateFlow<PaymentMethods>(PaymentMethods.Loaded(PaymentMethods.Data(listOf(card), card, null, emptySet())))
        val provider = PaymentMethodsProvider(
            fake<PaymentGateway> { if (it == "isAvailable") true else null },
            fake<PaymentMethodsRepository> { if (it == "getClient") state else null },
            Dispatchers.Unconfined,
        )
        // The clock is fixed mid-month, so a card expiring this month and one expiring last month
        // fall on different sides of the expiry check.
        val june2026 = object : ClockProvider {
            override val clock: Clock = Clock.fixed(Instant.parse("2026-06-15T10:00:00Z"), ZoneOffset.UTC)
        }
        val useCase = SelectPaymentMethodUseCase(provider, CardExpiryChecker(june2026), PaymentMethodUsabilityChecker(), Dispatchers.Unconfined)
        // first takes only the initial emission, which is enough because the state is never
        // changed.
        return runBlocking { useCase.observeSelectedPaymentMethod(usage).first() }
    }

    /**
     * Token, card type and digits are fixed; only expiry and usages vary between tests.
     */
    private fun card(expiry: YearMonth, vararg usages: Usage) = CardPaymentMethod("tok", usages.toSet(), CardType.Visa, "42", expiry)

    @Test
    fun aCardStillValidThisMonthPaysForItsUsage() {
        val card = card(YearMonth.of(2026, 6), Usage.ZalroNor)
        // An expiry in the clock's own month still counts as valid.
        assertEquals(SelectedPaymentMethod.Usable(card), select(card, Usage.ZalroNor))
    }

    @Test
    fun anExpiredCardIsRefusedEvenForItsUsage() {
        // An expiry one month before the clock's month is refused, even though the usage matches.
        assertEquals(SelectedPaymentMethod.Error.CardExpired, select(card(YearMonth.of(2026, 5), Usage.ZalroNor), Usage.ZalroNor))
    }

    @Test
    fun aCardNotMeantForTheUsageIsNotUsable() {
        val card = card(YearMonth.of(2027, 1), Usage.Tipping)
        // The expiry is valid, but the card is only for Tipping, so asking for Package returns
        // NotUsable carrying that card.
        assertEquals(SelectedPaymentMethod.Error.NotUsable(card), select(card, Usage.Package))
    }
}
