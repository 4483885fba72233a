package app.schema;

import java.util.List;

import kinds.SchemaKind;

/**
 * Describes a structure by its serial name, kind and named elements.
 */
public interface NodeSchema {
    
    /**
     * Maps an element name to its index. NodeSchemaImpl returns -3 for unknown names.
     */
    int indexOf(final String name);
    
    String getSerialName();
    
    SchemaKind getKind();
    
    int getElementCount();
    
    String getElementName(final int index);
    
    NodeSchema getElementSchema(final int index);
    
    List getElementAnnotations(final int index);
    
    void prepare();
    
    boolean isElementOptional(final int index);
    
    boolean isNullable();
}
