/*
 * Abstract contract for translating internal names and method names under a configuration, and for
 * unwrapping a given name.
 */
package app.reflect2;

import java.io.Serializable;

public abstract class NameTranslator {
    public abstract String translateName(ActivityPaymentDataBinding config,
            String internalName);

    public abstract String unwrapName(String name);

    public abstract String translateNameFor(ActivityPaymentDataBinding config,
            String methodName);

    public abstract static class SerializableBase implements Serializable {
    }

}
