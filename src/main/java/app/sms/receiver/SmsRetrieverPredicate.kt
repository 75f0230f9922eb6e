package app.sms.receiver

import app.platform3.EmptyListHolder
import app.platform3.FlagsSupplier
import app.util.rx.ItemFilter
import app.util3.Optional
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.hc_2

internal object SmsRetrieverPredicate : ItemFilter<Any>, FlagsSupplier {

    @Suppress("UnusedPrivateMember")
    override fun test(item: Any): Boolean {
        @Suppress("UNCHECKED_CAST") // Casting is safe as long as the function is only called with Optional<String> instance
        val optionalCode = item as Optional<String>
        return optionalCode.isPresent
    }

    @Suppress("UnusedPrivateMember")
    override fun supply(): Any {
        @Suppress("UNUSED_VARIABLE")
        val list = EmptyListHolder.list
        val emptyinfo = hc_2.b.get() as gc_2
        return emptyinfo.d()
    }
}
