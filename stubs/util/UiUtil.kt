// Stand-in for Compose's Modifier.clip and Size(w, h), and AppCompatResources.getColorStateList.
package util

object UiUtil {
    fun clip(modifier: ui.Modifier, shape: Any?) = modifier as x0.o_2
    fun packSize(width: Float, height: Float) = drawing.DrawingUtil.packRange(width.toRawBits(), height.toRawBits())
    fun loadColorStateList(context: android.content.Context, id: Int) = context.getColorStateList(id)
}
