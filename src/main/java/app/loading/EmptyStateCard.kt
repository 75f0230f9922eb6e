package app.loading

import compose.e4_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.compose.runtime.m4_2
import app.compose.runtime.u2_2
import app.overscroll.q0_2
import app.compose.k2_2

object EmptyStateCard {

    @JvmStatic
    fun showEmptyState(
        modifier: androidx.compose.ui.e_2?,
        titleText: String,
        description: String?,
        actionLabel: String?,
        action: Function0<Unit>?,
        composer: l0.j_2,
        changed: Int,
        defaults: Int
    ) {
        // dirty gives each parameter a three-bit slot, moving three bits per parameter: modifier
        // 0xe, titleText 0x70, description 0x380, actionLabel 0x1c00, action 0xe000.
        var dirty = changed
        val restartComposer = composer.p(2122855822)

        // Work out which parameters changed or use their default values.
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        // A defaulted parameter gets the fixed pattern 6 in its slot, and its value is never
        // compared.
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.K(modifier)) 4 else 2) or changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (restartComposer.K(titleText)) 32 else 16
        }
        val descriptionDefault = defaults and 4
        var currentDescription = description
        if (descriptionDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (restartComposer.K(description)) 256 else 128
        }
        val actionLabelDefault = defaults and 8
        var currentActionLabel = actionLabel
        if (actionLabelDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (restartComposer.K(actionLabel)) 2048 else 1024
        }
        val actionDefault = defaults and 0x10
        var currentAction = action
        if (actionDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            // action is compared with l rather than K. The slot rule is the same.
            dirty = dirty or if (restartComposer.l(action)) 16384 else 8192
        }

        // 9362 is 0x2492, the low bit of every slot. The 0xb6db mask also requires bit 0 and each
        // slot's top bit to be clear, so any slot holding 4 fails it.
        if ((dirty and 0xb6db) == 9362 && restartComposer.s()) {
            restartComposer.z()
        } else {
            // Defaults are filled in only on this branch. The first branch keeps the passed-in
            // values.
            val companion = androidx.compose.ui.e_2.a_2.c
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            if (descriptionDefault != 0) {
                currentDescription = null
            }
            if (actionLabelDefault != 0) {
                currentActionLabel = null
            }
            if (actionDefault != 0) {
                // NoOpAction stands in for an omitted action, so PrimaryButton never receives null
                // here.
                currentAction = NoOpAction
            }
            l0.g0_2.a_6
            val alignment = x0.a_2.a_3.k
            restartComposer.e(-483455358)
            val measurePolicy = z.p_2.a(z.d_2.c, alignment, restartComposer)
            restartComposer.e(-1323940314)
            val compositeKeyHash = l0.h_2.a(restartComposer)
            val localMap = restartComposer.S()
            val nodeConstructor = r1.e_2.a_2.b_5
            val content = p1.x_2.c(currentModifier)
            // This always evaluates to 6: the dirty bits land at 13 to 15 and are removed by the
            // 0x1c00 mask, so the argument derived from it at 140 is 0.
            val columnChanged = ((((dirty and 0xe) or 0x180) shl 3) and 0x70) shl 9 and 0x1c00 or 6
            // If restartComposer.a is not an l0.d_2, l0.h_2.b() runs and the call ends with
            // NullPointerException.
            if (restartComposer.a !is l0.d_2) {
                l0.h_2.b()
                throw NullPointerException()
            }
            restartComposer.r()
            if (restartComposer.M) {
                restartComposer.w(nodeConstructor)
            } else {
                restartComposer.C()
            }
            m4_2.a(restartComposer, measurePolicy, r1.e_2.a_2.f_4)
            m4_2.a(restartComposer, localMap, r1.e_2.a_2.e_4)
            val setCompositeKeyHash = r1.e_2.a_2.i
            // The hash is written only when M is true or h0() differs from compositeKeyHash.
            if (restartComposer.M || restartComposer.h0() != compositeKeyHash) {
                u.d_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
            }
            u.i0_2.a(
                (columnChanged shr 3) and 0x70,
                content,
                u.c_2.a(restartComposer, "composer", restartComposer),
                restartComposer,
                2058660585
            )

            val illustration = v1.c_2.a(
                io.jallalio.neptune.R.drawable.pluto_left_monochrome_illustration,
                restartComposer
            )
            // 12f is reused as the illustration's top padding and as the height of the closing
            // spacer at 204.
            val illustrationTop = 12f
            q0_2.a(
                illustration, null,
                androidx.compose.foundation.layout.f_2.m(
                    androidx.compose.foundation.layout.e_2.j(companion, 0f, illustrationTop, 0f, 0f, 13),
                    105f, 75f
                ),
                null, null, 0f, null, restartComposer, 440, 120
            )

            // 24f pads the title and description sides. 20f spaces the title and the button from
            // what sits above them.
            val horizontalPadding = 24f
            val verticalSpacing = 20f
            val titleModifier = androidx.compose.foundation.layout.e_2.j(
                companion, horizontalPadding, verticalSpacing, horizontalPadding, 0f, 8
            )
            val typographyLocal = yl.d_2.a_6
            val titleStyle = (restartComposer.J(typographyLocal) as yl.e_2).g
            val titleAlign = j2.i_2(3)
            // Shifting right by 3 moves titleText's slot (bits 4 to 6) into the first slot (bits 1
            // to 3).
            e4_2.b(
                titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, titleAlign,
                0L, 0, false, 0, 0, null, titleStyle, restartComposer,
                ((dirty shr 3) and 0xe) or 0x30, 0, 65020
            )

            restartComposer.e(1644847003)
            // The e/X(false) pair wraps this block whether or not the description is shown.
            if (currentDescription != null) {
                val descriptionModifier = androidx.compose.foundation.layout.e_2.j(
                    companion, horizontalPadding, 8f, horizontalPadding, 0f, 8
                )
                val descriptionStyle = (restartComposer.J(typographyLocal) as yl.e_2).n
                e4_2.b(
                    currentDescription, descriptionModifier, 0L, 0L, null, null, null, 0L, null,
                    j2.i_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, restartComposer,
                    ((dirty shr 6) and 0xe) or 0x30, 0, 65020
                )
            }
            restartComposer.X(false)

            // The action button is only shown when a label is given.
            restartComposer.e(1644847316)
            if (currentActionLabel != null) {
                // Shifting left by 3 moves action's slot from bits 13 to 15 up to bits 16 to 18.
                PrimaryButton(
                    androidx.compose.foundation.layout.e_2.j(companion, 0f, verticalSpacing, 0f, 0f, 13),
                    false, false, false, null,
                    currentAction,
                    EmptyStateComposables.actionButtonContent,
                    restartComposer,
                    (0x70000 and (dirty shl 3)) or 0x180006,
                    30
                )
            }
            restartComposer.X(false)
            k2_2.a(androidx.compose.foundation.layout.f_2.g(companion, illustrationTop), restartComposer, 6)
            restartComposer.X(false)
            restartComposer.X(true)
            restartComposer.X(false)
            restartComposer.X(false)
        }

        val scope = restartComposer.a0()
        if (scope != null) {
            // The resolved values are captured. defaults is passed again, so a restart reapplies
            // the same defaults.
            val finalModifier = currentModifier
            val finalDescription = currentDescription
            val finalActionLabel = currentActionLabel
            val finalAction = currentAction
            scope.d = { nextComposer: l0.j_2, _: Int ->
                showEmptyState(
                    finalModifier,
                    titleText,
                    finalDescription,
                    finalActionLabel,
                    finalAction,
                    nextComposer,
                    u2_2.a(changed or 1),
                    defaults
                )
            }
        }
    }

    object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {}
    }
}
