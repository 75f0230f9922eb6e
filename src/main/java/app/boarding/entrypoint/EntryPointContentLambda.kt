/*
 * Builds the boarding authentication entry point screen for the fragment. invoke either ends in
 * composer.z() or creates three navigation callbacks (up, simple method, NFC method) and passes
 * them to BoardingAuthenticationEntryPoint. Each callback is read back with f() and is rebuilt and
 * stored with D() only when K(fragment) returns true or the slot holds the sentinel j_2.a_2.a.
 * Each of these steps sits between e(1157296644) and H().
 */
package app.boarding.entrypoint

import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint.BoardingAuthenticationEntryPoint
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint.BoardingAuthenticationEntryPointFragment
import kotlin.jvm.internal.Lambda
import app.compose.runtime.j_2
import navigation2.navigateIfCurrentDestination
import util.resources.a_2
import v4.b_2

class EntryPointContentLambda(
    @JvmField val fragment: BoardingAuthenticationEntryPointFragment
) : Lambda<Unit>(2),
    Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // changed and 11 keeps bits 0, 1 and 3, so changed = 2 gives 2 and takes the else branch
        // when composer.s() is true, while changed = 0 gives 0 and always runs the body.
        if (changed and 11 != 2 || !composer.s()) {
            // Each callback is created once and kept until the fragment changes.
            composer.e(1157296644)
            val navigateUpChanged = composer.K(fragment)
            var navigateUp: Any? = composer.f()
            if (navigateUpChanged || navigateUp === j_2.a_2.a) {
                navigateUp = fun() {
                    b_2.a(fragment).t()
                }
                composer.D(navigateUp)
            }
            composer.H()

            composer.e(1157296644)
            val simpleChanged = composer.K(fragment)
            var navigateToSimpleAuthenticationMethod: Any? = composer.f()
            if (simpleChanged || navigateToSimpleAuthenticationMethod === j_2.a_2.a) {
                navigateToSimpleAuthenticationMethod = fun() {
                    fragment.navigateIfCurrentDestination(a_2(R.id.navigate_to_simpleBoardingAuthentication))
                }
                composer.D(navigateToSimpleAuthenticationMethod)
            }
            composer.H()

            // f() returns Any?, so these casts hold only while each slot keeps the function that D
            // stored in it.
            val onNavigateToSimple = navigateToSimpleAuthenticationMethod as Function0<Unit>
            val onNavigateUp = navigateUp as Function0<Unit>

            composer.e(1157296644)
            val nfcChanged = composer.K(fragment)
            var navigateToNfcAuthenticationMethod: Any? = composer.f()
            if (nfcChanged || navigateToNfcAuthenticationMethod === j_2.a_2.a) {
                navigateToNfcAuthenticationMethod = fun() {
                    fragment.navigateIfCurrentDestination(a_2(R.id.navigate_to_dranoVikAuthentication))
                }
                composer.D(navigateToNfcAuthenticationMethod)
            }
            composer.H()

            val onNavigateToNfc = navigateToNfcAuthenticationMethod as Function0<Unit>
            // The call is positional, so the callbacks must stay in the order up, simple, NFC.
            BoardingAuthenticationEntryPoint(
                null, onNavigateUp, onNavigateToSimple, onNavigateToNfc, composer, 0, 1
            )
        } else {
            composer.z()
        }
    }
}
