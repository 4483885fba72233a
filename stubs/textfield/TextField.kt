// Stand-in for foundation's LegacyTextFieldState (layout proxy, coordinates) and appcompat's TintTypedArray, under the names the code uses.
package textfield

interface TextLayoutRef {
    fun layoutProxy(): Proxy?
    fun coordinates(): Coordinates?
    interface Proxy { val value: Layout }
    interface Layout { val multiParagraph: textlayout.MultiParagraph }
    interface Coordinates { fun localToWindow(offset: Long): Long }
}

interface ResourceHolder {
    val typedArray: Any
    fun colorStateList(index: Int): android.content.res.ColorStateList?
}
