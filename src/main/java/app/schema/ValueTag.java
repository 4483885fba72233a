/*
 * BaseTag subclass with four shared constants, each a separate instance built by passing 2.
 */
package app.schema;

public final class ValueTag extends BaseTag {
    
    public static final ValueTag FIRST = new ValueTag(2);
    public static final ValueTag SECOND = new ValueTag(2);
    public static final ValueTag THIRD = new ValueTag(2);
    public static final ValueTag FOURTH = new ValueTag(2);
    
    public ValueTag(final int kind) {
        super(kind);
    }
}
