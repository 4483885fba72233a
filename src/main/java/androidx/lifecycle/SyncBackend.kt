package androidx.lifecycle

import app.scantide.lookup.ActionCallback
import app.scantide.lookup.CacheEntry
import app.security.model.TrackerRecord
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's backend: its HTTP client and JSON parser, the tracker lists cached per account (one
 * cache for the process, so that a scan reads what the last sync left), and the site and MX
 * answers cached per domain.
 */
class SyncBackend {
    @JvmField
    val owner = OkHttpClient()

    @JvmField
    val source = Json { ignoreUnknownKeys = true }

    @JvmField
    val cache = trackerCache

    @JvmField
    val siteCache = ConcurrentHashMap<String, CacheEntry>()

    @JvmField
    val mxCache = ConcurrentHashMap<String, CacheEntry>()

    companion object {
        private val trackerCache = ConcurrentHashMap<String, CacheEntry>()

        private val SECRET_PATTERN = Regex("(\"(?:key|api_key|apiKey|email)\"\\s*:\\s*\")[^\"]*")

        /** A GET-ready request to the backend carrying the account's email and key. */
        @JvmStatic
        fun newRequest(backend: SyncBackend, url: String, context: ActionCallback): Request.Builder =
            Request.Builder()
                .url(pointed(url))
                .header("Accept", "application/json")
                .header("User-Agent", "Wavelens-Mobile/1.0 Android")
                .header("X-Email", context.email.trim())
                .header("X-Api-Key", context.apiKey.trim())

        /**
         * The address with its scheme and host replaced by the system property scantide.backend
         * when that is set (the backend stand-in's base address); unchanged otherwise.
         */
        @JvmStatic
        fun pointed(url: String): String =
            System.getProperty("scantide.backend")?.let { url.replace(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url

        /** The body with the values of key and email members masked, for logging. */
        @JvmStatic
        fun redactSecrets(backend: SyncBackend, body: String): String = SECRET_PATTERN.replace(body, "$1***")

        /** The message or error member of a JSON error reply, or null. */
        @JvmStatic
        fun parseErrorMessage(backend: SyncBackend, body: String): String? = runCatching {
            val reply = backend.source.parseToJsonElement(body).jsonObject
            stringOr(reply, "message", "").ifBlank { stringOr(reply, "error", "") }
        }.getOrNull()

        /** One tracker of the sync reply; null when it has no domain. */
        @JvmStatic
        fun parseTrackerInfo(backend: SyncBackend, item: JsonObject): TrackerRecord? {
            val domain = stringOr(item, "domain", "").trim()
            if (domain.isBlank()) return null
            return TrackerRecord(
                domain,
                stringOr(item, "company", domain),
                stringOr(item, "category", ""),
                stringOr(item, "risk", "Medium"),
                stringOr(item, "warning", "")
            )
        }

        @JvmStatic
        fun describeError(backend: SyncBackend, prefix: String, error: Exception): String =
            "$prefix: ${error.message ?: error.javaClass.simpleName}"

        /** The text of a primitive member, or [fallback] when it is missing or null. */
        @JvmStatic
        fun stringOr(item: JsonObject?, key: String, fallback: String): String =
            (item?.get(key) as? JsonPrimitive)?.contentOrNull ?: fallback

        @JvmStatic
        fun stringList(backend: SyncBackend, item: JsonObject?, key: String): List<String> =
            (item?.get(key) as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
    }
}
