/*
 * Freezes an ElementRegistry's parallel lists into arrays indexed by element position and answers
 * NodeSchema queries from them. The constructor copies names, schemas, annotations and optional
 * flags, and builds a name-to-index map for indexOf. It defers the hash to a TaskRunner that is
 * evaluated on the first hashCode call. elementCount is taken as given rather than from the
 * registry. getElementCount, equals and toString rely on it, so it must not exceed the number of
 * registered elements.
 */
package app.schema;

import descriptors.SchemaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import kinds.SchemaKind;

import kotlin.collections.IndexingIterator;

import kotlin.ranges.RangesKt;

/**
 * Schema built from the elements registered in an {@link ElementRegistry}. Equality compares the
 * serial name, the type parameters and the name and kind of every element; the hash is computed
 * lazily.
 */
public final class NodeSchemaImpl implements NodeSchema {
    public final String serialName;
    public final SchemaKind kind;
    public final int elementCount;
    public final String[] elementNames;
    public final NodeSchema[] elementSchemas;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public final Map elementIndices;
    public final NodeSchema[] typeParameters;
    public final Lazy hash;
    
    public NodeSchemaImpl(String serialName, SchemaKind kind, int elementCount, List typeParameterList, ElementRegistry builder) {
        
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementCount;
        
        final ArrayList names = builder.names;
        Intrinsics.checkNotNullParameter(names, "<this>");
        
        CollectionsKt.toCollection(names, new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 12))));
        int i = 0;
        elementNames = (String[]) names.toArray(new String[0]);
        elementSchemas = SchemaUtils.toSchemaArray(builder.validators);
        elementAnnotations = (List[]) builder.tags.toArray(new List[0]);
        
        final ArrayList flags = builder.flags;
        Intrinsics.checkNotNullParameter(flags, "<this>");
        final boolean[] array = new boolean[flags.size()];
        final int size = flags.size();
        int j = 0;
        // Unboxes each Boolean into the primitive array at the same index, so flags [false, true]
        // become {false, true}. A null entry would throw NullPointerException.
        while (j < size) {
            final Object flag = flags.get(j);
            j++;
            array[i] = (Boolean) flag;
            ++i;
        }
        elementOptional = array;
        
        final String[] nameArray = this.elementNames;
        Intrinsics.checkNotNullParameter(nameArray, "<this>");
        // Maps each element name to its position
        final Iterable indexed = ArraysKt.withIndex(nameArray);
        final ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexed, 10));
        final Iterator iterator = indexed.iterator();
        // Pairs each name with its index, so [id, label] gives (id, 0) and (label, 1). toMap would
        // keep the last index for a repeated name, but register rejects repeats.
        while (true) {
            final IndexingIterator indexingIterator = (IndexingIterator) iterator;
            if (!indexingIterator.hasNext()) {
                break;
            }
            final IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
            final Object value = indexedValue.getValue();
            final Integer index = indexedValue.getIndex();
            pairs.add(new Pair(value, index));
        }
        elementIndices = MapsKt.toMap(pairs);
        typeParameters = SchemaUtils.toSchemaArray(typeParameterList);
        // Kotlin's lazy in its default synchronized mode runs SchemaUtils.computeHash once and
        // caches the result for hashCode.
        hash = LazyKt.lazy(new TaskRunner(0, this));
    }
    
    @Override
    public final int indexOf(final String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Returns -3 for a name that was never registered: with names [id, label],
        // indexOf("label") is 1 and indexOf("x") is -3.
        final Integer n = (Integer) elementIndices.get(name);
        if (n != null) return n.intValue();
        return -3;
    }
    
    @Override
    public final String getSerialName() { return serialName; }
    
    @Override
    public final SchemaKind getKind() {
        return kind;
    }
    
    @Override
    public final int getElementCount() {
        return elementCount;
    }
    
    @Override
    public final String getElementName(final int index) {
        // This and the other per-index getters throw ArrayIndexOutOfBoundsException for an index
        // outside the array.
        return elementNames[index];
    }
    
    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a NodeSchemaImpl
        // with an equal serial name, element-wise equal type parameters and the same element
        // count.
        if (this != other) {
            if (other instanceof NodeSchemaImpl) {
                final NodeSchema otherSchema = (NodeSchema) other;
                final String otherName = otherSchema.getSerialName();
                if (serialName.equals(otherName)) {
                    final NodeSchemaImpl otherImpl = (NodeSchemaImpl) other;
                    if (Arrays.equals(typeParameters, otherImpl.typeParameters)) {
                        final int otherCount = otherSchema.getElementCount();
                        final int count = this.elementCount;
                        if (count == otherCount) {
                            // Only each element schema's serial name and kind are compared. Two
                            // schemas that differ just in element names, optional flags or
                            // annotations count as equal.
                            for (int i = 0; i < count; ++i) {
                                final NodeSchema[] elementSchemas = this.elementSchemas;
                                if (!Intrinsics.areEqual(elementSchemas[i].getSerialName(), otherSchema.getElementSchema(i).getSerialName())
                                        || !Intrinsics.areEqual(elementSchemas[i].getKind(), otherSchema.getElementSchema(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final boolean isNullable() {
        return false;
    }
    
    @Override
    public final void prepare() {}
    
    @Override
    public final List getElementAnnotations(final int index) {
        return elementAnnotations[index];
    }
    
    @Override
    public final int hashCode() {
        return ((Number) hash.getValue()).intValue();
    }
    
    @Override
    public final NodeSchema getElementSchema(final int index) {
        return elementSchemas[index];
    }
    
    @Override
    public final boolean isElementOptional(final int index) {
        return elementOptional[index];
    }
    
    @Override
    public final String toString() {
        // Formats every element with LazyListBuilder kind 0, and the limit of -1 means the "..."
        // truncation never applies. A schema named Point with elements x and y gives "Point(x: A,
        // y: B)", where A and B are the element schemas' serial names.
        return CollectionsKt.joinToString(RangesKt.until(0, elementCount), ", ", serialName.concat("("), ")", -1, "...", new LazyListBuilder(0, this));
    }
}
