package app.util4

import app.util.android.RangeConversions
import com.google.android.gms.internal.measurement.cc_2
import com.google.android.gms.internal.measurement.fc_2
import app.platform3.f0_2
import app.platform3.l3_2
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange
import kotlin.ranges.LongRange

object SecondsRangeConverter : l3_2 {

	/**
	 * Each end is truncated separately, so 1500..4999 ms becomes 1..4 seconds.
	 */
	fun LongRange.toSecondsRange(): IntRange = RangeConversions.toIntRange(
		LongRange(
			TimeUnit.MILLISECONDS.toSeconds(this.first),
			TimeUnit.MILLISECONDS.toSeconds(this.last),
		)
	)

	override fun zza(): Any? {
		// Reading the list makes sure its holder class is initialized
		f0_2.a
		return (cc_2.b.get() as fc_2).d()
	}
}
