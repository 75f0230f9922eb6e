/*
 * Flags supplier with a fixed DEFAULT object and a separate static instance that FlatBufferTable
 * creates lazily.
 */
package flatbuffers;

import com.google.android.gms.internal.measurement.kb_2;
import com.google.android.gms.internal.measurement.nb_2;

import app.platform3.EmptyListHolder;
import app.platform3.FlagsSupplier;

import java.util.List;

public final class ConfigFlagsSupplier implements FlagsSupplier {
    public static final ConfigFlagsSupplier DEFAULT = new ConfigFlagsSupplier();
    /**
     * Null until the first FlatBufferTable is constructed; DEFAULT is a different object.
     */
    public static ConfigFlagsSupplier instance;

    @Override
    public Object get() {
        // reads the holder's static list, which loads its class
        List list = EmptyListHolder.list;
        // Casts the object held in kb_2.b to nb_2 and returns its d() result.
        return ((nb_2) kb_2.b.get()).d();
    }
}
