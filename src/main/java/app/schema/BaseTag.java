/*
 * Abstract SchemaKind subclass that only forwards its int kind to the superclass.
 */
package app.schema;

import kinds.SchemaKind;

public abstract class BaseTag extends SchemaKind {
    
    public BaseTag(final int kind) {
        super(kind);
    }
}
