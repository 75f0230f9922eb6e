package app.loading

import androidx.compose.runtime.Composer
import app.compose.r_2
import app.compose.s_2

class ComposableLambda(
    private val block: (r_2, Composer, Int) -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Keeps bits 0x70 of flags shifted right by six and always sets 6; e.g. 0x1C00 gives
            // 0x76.
            val flags = 6 or (flags shr 6 and 0x70)
            block(s_2.a, composer, flags)
        }
    }
}
