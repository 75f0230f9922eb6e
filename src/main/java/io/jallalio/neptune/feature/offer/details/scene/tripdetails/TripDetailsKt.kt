package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import android.content.Context
import androidx.compose.ui.platform.u0_2
import components.ColoredSpacers
import flow.FlowStates
import compose.e4_2
import io.jallalio.neptune.R
import app.compose.runtime.m4_2
import app.compose.runtime.u2_2
import app.compose.runtime.w1_2
import app.compose.runtime.y3_2
import app.ui3.i0_2
import q2.e0_2
import theme.Colors
import theme.Theme
import app.theme.Typography
import tripdetailsparts.TripDetailsRowContent
import tripdetailsparts.TripDetailsRowRestarter
import tripdetailsparts.TripDetailsRowSemantics
import tripdetailsparts.TripDetailsSkeletonRestarter
import tripdetailsparts.TripDetailsTimelineContent
import tripdetailsparts.TripDetailsTimelineSemantics

/**
 * Bit 0 of defaults means model was left out and is resolved here; otherwise model must be
 * non-null, or the !! below throws.
 */
fun TripDetailsScreen(
    model: OfferDetailsTripDetailsViewModel?,
    composer: l0.j_2,
    changed: Int,
    defaults: Int,
) {
    var currentModel = model
    val restartComposer = composer.p(1242428505)
    val noModel = defaults and 1
    // With model left out, 2 is forced into changed, so the skip needs bits 0 and 3 of changed
    // clear.
    if (noModel == 1 && ((if (noModel != 0) changed or 2 else changed) and 0xb) == 2 && restartComposer.s()) {
        restartComposer.z()
    } else {
        restartComposer.A0()
        // Bit 0 of changed is set by the restart lambda below; with it set and e0() false, this
        // takes z() instead of resolving the model again.
        if ((changed and 1) != 0 && !restartComposer.e0()) {
            restartComposer.z()
        } else if (noModel != 0) {
            // Resolves the view model from the current ViewModelStoreOwner
            restartComposer.e(1729797275)
            val owner = checkNotNull(r4.a_2.a(restartComposer)) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // Owners that are an androidx.lifecycle.j_2 supply their own creation extras; any
            // other owner falls back to q4.a_2.a_3.b.
            val extras = if (owner is androidx.lifecycle.j_2) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                q4.a_2.a_3.b
            }
            val viewModel = r4.b_2.a(OfferDetailsTripDetailsViewModel::class.java, owner, null, extras, restartComposer)
            restartComposer.X(false)
            currentModel = viewModel as OfferDetailsTripDetailsViewModel
        }
        restartComposer.Y()
        TripDetailsContent(
            FlowStates.collectAsValue(currentModel!!.uiState, restartComposer) as OfferDetailsTripDetailsViewModel.UiState,
            restartComposer,
            0,
        )
    }
    // The restart lambda captures the resolved model and sets bit 0 of changed, which the check
    // above reads on the next run.
    val scope = restartComposer.a0()
    if (scope != null) {
        val restartModel = currentModel
        scope.d = { nextComposer: l0.j_2, _: Int ->
            TripDetailsScreen(restartModel, nextComposer, u2_2.a(changed or 1), defaults)
        }
    }
}

fun TripDetailsContent(
    model: OfferDetailsTripDetailsViewModel.UiState,
    composer: l0.j_2,
    changed: Int,
) {
    val restartComposer = composer.p(677970766)
    val dirty: Int
    // Each parameter owns a bit group in changed, here bits 1 to 3 (0xe). If the caller left them
    // 0, K(model) decides: 4 when it reports a change, 2 when not.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.K(model)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Skipping needs the model group at 2 and bits 0 and 3 clear; for example dirty = 2 can skip,
    // while dirty = 4 or 3 cannot.
    if ((dirty and 0xb) == 2 && restartComposer.s()) {
        restartComposer.z()
    } else {
        i0.p_2.a(
            androidx.compose.foundation.layout.f_2.r(
                androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.e_2.a_2.c, 1.0f)
            ),
            e0.g_2.a(10f),
            (restartComposer.J(Theme.LocalColors) as Colors).cardBackground,
            null,
            2,
            s0.b_2.b(restartComposer, -399841141, { innerComposer: l0.j_2, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && innerComposer.s()) {
                    innerComposer.z()
                } else {
                    val companion = androidx.compose.ui.e_2.a_2.c
                    // Both spacings are also passed to the modifiers of the route row, the divider
                    // and the timeline, so changing one moves those too.
                    val sectionSpacing = 16f
                    val dividerSpacing = 20f
                    val columnModifier = androidx.compose.foundation.layout.e_2.g(companion, sectionSpacing, dividerSpacing)
                    innerComposer.e(-483455358)
                    val measurePolicy = z.p_2.a(z.d_2.c, x0.a_2.a_3.j, innerComposer)
                    innerComposer.e(-1323940314)
                    val compositeKeyHash = l0.h_2.a(innerComposer)
                    val localMap = innerComposer.B()
                    val constructor = r1.e_2.a_2.b_5
                    val skippableContent = p1.x_2.c(columnModifier)
                    // The steps below assume v() is an l0.d_2; anything else ends in an exception
                    // here.
                    if (innerComposer.v() !is l0.d_2) {
                        l0.h_2.b()
                        throw NullPointerException()
                    }
                    innerComposer.r()
                    // Either w(constructor) or C() runs, chosen by m(); the two updates below run
                    // on both paths.
                    if (innerComposer.m()) {
                        innerComposer.w(constructor)
                    } else {
                        innerComposer.C()
                    }
                    m4_2.a(innerComposer, measurePolicy, r1.e_2.a_2.f_4)
                    m4_2.a(innerComposer, localMap, r1.e_2.a_2.e_4)
                    val setCompositeKeyHash = r1.e_2.a_2.i
                    // The key hash is written only when m() is true or f() returns a different
                    // value, so an unchanged hash is left as is.
                    if (innerComposer.m() || innerComposer.f() != compositeKeyHash) {
                        z.j2_2.a(compositeKeyHash, innerComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The four calls at the end of this block balance the e, e and r calls and
                    // this 2058660585 call; add or remove them only as pairs.
                    i0.m_2.a(0, skippableContent, q1.e_2.c(innerComposer, "composer", innerComposer), innerComposer, 2058660585)
                    e4_2.b(
                        v1.f_2.a(R.string.offerDetails_tripDetails_title, innerComposer),
                        androidx.compose.foundation.layout.f_2.e(companion, 1.0f),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (innerComposer.J(Theme.LocalTypography) as Typography).titleLStrong,
                        innerComposer, 48, 0, 65532,
                    )
                    val localContext = u0_2.b_5
                    val context = innerComposer.J(localContext) as Context
                    val content = model
                    val endpoints = content.formatEndpoints(context)
                    // Defaults mask 8 marks subtitle as left out, so the null passed here becomes
                    // "" inside TripDetailsRow.
                    TripDetailsRow(
                        androidx.compose.foundation.layout.f_2.f(
                            androidx.compose.foundation.layout.e_2.j(companion, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                        ),
                        R.drawable.ic_route,
                        endpoints,
                        null,
                        innerComposer,
                        6,
                        8,
                    )
                    val rideDuration = content.formatRideDurationShort(innerComposer.J(localContext) as Context)
                    // This row passes defaults 0, so its subtitle is the long ride duration as
                    // given, never replaced.
                    TripDetailsRow(
                        androidx.compose.foundation.layout.f_2.f(
                            androidx.compose.foundation.layout.e_2.j(companion, 0.0f, 12f, 0.0f, 0.0f, 13)
                        ),
                        R.drawable.ic_clock,
                        rideDuration,
                        content.formatRideDuration(innerComposer.J(localContext) as Context),
                        innerComposer,
                        6,
                        0,
                    )
                    ColoredSpacers.ColoredSpacer(
                        androidx.compose.foundation.layout.f_2.f(
                            androidx.compose.foundation.layout.e_2.j(companion, 0.0f, dividerSpacing, 0.0f, 0.0f, 13)
                        ),
                        0L, 0.0f, 0.0f, innerComposer, 6, 14,
                    )
                    // Moves the model bits from slot 0xe here into slot 0x70 of
                    // TripDetailsTimeline; for example 4 becomes 32. A non-zero slot means
                    // Timeline does not check model again. The 6 fills the modifier slot.
                    TripDetailsTimeline(
                        androidx.compose.foundation.layout.f_2.f(
                            androidx.compose.foundation.layout.e_2.j(companion, 0.0f, dividerSpacing, 0.0f, 0.0f, 13)
                        ),
                        content,
                        innerComposer,
                        ((dirty shl 3) and 0x70) or 6,
                        0,
                    )
                    innerComposer.H()
                    innerComposer.I()
                    innerComposer.H()
                    innerComposer.H()
                }
            }),
            restartComposer,
            1769478,
            24,
        )
    }
    val scope = restartComposer.a0()
    if (scope != null) {
        scope.d = { nextComposer: l0.j_2, _: Int ->
            TripDetailsContent(model, nextComposer, u2_2.a(changed or 1))
        }
    }
}

/**
 * Defaults bits are 1 for modifier, 2 for iconRes, 4 for title and 8 for subtitle; a set bit means
 * the argument was left out. Only modifier and subtitle get a fallback value.
 */
fun TripDetailsRow(
    modifier: androidx.compose.ui.e_2?,
    iconRes: Int,
    title: String,
    subtitle: String?,
    composer: l0.j_2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.p(1442694983)
    val noModifier = defaults and 1
    var dirty: Int
    var currentModifier: androidx.compose.ui.e_2?
    if (noModifier != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (restartComposer.K(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    // A left-out argument sets both high bits of its group (0x30, 0x180, 0xc00). Masked with the
    // low two bits of that group, this gives 16, 128 or 1024, so the skip test below reads it as
    // unchanged.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.i(iconRes)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.K(title)) 256 else 128)
    }
    val noSubtitle = defaults and 8
    var currentSubtitle: String?
    if (noSubtitle != 0) {
        dirty = dirty or 0xc00
        currentSubtitle = subtitle
    } else if ((changed and 0x1c00) == 0) {
        currentSubtitle = subtitle
        dirty = dirty or (if (restartComposer.K(subtitle)) 2048 else 1024)
    } else {
        currentSubtitle = subtitle
    }
    // 0x16db keeps the low two bits of each of the four groups plus bit 12. 1170 is 2+16+128+1024,
    // so every group must be at its unchanged value and bit 0 clear.
    if ((dirty and 0x16db) == 1170 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (noModifier != 0) {
            // Fallbacks are applied only after the skip test, so after a skip the restart below
            // still sees the argument as given.
            currentModifier = androidx.compose.ui.e_2.a_2.c
        }
        if (noSubtitle != 0) {
            // A left-out subtitle becomes "", never null.
            currentSubtitle = ""
        }
        val modifierChanged = dirty and 0xe
        restartComposer.e(-270267587)
        restartComposer.e(-3687241)
        // Measurer, scope and flag are each created only when h0() returns the empty marker,
        // stored with M0 and reused after that. The casts assume these three are read back in this
        // order.
        var measurer = restartComposer.h0()
        val empty = l0.j_2.a_2.a
        if (measurer === empty) {
            measurer = e0_2()
            restartComposer.M0(measurer)
        }
        restartComposer.X(false)
        val constraintMeasurer = measurer as e0_2
        restartComposer.e(-3687241)
        var layoutScope = restartComposer.h0()
        if (layoutScope === empty) {
            layoutScope = q2.t_2()
            restartComposer.M0(layoutScope)
        }
        restartComposer.X(false)
        val constraintScope = layoutScope as q2.t_2
        restartComposer.e(-3687241)
        var remeasureRequested = restartComposer.h0()
        if (remeasureRequested === empty) {
            // The flag starts false.
            remeasureRequested = y3_2.g(false)
            restartComposer.M0(remeasureRequested)
        }
        restartComposer.X(false)
        // The pair gives the measure policy and a callback, and both are handed to the layout
        // below.
        val pair = q2.r_2.b(constraintScope, remeasureRequested as w1_2, constraintMeasurer, restartComposer)
        val measurePolicy = pair.component1() as i0_2
        val onHelpersChanged = pair.component2() as Function0<*>
        p1.x_2.a(
            w1.o_2.b(currentModifier, false, TripDetailsRowSemantics(constraintMeasurer)),
            s0.b_2.b(
                restartComposer,
                -819894182,
                TripDetailsRowContent(constraintScope, modifierChanged, onHelpersChanged, iconRes, dirty, title, currentSubtitle),
            ),
            measurePolicy,
            restartComposer,
            48,
            0,
        )
        restartComposer.X(false)
    }
    val scope = restartComposer.a0()
    if (scope != null) {
        // The restart gets the resolved modifier and subtitle, but the original changed and
        // defaults.
        scope.d = TripDetailsRowRestarter(currentModifier, iconRes, title, currentSubtitle, changed, defaults)
    }
}

fun TripDetailsTimeline(
    modifier: androidx.compose.ui.e_2?,
    model: OfferDetailsTripDetailsViewModel.UiState,
    composer: l0.j_2,
    changed: Int,
    defaults: Int,
) {
    var currentModifier = modifier
    val restartComposer = composer.p(1335475607)
    val noModifier = defaults and 1
    var dirty: Int
    if (noModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.K(currentModifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.K(model)) 32 else 16)
    }
    // 0x5b keeps the low two bits of the modifier and model groups plus bit 6; 18 is 2+16, so both
    // groups must read unchanged.
    if ((dirty and 0x5b) == 18 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (noModifier != 0) {
            currentModifier = androidx.compose.ui.e_2.a_2.c
        }
        val modifierChanged = dirty and 0xe
        restartComposer.e(-270267587)
        restartComposer.e(-3687241)
        // Created once and reused, in the same three-step order as in TripDetailsRow.
        var measurer = restartComposer.h0()
        val empty = l0.j_2.a_2.a
        if (measurer === empty) {
            measurer = e0_2()
            restartComposer.M0(measurer)
        }
        restartComposer.X(false)
        val constraintMeasurer = measurer as e0_2
        restartComposer.e(-3687241)
        var layoutScope = restartComposer.h0()
        if (layoutScope === empty) {
            layoutScope = q2.t_2()
            restartComposer.M0(layoutScope)
        }
        restartComposer.X(false)
        val constraintScope = layoutScope as q2.t_2
        restartComposer.e(-3687241)
        var remeasureRequested = restartComposer.h0()
        if (remeasureRequested === empty) {
            remeasureRequested = y3_2.g(false)
            restartComposer.M0(remeasureRequested)
        }
        restartComposer.X(false)
        val pair = q2.r_2.b(constraintScope, remeasureRequested as w1_2, constraintMeasurer, restartComposer)
        val measurePolicy = pair.component1() as i0_2
        val onHelpersChanged = pair.component2() as Function0<*>
        p1.x_2.a(
            w1.o_2.b(currentModifier, false, TripDetailsTimelineSemantics(constraintMeasurer)),
            s0.b_2.b(
                restartComposer,
                -819894182,
                TripDetailsTimelineContent(constraintScope, modifierChanged, onHelpersChanged, model),
            ),
            measurePolicy,
            restartComposer,
            48,
            0,
        )
        restartComposer.X(false)
    }
    val scope = restartComposer.a0()
    if (scope != null) {
        scope.d = TripDetailsTimelineRestarter(currentModifier, model, changed, defaults)
    }
}

/**
 * Calls TripDetailsBackground count times; a count of 0 or less draws nothing, because the range
 * is then empty.
 */
fun TripDetailsSkeleton(
    modifier: androidx.compose.ui.e_2?,
    count: Int,
    composer: l0.j_2,
    changed: Int,
    defaults: Int,
) {
    var currentModifier = modifier
    val restartComposer = composer.p(-523356280)
    val noModifier = defaults and 1
    var dirty: Int
    if (noModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.K(currentModifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.i(count)) 32 else 16)
    }
    // The same skip test as in TripDetailsTimeline, with count in place of model.
    if ((dirty and 0x5b) == 18 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (noModifier != 0) {
            currentModifier = androidx.compose.ui.e_2.a_2.c
        }
        val arrangement = z.d_2.f
        restartComposer.e(-483455358)
        val measurePolicy = z.p_2.a(arrangement, x0.a_2.a_3.j, restartComposer)
        restartComposer.e(-1323940314)
        val compositeKeyHash = l0.h_2.a(restartComposer)
        val localMap = restartComposer.S()
        val constructor = r1.e_2.a_2.b_5
        val skippableContent = p1.x_2.c(currentModifier)
        val contentChanged = ((((((dirty and 0xe) or 0x30) shl 3) and 0x70) shl 9) and 0x1c00) or 6
        // As in TripDetailsContent, anything other than an l0.d_2 ends in an exception here.
        if (restartComposer.a !is l0.d_2) {
            l0.h_2.b()
            throw NullPointerException()
        }
        restartComposer.r()
        if (restartComposer.M) {
            restartComposer.w(constructor)
        } else {
            restartComposer.C()
        }
        m4_2.a(restartComposer, measurePolicy, r1.e_2.a_2.f_4)
        m4_2.a(restartComposer, localMap, r1.e_2.a_2.e_4)
        val setCompositeKeyHash = r1.e_2.a_2.i
        // The key hash is written only when M is true or h0() differs from it.
        if (restartComposer.M || restartComposer.h0() != compositeKeyHash) {
            u.d_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(
            u.c_2.a(restartComposer, "composer", restartComposer),
            restartComposer,
            (contentChanged shr 3) and 0x70,
        )
        restartComposer.e(2058660585)
        restartComposer.e(1202867125)
        for (index in 0 until count) {
            // Each entry reads Theme.LocalColors.accessoryDefault and passes defaults 1, so its
            // modifier falls back to e_2.a_2.c.
            TripDetailsBackground(null, (restartComposer.J(Theme.LocalColors) as Colors).accessoryDefault, restartComposer, 0, 1)
        }
        u.e_2.a(restartComposer, false, false, true, false)
        restartComposer.X(false)
    }
    val scope = restartComposer.a0()
    if (scope != null) {
        scope.d = TripDetailsSkeletonRestarter(currentModifier, count, changed, defaults)
    }
}

fun TripDetailsBackground(
    modifier: androidx.compose.ui.e_2?,
    color: Long,
    composer: l0.j_2,
    changed: Int,
    defaults: Int,
) {
    var currentModifier = modifier
    val restartComposer = composer.p(854457698)
    val noModifier = defaults and 1
    var dirty: Int
    if (noModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.K(currentModifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // color is a Long, so it is checked with j rather than i or K.
        dirty = dirty or (if (restartComposer.j(color)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && restartComposer.s()) {
        restartComposer.z()
    } else {
        if (noModifier != 0) {
            currentModifier = androidx.compose.ui.e_2.a_2.c
        }
        // A 6-high shape filled with the given color
        z.k2_2.a(
            androidx.compose.foundation.c_2.b(
                androidx.compose.foundation.layout.f_2.l(currentModifier, 6f),
                color,
                e0.g_2.a,
            ),
            restartComposer,
            0,
        )
    }
    // Holds the fallback modifier when the run path applied it; after a skip it is still the
    // argument given.
    val restartModifier = currentModifier
    val scope = restartComposer.a0()
    if (scope != null) {
        scope.d = { nextComposer: l0.j_2, _: Int ->
            TripDetailsBackground(restartModifier, color, nextComposer, u2_2.a(changed or 1), defaults)
        }
    }
}
