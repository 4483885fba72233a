/*
 * Holds one public int array of two attribute ids. The field is final, but the array's entries can
 * still be written.
 */
package app.compat.attrs;

public abstract class CompatStyleableIds {

    public static final int[] CHIP_ATTRS = new int[] {16842755, 16842961};
}
