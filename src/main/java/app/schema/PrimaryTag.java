/*
 * SchemaKind subclass with one shared INSTANCE built by passing 2.
 */
package app.schema;

import kinds.SchemaKind;

public final class PrimaryTag extends SchemaKind {
    
    public static final PrimaryTag INSTANCE = new PrimaryTag(2);
    
    public PrimaryTag(final int tag) {
        super(tag);
    }
}
