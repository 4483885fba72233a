/*
 * Checks that SharedUrlPayload keeps equality across a JSON encode and decode, and that decoding
 * JSON without normalizedUrl fails and names only that field.
 */
package app.security.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SharedUrlPayloadTest {

    @Test
    fun payloadRoundTripsAndAMissingFieldIsRefused() {
        val payload = SharedUrlPayload("see https://a.test/x", "https://a.test/x", "a.test", "a.test")
        val text = Json.encodeToString(SharedUrlPayload.Companion.serializer(), payload)
        assertEquals(payload, Json.decodeFromString(SharedUrlPayload.Companion.serializer(), text))
        // runCatching keeps the exception so that its missingFields list can be compared.
        val missing = runCatching { Json.decodeFromString(SharedUrlPayload.Companion.serializer(), """{"originalUrl":"x","hostname":"a","domain":"a"}""") }
        assertEquals(listOf("normalizedUrl"), (missing.exceptionOrNull() as MissingFieldException).missingFields)
    }
}
