/*
 * SchemaKind subclass with two shared constants, each built by passing 2 to the superclass.
 */
package app.schema;

import kinds.SchemaKind;

public final class KindTag extends SchemaKind {
    
    public static final KindTag FIRST = new KindTag(2);
    public static final KindTag SECOND = new KindTag(2);
    
    public KindTag(final int kind) {
        super(kind);
    }
}
