package app.scantide.lookup

/** A backend answer kept in a cache, with the time it was stored. */
class CacheEntry(@JvmField val value: Any) {
    @JvmField
    val timestamp = System.currentTimeMillis()
}
