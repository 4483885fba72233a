/*
 * Abstract SchemaKind subclass forwarding its int tag; SecondaryTag extends it.
 */
package app.schema;

import kinds.SchemaKind;

public abstract class TypedTag extends SchemaKind {
    
    public TypedTag(final int tag) {
        super(tag);
    }
}
