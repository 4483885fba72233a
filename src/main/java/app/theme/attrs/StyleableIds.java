/*
 * Holds three public int arrays of attribute ids. The fields are final, but the arrays' entries
 * remain writable, so code reading them must not change them.
 */
package app.theme.attrs;

public abstract class StyleableIds {

    public static final int[] BUTTON_ATTRS = new int[] {16843173, 16843551, 16844359, 2130903085, 2130903627};
    public static final int[] SWITCH_ATTRS = new int[] {2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536};
    public static final int[] TOOLBAR_ATTRS = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130903528, 2130903537, 2130903538, 2130903539, 2130904193};
}
