// Stand-in for androidx.compose.ui.draw.ShadowGraphicsLayerElement (Modifier.shadow's element).
package androidx.compose.ui.draw

/**
 * Unlike Compose's element, it takes no elevation.
 */
class ShadowGraphicsLayerElement(
    @JvmField val shape: Any?, @JvmField val clip: Boolean, @JvmField val ambientColor: Long, @JvmField val spotColor: Long
)
