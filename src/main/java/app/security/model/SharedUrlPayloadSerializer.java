/*
 * Converts SharedUrlPayload to and from a kotlinx.serialization format as a structure of four
 * string elements. A static descriptor fixes each field's name and index. serialize writes the
 * fields in index order. deserialize accepts them in whatever order the format yields and records
 * each one in a bitmask. It leaves the completeness check to SharedUrlPayload's bitmask
 * constructor, which throws when a field is absent. The single INSTANCE is shared by all callers.
 */
package app.security.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import util.HashUtils;

public final class SharedUrlPayloadSerializer implements GeneratedSerializer<SharedUrlPayload> {
    private static final SerialDescriptor descriptor;
    public static final SharedUrlPayloadSerializer INSTANCE;

    static {
        SharedUrlPayloadSerializer serializer = new SharedUrlPayloadSerializer();
        INSTANCE = serializer;
        // The descriptor is handed this serializer and told to expect 4 elements, matching the
        // four addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.scantide.mobile.model.SharedUrlPayload", serializer, 4);
        // Insertion order sets the element indices 0-3 used by serialize, deserialize and the
        // missing-field report. false marks each element as not optional.
        pluginDescriptor.addElement("originalUrl", false);
        pluginDescriptor.addElement("normalizedUrl", false);
        pluginDescriptor.addElement("hostname", false);
        pluginDescriptor.addElement("domain", false);
        descriptor = pluginDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One String serializer per element, in the same index order as the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public SharedUrlPayload deserialize(Decoder decoder) {
        int bitMask = 0;
        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        String originalUrl = null;
        String normalizedUrl = null;
        String hostname = null;
        String domain = null;
        boolean decoding = true;
        while (decoding) {
            // -1 means the structure has no more elements, and any other value is an element
            // index.
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    originalUrl = compositeDecoder.decodeStringElement(desc, 0);
                    // Each decoded index sets bit 1 << index: originalUrl 1, normalizedUrl 2,
                    // hostname 4, domain 8. A repeated element overwrites the earlier value and
                    // leaves its bit as it was.
                    bitMask |= 1;
                } else if (index == 1) {
                    normalizedUrl = compositeDecoder.decodeStringElement(desc, 1);
                    bitMask |= 2;
                } else if (index == 2) {
                    hostname = compositeDecoder.decodeStringElement(desc, 2);
                    bitMask |= 4;
                } else if (index == 3) {
                    domain = compositeDecoder.decodeStringElement(desc, 3);
                    bitMask |= 8;
                } else {
                    // An index outside 0-3 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(HashUtils.concat("An unknown field for index ", index));
                }
            } else {
                decoding = false;
            }
        }
        // The structure is closed before the payload is built, so a missing-field exception from
        // the constructor comes only after the input was fully read.
        compositeDecoder.endStructure(desc);
        // If the input holds only originalUrl and domain, bitMask is 9 and this constructor throws
        // MissingFieldException naming normalizedUrl and hostname.
        return new SharedUrlPayload(bitMask, originalUrl, normalizedUrl, hostname, domain);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, SharedUrlPayload value) {
        // Writes the four strings at the indices deserialize reads them from.
        SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        compositeEncoder.encodeStringElement(desc, 0, value.originalUrl);
        compositeEncoder.encodeStringElement(desc, 1, value.normalizedUrl);
        compositeEncoder.encodeStringElement(desc, 2, value.hostname);
        compositeEncoder.encodeStringElement(desc, 3, value.domain);
        compositeEncoder.endStructure(desc);
    }
}
