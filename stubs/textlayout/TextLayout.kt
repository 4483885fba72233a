// Stand-in for androidx.compose.ui.text (TextStyle, TextLayoutResult, MultiParagraph, AndroidParagraph, TextRange, TextInclusionStrategy).
package textlayout

import direction.ResolvedTextDirection

class TextStyle(size: Float) : d2.j0_2(size)

class AnnotatedString(val content: String)

class TextLayoutInput(val text: AnnotatedString)

interface TextLayoutResult {
    val layoutInput: TextLayoutInput
    fun getLineForOffset(offset: Int): Int
    fun getLineStart(line: Int): Int
    fun getLineEnd(line: Int, visibleEnd: Boolean): Int
    fun getBidiRunDirection(offset: Int): ResolvedTextDirection
    fun getParagraphDirection(offset: Int): ResolvedTextDirection
}

interface MultiParagraph {
    val width: Float
    fun lineForVerticalPosition(y: Float): Int
    fun lineTop(line: Int): Float
    fun lineBottom(line: Int): Float
    fun rangeForRect(rect: geometry.Rect, granularity: Int, inclusion: InclusionStrategy): Long
}

/**
 * Keeps no argument and lays out nothing, unlike Compose's AndroidParagraph, which lays out the
 * text.
 */
class AndroidParagraph(intrinsics: paragraph.ParagraphIntrinsics, maxLines: Int, ellipsis: Boolean, constraints: Long)

enum class InclusionStrategy { CONTAINS_CENTER }

object TextRanges {
    val ZERO = 0L
    fun isZero(range: Long) = range == 0L
}
