// Stand-in for Compose ui graphics' ColorSpace and ColorSpaces under the app.colorspace names app/coroutine uses.
package app.colorspace

open class ColorSpace

object ColorSpaces {
    @JvmField val Oklab = ColorSpace()
}
