/*
 * Writes and reads a Parcel as a run of blocks, each headed by an int size and an int key.
 * beginBlock opens a block, and on the following call it patches the size of the block before it.
 * seekKey walks the headers from position, stepping by each stored size, until it finds the wanted
 * key. indent starts a nested writer at the parcel's current position and passes it the same three
 * maps this one received.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.util.HashUtils;
import androidx.collection.ArrayMap;

/**
 * Reads and writes keyed, size-prefixed blocks in an underlying [Parcel].
 */
public final class ParcelWriter extends ParcelSink {
    public final Parcel parcel;
    /**
     * Maps a block key to the parcel position of that block's size field, so beginBlock can go
     * back to it later. A repeated key overwrites the earlier position.
     */
    public final SparseIntArray blockOffsets;
    public final int startPosition;
    public final int dataEnd;
    public int position;
    public final String prefix;
    /**
     * Key of the block that beginBlock opened last, or -1 while none is open. Its offset is looked
     * up in blockOffsets.
     */
    public int blockStart;
    public int blockKey;

    @Override
    public ParcelWriter indent() {
        final Parcel p = parcel;
        final int pos = p.dataPosition();
        final int end = (position == startPosition) ? dataEnd : position;
        final String newPrefix = HashUtils.appendAndFinish(new StringBuilder(), prefix, "  ");
        return new ParcelWriter(p, pos, end, newPrefix, keys, values, extras);
    }

    @Override
    public boolean seekKey(int key) {
        while (position < dataEnd) {
            if (blockKey == key) {
                return true;
            }
            String keyStr = String.valueOf(blockKey);
            String otherStr = String.valueOf(key);
            // Keys are ordered by their decimal strings, not by number. Seeking 9 past a block
            // keyed 10 keeps scanning, because "10" sorts before "9".
            if (keyStr.compareTo(otherStr) > 0) {
                return false;
            }
            final int pos = position;
            final Parcel p = parcel;
            p.setDataPosition(pos);
            final int size = p.readInt();
            blockKey = p.readInt();
            // The stored size counts from the size field itself, so this lands on the next header.
            // Example: blocks at 0 (size 20, key 1) and 20 (size 12, key 3) with dataEnd 32;
            // seekKey(3) reads both headers, exits the loop at 32 and returns true on the final
            // check.
            position += size;
        }
        return blockKey == key;
    }

    @Override
    public void beginBlock(int key) {
        // Write the finished size of the previous block at its start.
        if (blockStart >= 0) {
            final int prevSizePos = blockOffsets.get(blockStart);
            final Parcel p = parcel;
            final int endPos = p.dataPosition();
            p.setDataPosition(prevSizePos);
            // The size includes the 8-byte header, so a block started at 100 and closed at 140
            // records 40. The last block opened keeps size 0 until another beginBlock call.
            p.writeInt(endPos - prevSizePos);
            p.setDataPosition(endPos);
        }
        blockStart = key;
        final Parcel p = parcel;
        blockOffsets.put(key, p.dataPosition());
        p.writeInt(0);
        p.writeInt(key);
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelWriter(Parcel parcel, int startPosition, int dataEnd, String prefix, ArrayMap keys, ArrayMap values, ArrayMap extras) {
        super(keys, values, extras);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.dataEnd = dataEnd;
        this.position = startPosition;
        this.prefix = prefix;
        this.blockStart = -1;
        this.blockKey = -1;
        this.blockOffsets = new SparseIntArray();
    }
}
