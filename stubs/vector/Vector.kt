// Stand-in for androidx.compose.ui.graphics.vector (ImageVector and its builder, path nodes, groups, and the render-side components); icons are not drawn.
package vector

class ImageVector(val name: String, val nodes: List<Any>)

class ImageVectorBuilder(private val name: String) {
    private val paths = ArrayList<Any>()
    fun build() = ImageVector(name, paths)
    companion object {
        // Keeps only the nodes; fill and every other path attribute are dropped.
        fun addPath(builder: ImageVectorBuilder, nodes: List<Any>, fill: Any?) { builder.paths.add(nodes) }
        @JvmStatic @JvmName("addPath\$default") fun addPathDefault(builder: ImageVectorBuilder, nodes: List<Any>, fill: Any?) = addPath(builder, nodes, fill)
    }
}

class MoveTo(val x: Float, val y: Float)

class LineTo(val x: Float, val y: Float)

class RelativeLineTo(val dx: Float, val dy: Float)

object PathClose { val INSTANCE = this }

object VectorDefaults {
    val DEFAULT_FILL_TYPE = 0
    @JvmField val DEFAULT = DEFAULT_FILL_TYPE
}

interface VectorNode

interface VectorPath : VectorNode { val pathData: List<Any>; val fill: Any? }

interface VectorGroup : VectorNode { val children: List<VectorNode>; val clipPathData: List<Any> }

abstract class VNode {
    /**
     * Does nothing here; in Compose it notifies the node's invalidate listener.
     */
    fun invalidate() {}
}

class PathComponent : VNode() {
    var pathData: List<Any> = emptyList()
    var pathDataChanged = false
    val renderPath = AndroidPath()
    var fill: Any? = null
    var needsUpdate = false
    var fillAlpha = 1f
}

class AndroidPath { val path = android.graphics.Path() }

class VectorGroupNode : VNode() {
    var name = ""
    var matrixDirty = false
    var scaleX = 1f
    var scaleY = 1f
    var clipPathData: List<Any> = emptyList()
    var clipPathDirty = false
    fun insertAt(index: Int, node: VNode) {}
}
