/*
 * Holds one attribute resource id in the array form styleable lookups expect.
 */
package resources.android;

public final class AndroidAttrs {
   public static final int[] attrs = new int[]{16842948};
}
