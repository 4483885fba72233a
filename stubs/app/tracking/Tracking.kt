// Stand-in for Compose pieces under the app.tracking names app/coroutine uses: the shadow elevation (constant-folded), an onSizeChanged state holder and IntSize.
package app.tracking

object ShadowDefaults {
    @JvmField val ELEVATION = 0f
}

abstract class SizeTracker {
    @JvmField var state: l0.z0_2<Any?>? = null
}

class TrackedSize(@JvmField val packedValue: Long)
