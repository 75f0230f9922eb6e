/*
 * Singleton l3_2 whose zza gets the value from nd_2.b, casts it to qd_2 and returns the result of
 * calling d on it.
 */
package app.font.loader;

import com.google.android.gms.internal.measurement.nd_2;
import com.google.android.gms.internal.measurement.qd_2;

import java.util.List;

import app.platform3.f0_2;
import app.platform3.l3_2;

public class ProviderConfigSupplier implements l3_2 {
    public static final ProviderConfigSupplier INSTANCE = new ProviderConfigSupplier();

    @Override
    public Object zza(){
        List list = f0_2.a;
        return ((qd_2) nd_2.b.get()).d();
    }
}
