// Stand-in for Compose ui text's TypefaceRequest and FontFamilyResolverImpl under the app.scan names app/coroutine uses.
package app.scan

class TypefaceRequest(
    @JvmField val fontFamily: Any?,
    @JvmField val fontWeight: Any?,
    @JvmField val fontStyle: Int,
    @JvmField val fontSynthesis: Int,
    @JvmField val resourceLoaderCacheKey: Any?
)

abstract class ReportSource {
    abstract fun resolve(request: TypefaceRequest): Resolved

    class Resolved(@JvmField val value: Any?)
}
