/*
 * Builds a service class block from uiState: a title and a description, both read with the current
 * Context, and a ServiceClassIllustration. Three refs from scope tie the children together. A
 * barrier task and a chain task over the first two refs are queued on scope.a. Each child gets a
 * constraints object that is rebuilt only when its inputs change. The scope.b value is read before
 * this work and checked after it, and onLayoutChanged runs when it differs. The whole body runs
 * only when the changed bits or composer.s() call for it.
 */
package cx

import android.content.Context
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.u0_2
import compose.e4_2
import io.jallalio.neptune.feature.offer.details.scene.serviceclass.OfferDetailsServiceClassViewModel.ServiceClassUiState
import io.jallalio.neptune.feature.offer.details.scene.serviceclass.ServiceClassDescriptionConstraints
import io.jallalio.neptune.feature.offer.details.scene.serviceclass.ServiceClassIconConstraints
import io.jallalio.neptune.feature.offer.details.scene.serviceclass.ServiceClassIllustration
import io.jallalio.neptune.feature.offer.details.scene.serviceclass.ServiceClassTitleConstraints
import app.compose.runtime.j_2
import q2.d_2
import q2.k_2
import q2.l_2
import q2.o_2
import q2.t_2
import app.theme.LocalTypography
import app.theme.Typography

class ServiceClassContent(
  val scope: t_2,
  val onLayoutChanged: () -> Unit,
  val uiState: ServiceClassUiState,
  val changedFlags: Int,
) : (j_2, Int) -> Unit {

  /**
   * Infix and/xor bind tighter than !=, so the test reads ((changed and 0b1011) xor 0b0010) != 0.
   * For changed = 3 this gives 3 xor 2 = 1, which always recomposes. For changed = 2 it gives 0,
   * which leaves the choice to composer.s().
   */
  override fun invoke(composer: j_2, changed: Int) {
    // Recompose unless the inputs are unchanged and the composer may skip this group
    if (changed and 0b1011 xor 0b0010 != 0 || !composer.s()) {
      // Read before scope.d() and the helper additions below, so the check at the end compares
      // against the value from before all of them.
      val previousHelpersHashCode = scope.b
      scope.d()

      // Cache the references holder on the scope; its refs are created through the scope itself
      var refs = scope.e
      if (refs == null) {
        refs = scope.b_2()
        scope.e = refs
      }

      // The refs are used in this order: ref0 for the title, ref1 for the description and ref2 for
      // the illustration, as the t_2.b calls below show.
      val ref0 = scope.c()
      val ref1 = scope.c()
      val ref2 = scope.c()

      // End barrier behind title and description
      val barrierElements = arrayOf(ref0, ref1)
      val barrierMargin = 0f
      // The id counter scope.d is read and then advanced for each helper. If it starts at 5, the
      // barrier takes 5 and the chain takes 6.
      val barrierId = scope.d
      scope.d = barrierId + 1
      val tasks = scope.a
      tasks.add(l_2(barrierId, barrierMargin, barrierElements))
      // The literal 13 here, and 17 for the chain, is passed to scope.a before the element hashes
      // and the margin or style hash.
      scope.a(13)
      for (element in barrierElements) {
        scope.a(element.hashCode())
      }
      scope.a(barrierMargin.hashCode())
      // Uses the same barrierId as the l_2 task queued above.
      val barrier = k_2.b_2(barrierId, 0)

      // Vertical chain of title and description
      val chainElements = arrayOf(ref0, ref1)
      val chainStyle = d_2.c
      val chainId = scope.d
      scope.d = chainId + 1
      tasks.add(o_2(chainId, chainElements, chainStyle))
      scope.a(17)
      for (element in chainElements) {
        scope.a(element.hashCode())
      }
      scope.a(chainStyle.hashCode())

      val localContext = u0_2.b_5
      val context = composer.J(localContext) as Context
      val serviceClassTitle = uiState.getTitle(context)
      val modifier = e_2.a_2.c

      composer.e(511388516)
      // Using or rather than || makes both composer.K calls run every time, even when the first is
      // true. The title constraints depend on ref1 and the barrier.
      val titleConstraintsChanged = composer.K(ref1) or composer.K(barrier)
      var titleConstraints = composer.f()
      val empty = j_2.a_2.a
      // Rebuilt when an input changed or when the stored value from composer.f() is still empty;
      // otherwise the stored object is reused.
      if (titleConstraintsChanged || titleConstraints === empty) {
        titleConstraints = ServiceClassTitleConstraints(ref1, barrier)
        composer.D(titleConstraints)
      }
      composer.H()
      // The base modifier e_2.a_2.c is shared by all three children; what differs per child is the
      // ref and the constraints object.
      val layoutConstraintViewPgSpeachModifier = t_2.b(modifier, ref0, titleConstraints as Function1<*, *>)
      val typographyTitleM = (composer.J(LocalTypography) as Typography).titleMStrong
      e4_2.b(
        serviceClassTitle, layoutConstraintViewPgSpeachModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, typographyTitleM, composer, 0, 0, 65532,
      )

      val serviceClassDescription = uiState.getDescription(composer.J(localContext) as Context)
      val descriptionPaddingModifier = androidx.compose.foundation.layout.e_2.j(modifier, 0f, 4f, 0f, 0f, 13)
      composer.e(511388516)
      // This mirrors the title. The description constraints reference ref0 and the barrier, while
      // the title's reference ref1, so each text depends on the other.
      val descriptionConstraintsChanged = composer.K(barrier) or composer.K(ref0)
      var descriptionConstraints = composer.f()
      if (descriptionConstraintsChanged || descriptionConstraints === empty) {
        descriptionConstraints = ServiceClassDescriptionConstraints(ref0, barrier)
        composer.D(descriptionConstraints)
      }
      composer.H()
      e4_2.b(
        serviceClassDescription,
        t_2.b(descriptionPaddingModifier, ref1, descriptionConstraints as Function1<*, *>),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        (composer.J(LocalTypography) as Typography).bodySNormal, composer, 0, 0, 65532,
      )

      val iconPaddingModifier = androidx.compose.foundation.layout.e_2.j(modifier, 16f, 0f, 0f, 0f, 14)
      composer.e(1157296644)
      // The illustration constraints depend only on the barrier, so only one change check is made.
      val iconConstraintsChanged = composer.K(barrier)
      var iconConstraints = composer.f()
      if (iconConstraintsChanged || iconConstraints === empty) {
        iconConstraints = ServiceClassIconConstraints(barrier)
        composer.D(iconConstraints)
      }
      composer.H()
      ServiceClassIllustration(
        t_2.b(iconPaddingModifier, ref2, iconConstraints as Function1<*, *>),
        uiState,
        composer,
        changedFlags shl 3 and 0x70,
        0,
      )

      // onLayoutChanged runs only when the work above left scope.b different from the value read
      // at the start.
      if (scope.b != previousHelpersHashCode) {
        onLayoutChanged()
      }
    } else {
      // Reached only when the masked bits equal 0b0010 and composer.s() returns true, so none of
      // the layout work above runs.
      composer.z()
    }
  }
}
