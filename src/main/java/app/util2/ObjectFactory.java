/*
 * Creates an empty ObjectModel, passes it to composer.M0 and returns that same instance.
 */
package app.util2;

import app.model.ObjectModel;

public final class ObjectFactory {

    public static ObjectModel createPopulated(l0.k_2 composer) {
        ObjectModel objectModel = new ObjectModel();
        composer.M0(objectModel);
        return objectModel;
    }
}
