// Stand-in for androidx.versionedparcelable.VersionedParcel (mReadCache/mWriteCache/mParcelizerCache; createSubParcel/readField/setOutputField): compiles ParcelWriter; called members only.
package app.parcel;

import androidx.collection.ArrayMap;

public abstract class ParcelSink {
    public final ArrayMap keys;
    public final ArrayMap values;
    public final ArrayMap extras;

    public ParcelSink(ArrayMap keys, ArrayMap values, ArrayMap extras) {
        this.keys = keys;
        this.values = values;
        this.extras = extras;
    }

    public abstract ParcelSink indent();

    public abstract boolean seekKey(int key);

    public abstract void beginBlock(int key);
}
