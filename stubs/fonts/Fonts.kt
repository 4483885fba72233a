// Stand-in for androidx.compose.ui.text.font (FontFamily.Resolver and its Android parts, FontWeight) under Kotlin names.
package fonts

interface FontResolver

class FontResolveInterceptor(adjustment: Int)

class FontResolverImpl(loader: shape.ScanContext, interceptor: FontResolveInterceptor) : FontResolver

object FontWeightAdjustment { val INSTANCE = this; fun adjustment(context: android.content.Context) = 0 }

object FontWeight {
    val BOLD = i2.k_2.i_2
    val SEMI_BOLD = i2.k_2.h
}
