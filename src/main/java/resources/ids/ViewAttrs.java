/*
 * One-element attribute id array, indexed from zero like other styleable arrays.
 */
package resources.ids;

public final class ViewAttrs {
   public static final int[] attrs = new int[]{2130969627};
}
