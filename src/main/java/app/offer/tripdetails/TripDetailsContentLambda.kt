/*
 * Emits the trip details layout: two markers, two paths and a timeline, plus label, value and
 * detail texts for way to pickup, pickup, delivery and way to destination. Each element is placed
 * through a constraints object. invoke either skips or takes twenty references from scope in a
 * fixed order, registers one helper over all eight labels and values, and then emits each element
 * in turn. Every element repeats the same steps: check its keys with composer.K, rebuild its
 * constraints when a key changed or the stored value equals j_2.a_2.a, then tie it to its
 * reference with t_2.b. When scope.b differs from its value on entry, onChanged runs at the end.
 */
package app.offer.tripdetails

import android.content.Context

import androidx.compose.ui.platform.u0_2

import app.loading.ColoredSpacerKt

import compose.e4_2

import io.jallalio.neptune.R
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.AlignedBarrierConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.AlignedEndConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.AlignedSpacerConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.BarrierEdgeConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.ChainedEdgeConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.ContentDescriptionSemantics
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.ContentDescriptionSemanticsAlt
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.DeliveryDetailConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.DeliveryDividerConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.EndMarginAltConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.EndMarginConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.EndMarginThirdConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.OfferDetailsTripDetailsViewModel
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.OptionalLabelAltConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.OptionalLabelConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.RowLayoutRegion
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.StartMarginAltConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.StartMarginConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.SwappedBarrierConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.TestTagSemantics
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.TripDetailsEndConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.TripDetailsKt
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.TripDetailsTopConstraints
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.WayToDestinationSemantics
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.WayToDestinationValueConstraints

import kotlin.jvm.internal.Lambda

import app.compose.runtime.g0_2
import app.compose.runtime.j_2

import q2.k_2
import q2.m_2
import q2.t_2

import theme.AppColors
import theme.AppTypography
import app.theme.ThemeKt
import theme.ThemeLocals

import w1.o_2

import app.compose.k2_2

/**
 * Two-argument lambda that keeps the layout scope, the trip details content and a callback as
 * properties. invoke receives the composer as p1 and an Int of changed flags as p2, and casts both
 * from Any?.
 */
class TripDetailsContentLambda(
    val scope: t_2,
    changed: Int,
    val onChanged: () -> Unit,
    val viewModel: OfferDetailsTripDetailsViewModel.TripDetailsContent,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * p1 must be a j_2 and p2 a Number, or the casts throw ClassCastException. The method returns
     * Unit, so all of its output goes through the composer calls below.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j_2
        // Skip when the changed flags report nothing new and the composer may skip
        if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && composer.s()) {
            // Worked example: p2 = 2 gives (2 and 0xb) xor 2 = 0, so this path runs when
            // composer.s() is true. p2 = 3 gives 1, so the body runs and s() is never called,
            // because && stops early.
            composer.z()
        } else {
            // The local copy shadows the property, and every scope call below goes through this
            // same instance.
            val scope = this.scope
            // Snapshot taken before scope.d() and the helper registration. It is compared with
            // scope.b after the last element to decide whether onChanged runs.
            val hashBefore = scope.b
            scope.d()
            // scope.e is filled from scope.b_2() only while it is null, so a value already present
            // is kept.
            if (scope.e == null) {
                scope.e = scope.b_2()
            }
            // Each name binds to the result of one scope.c() call in call order. Moving, adding or
            // removing one of these lines shifts which result every later name receives.
            val wayToPickupMarker = scope.c()
            val wayToPickupPath = scope.c()
            val timeline = scope.c()
            val wayToDestinationPath = scope.c()
            val wayToDestinationMarker = scope.c()
            // Same null check before the second group; it does nothing when the first check or
            // earlier code already set scope.e.
            if (scope.e == null) {
                scope.e = scope.b_2()
            }
            // Fifteen text, divider and spacer references. With the five above, twenty references
            // are taken on every pass that does not skip.
            val wayToPickupLabel = scope.c()
            val wayToPickupValue = scope.c()
            val pickupDivider = scope.c()
            val pickupLabel = scope.c()
            val pickupSpacer = scope.c()
            val pickupValue = scope.c()
            val pickupDetail = scope.c()
            val deliveryDivider = scope.c()
            val deliveryLabel = scope.c()
            val deliverySpacer = scope.c()
            val deliveryValue = scope.c()
            val deliveryDetail = scope.c()
            val wayToDestinationDivider = scope.c()
            val wayToDestinationLabel = scope.c()
            val wayToDestinationValue = scope.c()

            // End barrier behind all labels and values
            val barrierElements = arrayOf(
                    wayToPickupLabel,
                    wayToPickupValue,
                    pickupLabel,
                    pickupValue,
                    deliveryLabel,
                    deliveryValue,
                    wayToDestinationLabel,
                    wayToDestinationValue,
            )
            // margin is 0f, and 0f.hashCode() is 0 (the bit pattern of +0.0f), so the last value
            // fed to scope.a(Int) below is 0.
            val margin = 0f
            // Takes the current counter as this helper's id and advances the counter by one, so
            // the next helper registered in this scope gets helperId + 1.
            val helperId = scope.d
            scope.d = helperId + 1
            // Registers the helper in scope.a with its id, the margin and all eight label and
            // value references.
            scope.a.add(m_2(helperId, margin, barrierElements))
            // Feeds 10, then the hash of each of the eight elements in array order, then the
            // margin's hash, into scope.a(Int). Reordering or changing barrierElements changes
            // this sequence.
            scope.a(10)
            for (element in barrierElements) {
                scope.a(element.hashCode())
            }
            scope.a(margin.hashCode())
            // Built from the same helperId with 0. It goes into every element constraint below
            // except the two spacers, so each of those steps lists it as a key.
            val labelsEnd = k_2.b_2(helperId, 0)

            // Read from the theme colors on each pass. The destination marker reads iconColor
            // again on its own.
            val wayToPickupMarkerColor = ThemeKt.getColors(composer).iconColor
            // Shared base modifier. Only the three dividers and the two spacers start from derived
            // modifiers instead.
            val modifier = androidx.compose.ui.e_2.a_2.c
            // composer.e and composer.H bracket each constraints step. In this file 511388516
            // precedes every two-key check, 1618982084 every three-key check, 1157296644 every
            // one-key check and -568225417 both array loops.
            composer.e(511388516)
            // Boolean or is an infix call, not ||, so composer.K runs for both keys even when the
            // first returns true. Every K call therefore happens on each pass.
            val wayToPickupMarkerChanged = composer.K(wayToPickupLabel) or composer.K(labelsEnd)
            // When no key changed and this value is not j_2.a_2.a, the object returned here is
            // used as is.
            var wayToPickupMarkerConstraints = composer.f()
            // Reused as the comparison value for every constraints and semantics step below.
            val emptyElement = j_2.a_2.a
            if (wayToPickupMarkerChanged || wayToPickupMarkerConstraints == emptyElement) {
                // Built from the way-to-pickup label and labelsEnd only.
                wayToPickupMarkerConstraints = RowLayoutRegion(wayToPickupLabel, labelsEnd)
                // Only a newly built object is passed to composer.D; the reused path never calls
                // D.
                composer.D(wayToPickupMarkerConstraints)
            }
            composer.H()
            // Passes the base modifier bound to wayToPickupMarker through t_2.b, together with the
            // icon color, and 0, 0 as the last two arguments.
            TripDetailsKt.TripDetailsBackground(
                    t_2.b(modifier, wayToPickupMarker, wayToPickupMarkerConstraints as (Any?) -> Unit),
                    wayToPickupMarkerColor,
                    composer,
                    0,
                    0
            )

            composer.e(1618982084)
            val wayToPickupPathChanged = composer.K(timeline) or composer.K(labelsEnd) or composer.K(wayToPickupMarker)
            var wayToPickupPathConstraints = composer.f()
            if (wayToPickupPathChanged || wayToPickupPathConstraints == emptyElement) {
                // The pickup path's constraints reference the timeline, labelsEnd and its own
                // marker.
                wayToPickupPathConstraints = ContentDescriptionSemanticsAlt(timeline, labelsEnd, wayToPickupMarker)
                composer.D(wayToPickupPathConstraints)
            }
            composer.H()
            // The pickup path passes a fixed count of 4 with 48, while the destination path below
            // passes dotCount from the view model with 0.
            TripDetailsKt.TripDetailsRow(
                    t_2.b(modifier, wayToPickupPath, wayToPickupPathConstraints as (Any?) -> Unit),
                    4,
                    composer,
                    48,
                    0
            )

            composer.e(1618982084)
            val timelineChanged = composer.K(deliverySpacer) or composer.K(labelsEnd) or composer.K(pickupSpacer)
            var timelineConstraints = composer.f()
            if (timelineChanged || timelineConstraints == emptyElement) {
                // The timeline references both spacers, and each spacer's constraints depend only
                // on its own label, so the timeline's inputs come from the pickup and delivery
                // labels.
                timelineConstraints = AlignedSpacerConstraints(deliverySpacer, labelsEnd, pickupSpacer)
                composer.D(timelineConstraints)
            }
            composer.H()
            // The constrained modifier is wrapped by c_2.b with the theme lineColor and e0.g_2.a
            // before k2_2.a. The same k2_2.a emits the two spacers below without that wrapper.
            k2_2.a(
                    androidx.compose.foundation.c_2.b(
                            t_2.b(modifier, timeline, timelineConstraints as (Any?) -> Unit),
                            ThemeKt.getColors(composer).lineColor,
                            e0.g_2.a
                    ),
                    composer,
                    0
            )

            val viewModel = this.viewModel
            // Read on each pass that does not skip, and handed straight to TripDetailsRow as its
            // count.
            val dotCount = viewModel.dotCount()
            composer.e(1618982084)
            val wayToDestinationPathChanged = composer.K(wayToDestinationMarker) or composer.K(labelsEnd) or composer.K(timeline)
            var wayToDestinationPathConstraints = composer.f()
            if (wayToDestinationPathChanged || wayToDestinationPathConstraints == emptyElement) {
                // Takes the destination marker, labelsEnd and the timeline, like the pickup path,
                // which takes the timeline and its own marker.
                wayToDestinationPathConstraints = StartMarginAltConstraints(wayToDestinationMarker, labelsEnd, timeline)
                composer.D(wayToDestinationPathConstraints)
            }
            composer.H()
            TripDetailsKt.TripDetailsRow(
                    t_2.b(modifier, wayToDestinationPath, wayToDestinationPathConstraints as (Any?) -> Unit),
                    dotCount,
                    composer,
                    0,
                    0
            )

            val wayToDestinationMarkerColor = ThemeKt.getColors(composer).iconColor
            composer.e(511388516)
            val wayToDestinationMarkerChanged = composer.K(wayToDestinationLabel) or composer.K(labelsEnd)
            var wayToDestinationMarkerConstraints = composer.f()
            if (wayToDestinationMarkerChanged || wayToDestinationMarkerConstraints == emptyElement) {
                // Built from the way-to-destination label and labelsEnd, in the same way as the
                // pickup marker with its label.
                wayToDestinationMarkerConstraints = TripDetailsTopConstraints(wayToDestinationLabel, labelsEnd)
                composer.D(wayToDestinationMarkerConstraints)
            }
            composer.H()
            TripDetailsKt.TripDetailsBackground(
                    t_2.b(modifier, wayToDestinationMarker, wayToDestinationMarkerConstraints as (Any?) -> Unit),
                    wayToDestinationMarkerColor,
                    composer,
                    0,
                    0
            )

            // The title comes from a string resource. The matching value and description come from
            // the view model and need a Context.
            val wayToPickupTitle = v1.f_2.a(R.string.offerDetails_tripDetails_wayToPickup_label, composer)
            composer.e(511388516)
            val wayToPickupLabelChanged = composer.K(wayToPickupValue) or composer.K(labelsEnd)
            var wayToPickupLabelConstraints = composer.f()
            if (wayToPickupLabelChanged || wayToPickupLabelConstraints == emptyElement) {
                // The label references the value after it, and that value's constraints reference
                // this label back, so each pair is linked in both directions.
                wayToPickupLabelConstraints = TripDetailsEndConstraints(wayToPickupValue, labelsEnd)
                composer.D(wayToPickupLabelConstraints)
            }
            composer.H()
            val wayToPickupLabelModifier = t_2.b(
                    modifier,
                    wayToPickupLabel,
                    wayToPickupLabelConstraints as (Any?) -> Unit
            )
            val wayToPickupLabelStyle = ThemeKt.getTypography(composer).labelStyle
            // The last argument 65532 goes with every text call that leaves the third slot at 0L.
            // The two detail texts pass a color there and use 65528, which is 4 less.
            e4_2.b(
                    wayToPickupTitle,
                    wayToPickupLabelModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    wayToPickupLabelStyle,
                    composer,
                    0,
                    0,
                    65532,
            )
            // Key for composer.J. Each view model read below casts the result to Context, and a
            // non-Context result throws ClassCastException.
            val localContext = u0_2.b_5
            // Description and text each make their own composer.J call, and both run on every pass
            // that does not skip.
            val wayToPickupDescription = viewModel.wayToPickupContentDescription(composer.J(localContext) as Context)
            val wayToPickupText = viewModel.wayToPickupText(composer.J(localContext) as Context)
            composer.e(1618982084)
            val wayToPickupValueChanged = composer.K(pickupDivider) or composer.K(labelsEnd) or composer.K(wayToPickupLabel)
            var wayToPickupValueConstraints = composer.f()
            if (wayToPickupValueChanged || wayToPickupValueConstraints == emptyElement) {
                // The value sits in the chain between wayToPickupLabel before it and pickupDivider
                // after it.
                wayToPickupValueConstraints = EndMarginThirdConstraints(pickupDivider, labelsEnd, wayToPickupLabel)
                composer.D(wayToPickupValueConstraints)
            }
            composer.H()
            val wayToPickupValueModifier = t_2.b(
                    modifier,
                    wayToPickupValue,
                    wayToPickupValueConstraints as (Any?) -> Unit
            )
            composer.e(1157296644)
            val wayToPickupSemanticsChanged = composer.K(wayToPickupDescription)
            var wayToPickupSemantics = composer.f()
            if (wayToPickupSemanticsChanged || wayToPickupSemantics == emptyElement) {
                // Depends only on the description string. A new description rebuilds it, while
                // layout changes leave it untouched.
                wayToPickupSemantics = TestTagSemantics(wayToPickupDescription)
                composer.D(wayToPickupSemantics)
            }
            composer.H()
            // o_2.b wraps the already constrained modifier with false and the semantics lambda.
            // The pickup and way-to-destination values use the same wrapping; the delivery value
            // has none.
            e4_2.b(
                    wayToPickupText,
                    o_2.b(wayToPickupValueModifier, false, wayToPickupSemantics as (Any?) -> Unit),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ThemeKt.getTypography(composer).bodyStyle,
                    composer,
                    0,
                    0,
                    65532,
            )
            // Used by all three divider modifiers, so changing it affects every divider.
            val dividerTopPadding = 16f
            // 16f goes in the second of the four float slots, with 13 as the last argument. The
            // same call shape repeats for the delivery and way-to-destination dividers.
            val pickupDividerModifier = androidx.compose.foundation.layout.e_2.j(
                    modifier,
                    0.0f,
                    dividerTopPadding,
                    0.0f,
                    0.0f,
                    13,
            )
            composer.e(1618982084)
            val pickupDividerChanged = composer.K(pickupLabel) or composer.K(labelsEnd) or composer.K(wayToPickupValue)
            var pickupDividerConstraints = composer.f()
            if (pickupDividerChanged || pickupDividerConstraints == emptyElement) {
                // The divider is chained between wayToPickupValue before it and pickupLabel after
                // it.
                pickupDividerConstraints = ChainedEdgeConstraints(pickupLabel, labelsEnd, wayToPickupValue)
                composer.D(pickupDividerConstraints)
            }
            composer.H()
            // Receives the padded modifier, then 0L, 0f, 0f, and 14 as the last argument. The
            // other two dividers pass the same values.
            ColoredSpacerKt.ColoredSpacer(
                    t_2.b(pickupDividerModifier, pickupDivider, pickupDividerConstraints as (Any?) -> Unit),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14,
            )
            val pickupTitle = v1.f_2.a(R.string.offerDetails_tripDetails_pickup_label, composer)
            composer.e(1618982084)
            val pickupLabelChanged = composer.K(pickupValue) or composer.K(labelsEnd) or composer.K(pickupDivider)
            var pickupLabelConstraints = composer.f()
            if (pickupLabelChanged || pickupLabelConstraints == emptyElement) {
                // The pickup label references pickupValue after it and pickupDivider before it.
                pickupLabelConstraints = StartMarginConstraints(pickupValue, labelsEnd, pickupDivider)
                composer.D(pickupLabelConstraints)
            }
            composer.H()
            e4_2.b(
                    pickupTitle,
                    t_2.b(modifier, pickupLabel, pickupLabelConstraints as (Any?) -> Unit),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ThemeKt.getTypography(composer).labelStyle,
                    composer,
                    0,
                    0,
                    65532,
            )
            // Shared by both spacer modifiers built with f_2.l.
            val spacerSize = 1f
            val pickupSpacerModifier = androidx.compose.foundation.layout.f_2.l(
                    modifier,
                    spacerSize,
            )
            composer.e(1157296644)
            val pickupSpacerChanged = composer.K(pickupLabel)
            var pickupSpacerConstraints = composer.f()
            if (pickupSpacerChanged || pickupSpacerConstraints == emptyElement) {
                // Unlike the text and divider steps, the spacer's constraints do not take
                // labelsEnd; the pickup label is their only input.
                pickupSpacerConstraints = BarrierEdgeConstraints(pickupLabel)
                composer.D(pickupSpacerConstraints)
            }
            composer.H()
            k2_2.a(
                    t_2.b(pickupSpacerModifier, pickupSpacer, pickupSpacerConstraints as (Any?) -> Unit),
                    composer,
                    0,
            )
            val pickupDescription = viewModel.pickupContentDescription(composer.J(localContext) as Context)
            val pickupText = viewModel.pickupText(composer.J(localContext) as Context)
            composer.e(1618982084)
            val pickupValueChanged = composer.K(pickupDetail) or composer.K(labelsEnd) or composer.K(pickupLabel)
            var pickupValueConstraints = composer.f()
            if (pickupValueChanged || pickupValueConstraints == emptyElement) {
                // The pickup value is chained between pickupLabel before it and pickupDetail after
                // it.
                pickupValueConstraints = EndMarginConstraints(pickupDetail, labelsEnd, pickupLabel)
                composer.D(pickupValueConstraints)
            }
            composer.H()
            val pickupValueModifier = t_2.b(modifier, pickupValue, pickupValueConstraints as (Any?) -> Unit)
            composer.e(1157296644)
            val pickupSemanticsChanged = composer.K(pickupDescription)
            var pickupSemantics = composer.f()
            if (pickupSemanticsChanged || pickupSemantics == emptyElement) {
                // Rebuilt only when pickupDescription changes.
                pickupSemantics = ContentDescriptionSemantics(pickupDescription)
                composer.D(pickupSemantics)
            }
            composer.H()
            e4_2.b(
                    pickupText,
                    o_2.b(pickupValueModifier, false, pickupSemantics as (Any?) -> Unit),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ThemeKt.getTypography(composer).bodyStyle,
                    composer,
                    0,
                    0,
                    65532,
            )
            // Read before its constraints are built, because the text is both a key and an
            // argument of OptionalLabelConstraints.
            val pickupDetailText = viewModel.pickupDetailText(composer.J(localContext) as Context)
            // Four keys, one more than the other text steps: the detail text itself is a key, so a
            // different string also rebuilds the constraints.
            val pickupDetailKeys = arrayOf<Any?>(deliveryDivider, labelsEnd, pickupValue, pickupDetailText)
            composer.e(-568225417)
            var pickupDetailChanged = false
            // The loop ors every key into the flag without stopping early, so composer.K runs for
            // all four keys in array order. Example: if only the text changed, the flag becomes
            // true at the last key.
            for (key in pickupDetailKeys) {
                pickupDetailChanged = pickupDetailChanged or composer.K(key)
            }
            var pickupDetailConstraints = composer.f()
            if (pickupDetailChanged || pickupDetailConstraints == emptyElement) {
                pickupDetailConstraints = OptionalLabelConstraints(deliveryDivider, labelsEnd, pickupValue, pickupDetailText)
                composer.D(pickupDetailConstraints)
            }
            composer.H()
            val pickupDetailModifier = t_2.b(modifier, pickupDetail, pickupDetailConstraints as (Any?) -> Unit)
            val pickupCompositionKey = g0_2.a_6
            // From here on, typography is read through composer.J(ThemeLocals.LocalTypography) and
            // cast to AppTypography, instead of through ThemeKt.getTypography.
            val typographyLocal = ThemeLocals.LocalTypography
            val pickupDetailStyle = (composer.J(typographyLocal) as AppTypography).bodyStyle
            // Passes secondaryTextColor in the third slot, read through
            // composer.J(ThemeLocals.LocalColors), and ends with 65528.
            e4_2.b(
                    pickupDetailText,
                    pickupDetailModifier,
                    (composer.J(ThemeLocals.LocalColors) as AppColors).secondaryTextColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    pickupDetailStyle,
                    composer,
                    0,
                    0,
                    65528,
            )
            val deliveryDividerModifier = androidx.compose.foundation.layout.e_2.j(
                    modifier,
                    0.0f,
                    dividerTopPadding,
                    0.0f,
                    0.0f,
                    13,
            )
            composer.e(1618982084)
            val deliveryDividerChanged = composer.K(deliveryLabel) or composer.K(labelsEnd) or composer.K(pickupDetail)
            var deliveryDividerConstraints = composer.f()
            if (deliveryDividerChanged || deliveryDividerConstraints == emptyElement) {
                // The delivery divider is chained between pickupDetail before it and deliveryLabel
                // after it.
                deliveryDividerConstraints = DeliveryDividerConstraints(deliveryLabel, labelsEnd, pickupDetail)
                composer.D(deliveryDividerConstraints)
            }
            composer.H()

            ColoredSpacerKt.ColoredSpacer(
                    t_2.b(deliveryDividerModifier, deliveryDivider, deliveryDividerConstraints as (Any?) -> Unit),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14,
            )

            val deliveryTitle = v1.f_2.a(R.string.offerDetails_tripDetails_delivery_label, composer)
            composer.e(1618982084)
            val deliveryLabelChanged = composer.K(deliveryValue) or composer.K(labelsEnd) or composer.K(deliveryDivider)
            var deliveryLabelConstraints = composer.f()
            if (deliveryLabelChanged || deliveryLabelConstraints == emptyElement) {
                // The delivery label references deliveryValue after it and deliveryDivider before
                // it.
                deliveryLabelConstraints = OptionalLabelAltConstraints(deliveryValue, labelsEnd, deliveryDivider)
                composer.D(deliveryLabelConstraints)
            }
            composer.H()
            e4_2.b(
                    deliveryTitle,
                    t_2.b(modifier, deliveryLabel, deliveryLabelConstraints as (Any?) -> Unit),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.J(typographyLocal) as AppTypography).labelStyle,
                    composer,
                    0,
                    0,
                    65532,
            )
            val deliverySpacerModifier = androidx.compose.foundation.layout.f_2.l(
                    modifier,
                    spacerSize,
            )
            composer.e(1157296644)
            val deliverySpacerChanged = composer.K(deliveryLabel)
            var deliverySpacerConstraints = composer.f()
            if (deliverySpacerChanged || deliverySpacerConstraints == emptyElement) {
                // Built only from the delivery label; like the pickup spacer, it does not take
                // labelsEnd.
                deliverySpacerConstraints = AlignedEndConstraints(deliveryLabel)
                composer.D(deliverySpacerConstraints)
            }
            composer.H()
            k2_2.a(
                    t_2.b(deliverySpacerModifier, deliverySpacer, deliverySpacerConstraints as (Any?) -> Unit),
                    composer,
                    0,
            )
            // The delivery value reads only a text. It has no content description and therefore no
            // o_2.b wrapper.
            val deliveryText = viewModel.deliveryText(composer.J(localContext) as Context)
            composer.e(1618982084)
            val deliveryValueChanged = composer.K(deliveryDetail) or composer.K(labelsEnd) or composer.K(deliveryLabel)
            var deliveryValueConstraints = composer.f()
            if (deliveryValueChanged || deliveryValueConstraints == emptyElement) {
                // The delivery value is chained between deliveryLabel before it and deliveryDetail
                // after it.
                deliveryValueConstraints = AlignedBarrierConstraints(deliveryDetail, labelsEnd, deliveryLabel)
                composer.D(deliveryValueConstraints)
            }
            composer.H()
            e4_2.b(
                    deliveryText,
                    t_2.b(modifier, deliveryValue, deliveryValueConstraints as (Any?) -> Unit),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.J(typographyLocal) as AppTypography).bodyStyle,
                    composer,
                    0,
                    0,
                    65532,
            )
            val deliveryDetailText = viewModel.deliveryDetailText(composer.J(localContext) as Context)
            // Same four-key pattern as the pickup detail, with wayToDestinationDivider as the next
            // element and deliveryDetailText as a key.
            val deliveryDetailKeys = arrayOf<Any?>(wayToDestinationDivider, labelsEnd, deliveryValue, deliveryDetailText)
            composer.e(-568225417)
            var deliveryDetailChanged = false
            for (key in deliveryDetailKeys) {
                deliveryDetailChanged = deliveryDetailChanged or composer.K(key)
            }
            var deliveryDetailConstraints = composer.f()
            if (deliveryDetailChanged || deliveryDetailConstraints == emptyElement) {
                deliveryDetailConstraints = DeliveryDetailConstraints(
                        wayToDestinationDivider,
                        labelsEnd,
                        deliveryValue,
                        deliveryDetailText
                )
                composer.D(deliveryDetailConstraints)
            }
            composer.H()
            val deliveryDetailModifier = t_2.b(modifier, deliveryDetail, deliveryDetailConstraints as (Any?) -> Unit)
            val deliveryCompositionKey = g0_2.a_6
            // Refers to the same ThemeLocals.LocalTypography as typographyLocal, so the two names
            // can be swapped without changing the result.
            val destinationTypographyLocal = ThemeLocals.LocalTypography
            val deliveryDetailStyle = (composer.J(destinationTypographyLocal) as AppTypography).bodyStyle
            e4_2.b(
                    deliveryDetailText,
                    deliveryDetailModifier,
                    (composer.J(ThemeLocals.LocalColors) as AppColors).secondaryTextColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    deliveryDetailStyle,
                    composer,
                    0,
                    0,
                    65528,
            )
            val wayToDestinationDividerModifier = androidx.compose.foundation.layout.e_2.j(
                    modifier,
                    0.0f,
                    dividerTopPadding,
                    0.0f,
                    0.0f,
                    13,
            )
            composer.e(1618982084)
            val wayToDestinationDividerChanged = composer.K(wayToDestinationLabel) or composer.K(labelsEnd) or composer.K(deliveryDetail)
            var wayToDestinationDividerConstraints = composer.f()
            if (wayToDestinationDividerChanged || wayToDestinationDividerConstraints == emptyElement) {
                // The last divider is chained between deliveryDetail before it and
                // wayToDestinationLabel after it.
                wayToDestinationDividerConstraints = EndMarginAltConstraints(
                        wayToDestinationLabel,
                        labelsEnd,
                        deliveryDetail
                )
                composer.D(wayToDestinationDividerConstraints)
            }
            composer.H()
            ColoredSpacerKt.ColoredSpacer(
                    t_2.b(
                            wayToDestinationDividerModifier,
                            wayToDestinationDivider,
                            wayToDestinationDividerConstraints as (Any?) -> Unit
                    ),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14,
            )
            val wayToDestinationTitle = v1.f_2.a(R.string.offerDetails_tripDetails_wayToDestination_label, composer)
            composer.e(1618982084)
            val wayToDestinationLabelChanged = composer.K(wayToDestinationValue) or composer.K(labelsEnd) or composer.K(wayToDestinationDivider)
            var wayToDestinationLabelConstraints = composer.f()
            if (wayToDestinationLabelChanged || wayToDestinationLabelConstraints == emptyElement) {
                // The label references wayToDestinationValue after it and wayToDestinationDivider
                // before it.
                wayToDestinationLabelConstraints = SwappedBarrierConstraints(
                        wayToDestinationValue,
                        labelsEnd,
                        wayToDestinationDivider
                )
                composer.D(wayToDestinationLabelConstraints)
            }
            composer.H()
            e4_2.b(
                    wayToDestinationTitle,
                    t_2.b(modifier, wayToDestinationLabel, wayToDestinationLabelConstraints as (Any?) -> Unit),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.J(destinationTypographyLocal) as AppTypography).labelStyle,
                    composer,
                    0,
                    0,
                    65532,
            )
            // Read on every pass, like the way-to-pickup pair, through two separate composer.J
            // calls.
            val wayToDestinationDescription = viewModel.wayToDestinationContentDescription(composer.J(localContext) as Context)
            val wayToDestinationText = viewModel.wayToDestinationText(composer.J(localContext) as Context)
            composer.e(511388516)
            // Only two keys: this value is the last element in the chain, so no later reference
            // goes into its constraints.
            val wayToDestinationValueChanged = composer.K(labelsEnd) or composer.K(wayToDestinationLabel)
            var wayToDestinationValueConstraints = composer.f()
            if (wayToDestinationValueChanged || wayToDestinationValueConstraints == emptyElement) {
                wayToDestinationValueConstraints = WayToDestinationValueConstraints(wayToDestinationLabel, labelsEnd)
                composer.D(wayToDestinationValueConstraints)
            }
            composer.H()
            val wayToDestinationValueModifier = t_2.b(
                    modifier,
                    wayToDestinationValue,
                    wayToDestinationValueConstraints as (Any?) -> Unit
            )
            composer.e(1157296644)
            val wayToDestinationSemanticsChanged = composer.K(wayToDestinationDescription)
            var wayToDestinationSemantics = composer.f()
            if (wayToDestinationSemanticsChanged || wayToDestinationSemantics == emptyElement) {
                // Rebuilt only when wayToDestinationDescription changes.
                wayToDestinationSemantics = WayToDestinationSemantics(wayToDestinationDescription)
                composer.D(wayToDestinationSemantics)
            }
            composer.H()

            // The last element emitted. After it, only the scope.b comparison remains.
            e4_2.b(
                    wayToDestinationText,
                    o_2.b(wayToDestinationValueModifier, false, wayToDestinationSemantics as (Any?) -> Unit),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.J(destinationTypographyLocal) as AppTypography).bodyStyle,
                    composer,
                    0,
                    0,
                    65532,
            )

            // The helpers changed while composing, so the layout has to be measured again
            if (scope.b != hashBefore) {
                // Runs at most once per pass, and only after every element above has been emitted.
                this.onChanged()
            }
        }
    }
}
