/*
 * Reads the bb_2 held in ya_2.b and returns its e() value converted to Int.
 */
package analytics2

import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.ya_2
import app.platform3.l3_2

object IntFlagProvider : l3_2 {

    override fun zza(): Any {
        return (ya_2.b.get() as bb_2).e().toInt()
    }
}
