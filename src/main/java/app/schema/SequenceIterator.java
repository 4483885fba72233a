/*
 * Read-only iterator over one of several sources, chosen by kind. Kind 0 walks a NodeSchema's
 * element schemas and kind 1 an Object array. Kinds 2 to 5 walk byte, int, long and short arrays,
 * whose values pass through UnsignedBoxes.box, and any other kind walks a Kotlin AbstractList.
 * index is the position of the next element, except for kind 0, where it counts the elements still
 * left. Callers should check hasNext before next, and remove always throws.
 */
package app.schema;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.AbstractList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public class SequenceIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final Object source;
    public int index;
    
    /**
     * This constructor leaves index at 0, so for kind 0 hasNext is false at once; schema iteration
     * needs the NodeSchema constructor.
     */
    public SequenceIterator(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }
    
    public SequenceIterator(final Object[] source) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(source, "array");
        this.source = source;
    }
    
    public SequenceIterator(NodeSchema schema) {
        this.kind = 0;
        this.source = schema;
        // Starts the countdown at the element count, so hasNext stays true until every element has
        // been returned.
        this.index = schema.getElementCount();
    }
    
    public final boolean hasNext() {
        final int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                return this.index < ((Object[]) this.source).length;
            }
            if (kind == 2) {
                return this.index < ((byte[]) this.source).length;
            }
            if (kind == 3) {
                return this.index < ((int[]) this.source).length;
            }
            if (kind == 4) {
                return this.index < ((long[]) this.source).length;
            }
            // Kinds other than 0 to 5 read an AbstractList through getSize.
            if (kind != 5) {
                return this.index < ((AbstractList) this.source).getSize();
            }
            return this.index < ((short[]) this.source).length;
        } else {
            return this.index > 0;
        }
    }
    
    public final Object next() {
        switch (this.kind) {
            case 0: {
                final NodeSchema schema = (NodeSchema) this.source;
                final int index = this.index;
                this.index = index - 1;
                // Turns the countdown into an ascending position: with 3 elements, index values 3,
                // 2 and 1 return elements 0, 1 and 2, leaving index at 0. No bound is checked, so
                // a call after the end asks the schema for position getElementCount().
                return schema.getElementSchema(schema.getElementCount() - index);
            }
            case 5: {
                final int index2 = this.index;
                final short[] array = (short[]) this.source;
                // The primitive-array cases check the bound before advancing. An exhausted call
                // leaves index at the length and throws NoSuchElementException carrying that
                // index.
                if (index2 < array.length) {
                    this.index = index2 + 1;
                    return UnsignedBoxes.box(array[index2]);
                }
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            case 4: {
                final int index3 = this.index;
                final long[] array2 = (long[]) this.source;
                if (index3 < array2.length) {
                    this.index = index3 + 1;
                    return UnsignedBoxes.box(array2[index3]);
                }
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            case 3: {
                final int index4 = this.index;
                final int[] array3 = (int[]) this.source;
                if (index4 < array3.length) {
                    this.index = index4 + 1;
                    return UnsignedBoxes.box(array3[index4]);
                }
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            case 2: {
                final int index5 = this.index;
                final byte[] array4 = (byte[]) this.source;
                if (index5 < array4.length) {
                    this.index = index5 + 1;
                    return UnsignedBoxes.box(array4[index5]);
                }
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            case 1: {
                try {
                    final Object[] array5 = (Object[]) this.source;
                    final int index6 = this.index;
                    this.index = index6 + 1;
                    return array5[index6];
                } catch (final ArrayIndexOutOfBoundsException ex) {
                    --this.index;
                    throw new NoSuchElementException(ex.getMessage());
                }
            }
            default: {
                // The list case checks hasNext itself and throws NoSuchElementException without a
                // message once the list is exhausted.
                if (this.hasNext()) {
                    final AbstractList list = (AbstractList) this.source;
                    final int index7 = this.index;
                    this.index = index7 + 1;
                    return list.get(index7);
                }
                throw new NoSuchElementException();
            }
        }
    }
    
    public final void remove() {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 5: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 4: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 3: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 2: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
