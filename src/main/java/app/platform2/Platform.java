/*
 * Chooses a platform once, at class load, by the java.vm.name property: Dalvik gets
 * AndroidPlatform, whose callback executor posts to the main thread, and any other VM gets a null
 * executor. Both invoke default interface methods on a proxy by building a MethodHandles.Lookup,
 * through the private (Class, int) constructor when reflection can open it or else
 * MethodHandles.lookup(), then calling unreflectSpecial and binding the result to the proxy.
 */
package app.platform2;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * Platform-specific methods.
 */
public class Platform {
    public static final Platform INSTANCE = "Dalvik".equals(System.getProperty("java.vm.name"))
            ? new AndroidPlatform() : new Platform();

    public final boolean defaultMethodsSupported;

    public final Constructor<MethodHandles.Lookup> lookupConstructor;
    public Platform() {
        this.defaultMethodsSupported = true;
        Constructor<MethodHandles.Lookup> constructor = null;
        try {
            // The private constructor lets a lookup be made for the declaring class itself, which
            // unreflectSpecial needs to call that interface's default method.
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            constructor.setAccessible(true);
        } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
            // No private Lookup constructor; MethodHandles.lookup() is used instead.
        }
        // Stays null when the constructor was not found, which switches invokeDefaultMethod to
        // MethodHandles.lookup().
        this.lookupConstructor = constructor;
    }
    public Executor callbackExecutor() {
        // Callers get null here on non-Dalvik VMs and must supply their own executor.
        return null;
    }
    /**
     * Invokes a default interface method on the proxy through a special method handle lookup.
     */
    @IgnoreJRERequirement
    public Object invokeDefaultMethod(Method method, Class<?> declaringClass,
                               Object proxy,
                               Object... args) throws Throwable {
        // The -1 sets every access mode bit on the lookup created for declaringClass.
        MethodHandles.Lookup lookup = lookupConstructor != null ? lookupConstructor.newInstance(declaringClass, -1) : MethodHandles.lookup();
        // bindTo fixes the proxy as receiver, so args holds only the method's own parameters.
        return lookup.unreflectSpecial(method, declaringClass).bindTo(proxy).invokeWithArguments(args);
    }
    public static final class AndroidPlatform extends Platform {
        @Override
        public final Executor callbackExecutor() {
            // A new executor is built on each call, each with its own main looper handler.
            return new MainThreadExecutor();
        }
        @Override
        public final Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy, Object... args) throws Throwable {
            return super.invokeDefaultMethod(method, declaringClass, proxy, args);
        }

        public static final class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public final void execute(Runnable r) {
                // The runnable is queued on the main thread even if the caller is already on it,
                // so it never runs inline.
                handler.post(r);
            }
        }
    }

}
