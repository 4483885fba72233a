package json

import androidx.lifecycle.SyncBackend
import kotlinx.serialization.json.JsonPrimitive

/** Formats one map entry of a request body as a JSON member: "key":"value", both escaped. */
class JsonEntryFormatter(private val backend: SyncBackend) : (Map.Entry<*, *>) -> CharSequence {
    override fun invoke(entry: Map.Entry<*, *>): CharSequence =
        "${JsonPrimitive(entry.key.toString())}:${JsonPrimitive(entry.value.toString())}"
}
