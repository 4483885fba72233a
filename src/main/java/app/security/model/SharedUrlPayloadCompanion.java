/*
 * Gives callers the shared SharedUrlPayloadSerializer singleton through serializer().
 */
package app.security.model;

import kotlinx.serialization.KSerializer;

public final class SharedUrlPayloadCompanion {
    public final KSerializer<SharedUrlPayload> serializer() {
        return SharedUrlPayloadSerializer.INSTANCE;
    }
}
