/*
 * Holds DEFAULT_CODE, which its static initializer sets to 0.
 */
package app.service;

public final class AccountDefaults extends AccountInterface.Base {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
