/*
 * Supplies flags through the single shared INSTANCE: getFlags takes the value behind the
 * measurement library's ya_2.b supplier and returns what its x() method yields.
 */
package app.flags;

import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.ya_2;

import java.util.List;

import app.platform3.EmptyListHolder;
import app.platform3.FlagsSupplier;

public final class MeasurementFlagsProvider implements FlagsSupplier {
    public static final String[] certificateHashes = new String[] {
            "fbe3018031f9586bcbf41727e417b7d1c45c2f47f93be372a17b96b50757d5a2",
            "7f4296fc5b6a4e3b35d3c369623e364ab1af381d8fa7121533c9d6c633ea2461",
            "36abc32656acfc645c61b71613c4bf21c787f5cabbee48348d58597803d7abc9",
            "f7ecded5c66047d28ed6466b543c40e0743abe81d109254dcf845d4c2c7853c5",
            "2b071c59a0a0ae76b0eadb2bad23bad4580b69c3601b630c2eaf0613afa83f92"
    };

    public final static MeasurementFlagsProvider INSTANCE = new MeasurementFlagsProvider();

    @Override
    public Object getFlags() {
        List<?> items = EmptyListHolder.items;
        // The supplied value is cast to bb_2, so any other type there throws ClassCastException
        // before x() runs.
        return ((bb_2) ya_2.b.get()).x();
    }
}
