package proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    /**
     * Returns null when the handler is null. Otherwise it creates a dynamic proxy that implements
     * only iface through ProxyFactory's class loader, so iface must be an interface visible to
     * that loader or newProxyInstance throws IllegalArgumentException.
     */
    public static <T> T createProxy(@NonNull Class<T> iface, @Nullable InvocationHandler handler) {
        if (handler == null) return null;

        return iface.cast(
            Proxy.newProxyInstance(
                ProxyFactory.class.getClassLoader(),
                new Class[] { iface },
                handler
            )
        );
    }
}
