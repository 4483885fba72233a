/*
 * TypedTag subclass exposing nine shared constants, FIRST to NINTH. Each is a separate instance
 * built with the same value 2, so the int passed to the superclass does not tell them apart.
 */
package app.schema;

public final class SecondaryTag extends TypedTag {
    
    public static final SecondaryTag FIRST = new SecondaryTag(2);
    public static final SecondaryTag SECOND = new SecondaryTag(2);
    public static final SecondaryTag THIRD = new SecondaryTag(2);
    public static final SecondaryTag FOURTH = new SecondaryTag(2);
    public static final SecondaryTag FIFTH = new SecondaryTag(2);
    public static final SecondaryTag SIXTH = new SecondaryTag(2);
    public static final SecondaryTag SEVENTH = new SecondaryTag(2);
    public static final SecondaryTag EIGHTH = new SecondaryTag(2);
    public static final SecondaryTag NINTH = new SecondaryTag(2);
    
    public SecondaryTag(final int tag) {
        super(tag);
    }
}
