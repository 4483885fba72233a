@file:JvmName("ReportUiHelpers")

package report.ui.helpers

import adapters.TileClick
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.BorderModifierNodeElement
import base.RangeChecks
import collection.MutableVector
import lazy.LazyDsl as LazyListBuilder
import com.scantide.mobile.R
import compat.CompositionEngineFactory
import composeutil.ComposeReconciler
import app.scantide.lookup.ActionCallback as CredentialsState
import direction.ResolvedTextDirection
import drawing.DrawingUtil
import kotlin.NoWhenBranchMatchedException as UnmatchedBranchException
import fonts.FontResolveInterceptor
import fonts.FontResolver
import fonts.FontResolverImpl
import fonts.FontWeight
import fonts.FontWeightAdjustment
import foundation.Arrangement
import foundation.BoxLayout
import foundation.ColumnLayout
import foundation.RowLayout
import foundation.Spacers
import foundation.Spacing
import foundation.Weights
import geometry.Offsets
import geometry.Rect
import geometry.Sizes
import graphics.Color
import graphics.Colors
import graphics.SolidColor
import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import java.io.Closeable
import java.util.Locale
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json as JsonParser
import json.LineFormatter
import lambdas.ComposableLambdaImpl
import layout.Coordinates
import app.schema.LazyListBuilder as DetailItems
import material.CardComposable
import material.ColorScheme
import material.ColorSchemeLocals
import material.ProgressIndicators
import material.TextComposable
import material.TextFields
import material.Typography
import material.TypographyLocals
import app.security.model.PrimaryRiskDriver
import app.security.model.ScanResult
import app.security.model.Severity
import node.ComposeNode
import paragraph.ParagraphIntrinsics
import platform.ViewConfiguration
import pointer.PointerChange
import pointer.PointerEvent
import pointer.PointerEventPass
import pointer.PointerScope
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import runtime.StatePolicy
import runtime.Updater
import savedstate.OwnerLookups
import savedstate.SavedStateOwner
import app.report.ui.BannerRestart
import app.report.ui.CredentialsEditorRestart
import app.report.ui.DetailsRestart
import app.report.ui.StateSetterLambda as FieldUpdater
import app.report.ui.FindingCardRestart
import app.report.ui.GaugeRestart
import app.report.ui.RingCanvas
import app.report.ui.GroupedFinding
import app.report.ui.LabelRestart
import app.report.ui.CardContent as OptionsPanelRestart
import app.report.ui.ReportTextLambda as PillRestart
import app.report.ui.InfoCardContent as ResultBadgeContent
import app.report.ui.ResultCardRestart
import app.report.ui.ResultRestart
import app.report.ui.ReportContentLambda as RiskDriverRestart
import app.report.ui.StateActionLambda as SaveCredentials
import app.report.ui.MetricTileData as ScanTileData
import app.report.ui.ScreenSingletons
import app.report.ui.SignalsListRestart
import app.report.ui.ProgressFraction
import app.report.ui.SummaryRowRestart
import app.report.ui.TextBlockRestart
import app.report.ui.TileContent
import app.report.ui.ActionContent as TileRestart
import app.report.ui.DetailsControlContent as ToggleLabel
import app.report.ui.ToggleRestart
import scrollcapture.CandidateList
import scrollcapture.ScrollCandidate
import semantics.ScrollRange
import semantics.SemanticsActions
import semantics.SemanticsConfig
import semantics.SemanticsKey
import semantics.SemanticsNode
import semantics.SemanticsProperties
import shape.ElevatedDrawable
import shape.ScanContext
import shape.ScanEngine
import shape.ScanEngineAlt
import shapes.CornerShapes
import shapes.RoundedShape
import textfield.ResourceHolder
import textfield.TextLayoutRef
import textlayout.AndroidParagraph
import textlayout.InclusionStrategy
import textlayout.MultiParagraph
import textlayout.TextLayoutResult
import textlayout.TextRanges
import textlayout.TextStyle
import ui.Alignment
import ui.Modifier
import ui.ModifierFactory
import ui.ModifierUtil
import app.units.Density
import unit.DensityImpl
import unit.IntRect
import app.units.TextUnit
import app.units.TextUnitType
import util.Checks
import util.UiUtil
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.PathClose
import vector.PathComponent
import vector.RelativeLineTo
import vector.VectorDefaults
import vector.VectorGroup
import vector.VectorGroupNode
import vector.VectorNode
import vector.VectorPath
import viewcompat.ViewCompatIds
import androidx.core.view.ViewCompat

// Kotlin top-level helpers for the report UI.

var cachedKeyboardArrowUpIcon: ImageVector? = null

/**
 * Combines two rectangle lookups into one packed range, with the first rectangle supplying the
 * start and the second the end, both resolved through getTextLayoutOffset at the same granularity.
 * When TextRanges.isZero holds for the first lookup, the second is never made; when it holds for
 * either, the result is TextRanges.ZERO, which is also what getTextLayoutOffset returns while the
 * layout or its coordinates are missing.
 */
fun getMergedTextRange(state: TextLayoutRef, startRect: Rect, endRect: Rect, granularity: Int): Long {
    val start = getTextLayoutOffset(state, startRect, granularity)
    if (TextRanges.isZero(start)) {
        return TextRanges.ZERO
    }
    val end = getTextLayoutOffset(state, endRect, granularity)
    if (TextRanges.isZero(end)) {
        return TextRanges.ZERO
    }
    // The start index comes from the high 32 bits of the first range and the end index from the
    // low 32 bits of the second, so the merged range runs from where the first rectangle's text
    // begins to where the second rectangle's text ends.
    val startIndex = (start shr 32).toInt()
    val min = Math.min(startIndex, startIndex)
    val endIndex = (end and 0xffffffffL).toInt()
    return DrawingUtil.packRange(min, Math.max(endIndex, endIndex))
}

/**
 * Reports whether the text direction changes at the offset. Inside a line, it compares the bidi
 * run at the offset with the run of the character before it. At the line's start or end, it
 * compares the paragraph direction with the run at the offset. offset - 1 is read only when the
 * offset differs from the line start. Example: in a left-to-right paragraph, the first character
 * of a right-to-left word in mid-line gives true, because its run differs from the previous
 * character's run.
 */
fun isCursorAtWordEdge(layout: TextLayoutResult, offset: Int): Boolean {
    val line = layout.getLineForOffset(offset)
    return if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)) {
        layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
    } else {
        layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
    }
}

/**
 * Wraps the color in a SolidColor brush and appends a border element with the given width and
 * shape. Because then() keeps the existing elements first, the border follows any clip or tint
 * already in the chain. The report cards rely on this order: clip, then tint, then border.
 */
fun withBorder(modifier: Modifier, width: Float, color: Long, shape: RoundedShape): Modifier {
    val brush = SolidColor(color)
    return modifier.then(BorderModifierNodeElement(width, brush, shape))
}

/**
 * Valid indices run from 0 to size - 1. Unlike checkPositionIndex, index == size throws here, and
 * a size of 0 rejects every index.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(RangeChecks.format(index, size, "index: ", ", size: "))
    }
}

/**
 * A header name must be non-empty and may contain only the characters from '!' (0x21) to '~'
 * (0x7e), so spaces, tabs, control characters and non-ASCII characters are rejected. The message
 * gives the offending char in hex with its position. Example: "X-My Header" fails with 0x20 at
 * index 4.
 */
fun checkHeaderName(name: String) {
    if (name.length <= 0) {
        throw IllegalArgumentException("name is empty")
    }
    val length = name.length
    for (i in 0 until length) {
        val charAt = name[i]
        if ('!' > charAt || charAt >= '\u007f') {
            val message = format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, name)
            throw IllegalArgumentException(message.toString())
        }
    }
}

/**
 * Position checks accept index == size, such as index 3 for appending to a 3-element list. Only
 * negative values and values above size throw.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(RangeChecks.format(index, size, "index: ", ", size: "))
    }
}

/**
 * Checks if the range (fromIndex - toIndex) is in bound of array or collection with
 * [size], and throws an appropriate exception, if not.
 */
fun checkRangeBounds(from: Int, to: Int, size: Int) {
    // Bounds are checked before order. So fromIndex 4, toIndex 2, size 10 raises
    // IllegalArgumentException, while fromIndex -1, toIndex -3 raises IndexOutOfBoundsException
    // first. An empty range with from == to passes, including from == to == size.
    if (from < 0 || to > size) {
        throw IndexOutOfBoundsException(
            "fromIndex: $from, toIndex: $to, size: $size"
        )
    }
    if (from > to) {
        throw IllegalArgumentException(RangeChecks.format(from, to, "fromIndex: ", " > toIndex: "))
    }
}

/**
 * A header value may contain tab and the characters from space (0x20) to '~' (0x7e); anything else
 * throws, and an empty value passes. The name only feeds the message. The message includes the
 * full value unless isSensitiveHeader flags the name, in which case the value text is left out.
 */
fun checkHeaderValue(value: String, name: String) {
    val length = value.length
    for (i in 0 until length) {
        val charAt = value[i]
        if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
            val message =
                StringBuilder()
                    .append(format("Unexpected char %#04x at %d in %s value", charAt.code, i, name))
                    .append(if (isSensitiveHeader(name)) "" else ": " + value)
                    .toString()
            throw IllegalArgumentException(message.toString())
        }
    }
}

/**
 * Closes a resource at the end of a block that may have failed, and does nothing for a null
 * closeable. With no pending cause, a close failure propagates normally. With a pending cause, a
 * close failure is attached to that cause as suppressed instead of replacing it. The caller still
 * has to rethrow the cause itself.
 */
fun closeSafely(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }
}

/**
 * Picks the engine by family: 1 gives ScanEngineAlt, and every other value, including 0 and
 * unknown values, gives ScanEngine.
 */
fun createEngineFactory(family: Int): CompositionEngineFactory {
    if (family != 0) {
        if (family != 1) {
            return ScanEngine()
        }
        return ScanEngineAlt()
    }
    return ScanEngine()
}

/**
 * Builds the resolver from a fixed loader and an interceptor that carries a font weight
 * adjustment. The adjustment is read from the context only on API 31 and above; older devices get
 * 0.
 */
fun createFontResolver(context: Context): FontResolverImpl {
    val loader = ScanContext(22, false)
    context.applicationContext
    val adjustment = if (Build.VERSION.SDK_INT >= 31) FontWeightAdjustment.INSTANCE.adjustment(context) else 0
    val interceptor = FontResolveInterceptor(adjustment)
    return FontResolverImpl(loader, interceptor)
}

/**
 * Rebuilds the render tree of a vector group by walking source.children in order and creating a
 * matching node for each one. Paths become PathComponent instances with the source path data, a
 * WINDING fill type, the source fill and full fill alpha. Groups become VectorGroupNode instances
 * with scale 1.0 on both axes and the source clip path. Every child is cast to VectorNode, so an
 * element of another type throws ClassCastException.
 */
fun addVectorNodes(group: VectorGroupNode, source: VectorGroup) {
    val children = source.children
    val size = children.size
    for (i in 0 until size) {
        val child = children[i] as VectorNode
        if (child is VectorPath) {
            val path = PathComponent()
            path.pathData = child.pathData
            path.pathDataChanged = true
            path.invalidate()
            path.renderPath.path.setFillType(Path.FillType.WINDING)
            path.invalidate()
            path.invalidate()
            path.fill = child.fill
            path.invalidate()
            path.invalidate()
            path.invalidate()
            path.invalidate()
            path.invalidate()
            path.invalidate()
            path.invalidate()
            path.invalidate()
            path.needsUpdate = true
            path.invalidate()
            path.fillAlpha = 1.0f
            path.needsUpdate = true
            path.invalidate()
            path.needsUpdate = true
            path.invalidate()
            group.insertAt(i, path)
        } else if (child is VectorGroup) {
            val childGroup = VectorGroupNode()
            childGroup.name = ""
            childGroup.invalidate()
            childGroup.matrixDirty = true
            childGroup.invalidate()
            childGroup.scaleX = 1.0f
            childGroup.matrixDirty = true
            childGroup.invalidate()
            childGroup.scaleY = 1.0f
            childGroup.matrixDirty = true
            childGroup.invalidate()
            childGroup.matrixDirty = true
            childGroup.invalidate()
            childGroup.matrixDirty = true
            childGroup.invalidate()
            childGroup.matrixDirty = true
            childGroup.invalidate()
            childGroup.matrixDirty = true
            childGroup.invalidate()
            // The clip path is the only property copied from the source group; the scale values
            // above are set to 1.0 rather than copied.
            childGroup.clipPathData = child.clipPathData
            childGroup.clipPathDirty = true
            childGroup.invalidate()
            // The child group receives all of its descendants before it is inserted, so each
            // subtree is complete when attached at index i. The recursion goes as deep as the
            // source tree is nested.
            addVectorNodes(childGroup, child)
            group.insertAt(i, childGroup)
        }
    }
}

/**
 * Starts with the view itself and follows the chain that OwnerLookups.PARENT_VIEW produces,
 * stopping when that lookup returns null, as generateSequence does. Returns the first non-null
 * result of OwnerLookups.VIEW_OWNER, or null when no element of the chain yields one.
 */
fun findSavedStateOwner(view: View): SavedStateOwner? {
    return (
        generateSequence(view, OwnerLookups.PARENT_VIEW).mapNotNull(OwnerLookups.VIEW_OWNER).firstOrNull()
    ) as SavedStateOwner?
}

/**
 * The lookup order is the compat loader for a non-zero resource reference, then
 * TypedArray.getColorStateList. The second step covers inline color values and a failed compat
 * load, and yields null when the attribute is undefined.
 */
fun getColorStateList(context: Context, a: TypedArray, index: Int): ColorStateList? {
    // First check the TypedArray, as the value may have been explicitly set
    // via style or attribute, rather than from the given resource id.
    if (a.hasValue(index)) {
        val resId = a.getResourceId(index, 0)
        if (resId != 0) {
            // Ok, so we know it's a real reference, try and load
            // it via our compat loader now, before we try
            // TypedArray itself.
            val value = UiUtil.loadColorStateList(context, resId)
            if (value != null) return value
        }
    }

    return a.getColorStateList(index)
}

/**
 * Same lookup order as getColorStateList, but the TypedArray comes from the holder and the
 * fallback is holder.colorStateList(index). The cast throws when the holder carries something
 * other than a TypedArray.
 */
fun getColorStateListCompat(
    context: Context,
    holder: ResourceHolder,
    index: Int,
): ColorStateList? {
    val c = holder.typedArray as TypedArray
    // First check the TypedArray, as the value may have been explicitly set
    // via style or attribute, rather than from the given resource id.
    if (c.hasValue(index)) {
        val resId = c.getResourceId(index, 0)
        if (resId != 0) {
            // Ok, so we know it's a real reference, try and load
            // it via our compat loader now, before we try
            // TypedArray itself.
            val value = UiUtil.loadColorStateList(context, resId)
            if (value != null) return value
        }
    }

    return holder.colorStateList(index)
}

/**
 * Same lookup order for drawables: CompositionEngineFactory.loadDrawable for a non-zero resource
 * reference, then TypedArray.getDrawable.
 */
fun getDrawableCompat(context: Context, a: TypedArray, index: Int): Drawable? {
    // First check the TypedArray, as the value may have been explicitly set
    // via style or attribute, rather than from the given resource id.
    if (a.hasValue(index)) {
        val resId = a.getResourceId(index, 0)
        if (resId != 0) {
            // Ok, so we know it's a real reference, try and load
            // it via our compat loader now, before we try
            // TypedArray itself.
            val value = CompositionEngineFactory.loadDrawable(context, resId)
            if (value != null) return value
        }
    }

    return a.getDrawable(index)
}

/**
 * Builds the up-arrow vector on the first call, stores it in cachedKeyboardArrowUpIcon, and
 * returns that same instance on later calls. The path starts at (7.41, 15.41), runs to (12,
 * 10.83), moves by (4.59, 4.58) to (16.59, 15.41), runs to (18, 14), moves by (-6, -6) to (12, 8),
 * moves by (-6, 6) to (6, 14), and closes back to the start. This traces a chevron whose tip is at
 * (12, 8).
 */
fun getKeyboardArrowUpIcon(): ImageVector {
    val cached = cachedKeyboardArrowUpIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.KeyboardArrowUp")
    val fillType = VectorDefaults.DEFAULT_FILL_TYPE
    val brush = SolidColor(Color.BLACK)
    val list = ArrayList<Any>(32)
    list.add(MoveTo(7.41f, 15.41f))
    list.add(LineTo(12.0f, 10.83f))
    list.add(RelativeLineTo(4.59f, 4.58f))
    list.add(LineTo(18.0f, 14.0f))
    list.add(RelativeLineTo(-6.0f, -6.0f))
    list.add(RelativeLineTo(-6.0f, 6.0f))
    list.add(PathClose.INSTANCE)
    ImageVectorBuilder.addPath(builder, list, brush)
    cachedKeyboardArrowUpIcon = builder.build()
    return cachedKeyboardArrowUpIcon!!
}

// Returns the line under the position, or -1 when the position lies outside the text (with touch slop).
fun lineIndexAtPosition(paragraph: MultiParagraph, position: Long, viewConfiguration: ViewConfiguration?): Int {
    // Without a view configuration the slop is 0, so a point counts only if it lies exactly within
    // the line's vertical bounds and between 0 and the width.
    val slop: Float
    if (viewConfiguration != null) {
        slop = viewConfiguration.touchSlop()
    } else {
        slop = 0.0f
    }
    // The candidate line is checked again: y must lie between lineTop - slop and lineBottom +
    // slop, and x between -slop and width + slop. Example: with slop 8 and width 200, x = 205
    // returns the line, while x = 209 returns -1.
    val line = paragraph.lineForVerticalPosition(Offsets.y(position))
    if (!(Offsets.y(position) < paragraph.lineTop(line) - slop) && !(Offsets.y(position) > paragraph.lineBottom(line) + slop) &&
        !(Offsets.x(position) < -slop) && !(Offsets.x(position) > paragraph.width + slop)
    ) {
        return line
    }
    return -1
}

/**
 * Returns the value stored under key, or null when the configuration has no entry for it.
 */
fun getSemanticsValue(config: SemanticsConfig, key: SemanticsKey): Any? {
    val value = config.props.get(key)
    return if (value == null) null else value
}

/**
 * Finds the text range under a rectangle given in window coordinates, for the layout held by
 * state, using the CONTAINS_CENTER inclusion strategy at the requested granularity. If either the
 * layout proxy or the layout coordinates are missing, the result is TextRanges.ZERO, and
 * getMergedTextRange then returns ZERO as well.
 */
fun getTextLayoutOffset(state: TextLayoutRef, rect: Rect, granularity: Int): Long {
    val proxy = state.layoutProxy()
    val paragraph: MultiParagraph?
    paragraph = if (proxy != null) proxy.value.multiParagraph else null
    val coordinates = state.coordinates()
    return if (paragraph == null || coordinates == null) {
        TextRanges.ZERO
    } else {
        // The rect is shifted back by the window position of the text's local origin, into local
        // coordinates, before the paragraph is queried.
        val origin = coordinates.localToWindow(0L)
        paragraph.rangeForRect(rect.translate(packXY(-Offsets.x(origin), -Offsets.y(origin))), granularity, InclusionStrategy.CONTAINS_CENTER)
    }
}

/**
 * Packs the value as a float in the low 32 bits, with type bits 1 shl 32. This is the type that
 * convertToPixels and applyFontSize convert through the density. Example: 14.0 becomes
 * 0x0000000141600000, since 14.0f has the bits 0x41600000. Precision beyond float is lost in
 * toFloat.
 */
fun textUnitFromDouble(value: Double): Long {
    return packFloatPair(value.toFloat(), 4294967296L)
}

/**
 * Same packing for an Int. Values above 2^24 can lose precision in the float conversion; for
 * example, 16777217 is stored as 16777216.
 */
fun textUnitFromInt(value: Int): Long {
    return packFloatPair(value.toFloat(), 4294967296L)
}

/**
 * Chooses the direction to use at a caret offset. Empty text uses the paragraph direction.
 * Otherwise, if the character before or after the offset lies on the same line as the offset, the
 * bidi run direction at the offset is returned. When neither neighbour shares the line, the
 * paragraph direction is returned. The offset + 1 lookup is skipped at the end of the text, and
 * offset - 1 is skipped at 0.
 */
fun getDirectionAt(layout: TextLayoutResult, offset: Int): ResolvedTextDirection {
    val input = layout.layoutInput
    if (input.text.content.length != 0) {
        val line = layout.getLineForOffset(offset)
        if (offset != 0 && line == layout.getLineForOffset(offset - 1) ||
            offset != input.text.content.length && line == layout.getLineForOffset(offset + 1)
        ) {
            return layout.getBidiRunDirection(offset)
        }
    }
    return layout.getParagraphDirection(offset)
}

// True when neither packed float has an all-ones exponent, i.e. both are finite.
fun isFinitePair(packed: Long): Boolean {
    // l3 has a zero half exactly where that float's exponent is all ones. Subtracting 1 from each
    // half then sets the top bit of that half, and ~l3 keeps that bit because the exponent mask
    // never covers bit 31. Example: x = +Inf and y = 1.0f give l3 = 0x0000000040000000 and l4 =
    // 0xFFFFFFFF3FFFFFFF, so bit 63 survives and the result is false. NaN fails in the same way.
    val l2 = packed and 0x7f8000007f800000
    val l3 = l2 xor 0x7f8000007f800000
    val l4 = l3 - 0x100000001L
    return (l3.inv() and l4 and 0x8000000080000000UL.toLong()) == 0L
}

/**
 * Returns true at a font scale of 1.3 and above; 1.29 still counts as normal size.
 */
fun isLargeFontScale(context: Context): Boolean {
    return context.resources.configuration.fontScale >= 1.3f
}

/**
 * Character.getType codes 20 to 24, 29 and 30 are Java's dash, start, end, connector and other
 * punctuation, plus initial and final quote punctuation. So every Unicode punctuation category
 * matches, while symbols such as '$' (currency) or '+' (math) do not.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * Shows the scan actions as a column containing a row of two buttons, each with weight 1 and
 * calling onOptions or onInfrastructureLookup, followed by a muted caption. The lookup button
 * receives credentials.isComplete() as its flag, so that flag follows the stored credentials on
 * every pass that is not skipped.
 */
fun ScanOptionsPanel(
    credentials: CredentialsState,
    onOptions: () -> Unit,
    onInfrastructureLookup: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-538508965)
    // Each argument gets its own slot in dirty: credentials adds 4 or 2, onOptions adds 32 or 16,
    // and onInfrastructureLookup adds 256 or 128, depending on whether the composer saw a change.
    val dirty = changed or (if (composer.changed(credentials)) 4 else 2) or
        (if (composer.changedInstance(onOptions)) 32 else 16) or
        (if (composer.changedInstance(onInfrastructureLookup)) 256 else 128)
    // Mask 0x93 keeps the low bit and the lower bit of each slot. The body is skipped only when
    // all three slots hold 2, 16 and 128, the low bit is clear (0x92 = 146), and the composer
    // permits skipping. Any changed argument puts 4, 32 or 256 in its slot, clears the lower bit,
    // and forces the body to run.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val start = Arrangement.Start
        val gap = 8f
        val spacing = Spacing(gap)
        val fill = androidx.compose.foundation.layout.c_2.a
        val columnPolicy = ColumnLayout.measurePolicy(spacing, Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, fill)
        val factory = ComposeNode.Constructor
        // Each startReusableNode is matched by a later composer.end(true). A node is created while
        // inserting and reused afterwards. Here the first end(true) closes the row and the second
        // closes the column.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeNode.SetMeasurePolicy
        Updater.set(setPolicy, columnPolicy, composer)
        val setLocals = ComposeNode.SetLocals
        Updater.set(setLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs, so a
        // stable position does not rewrite it on every pass.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeNode.SetModifier
        Updater.set(setModifier, materialized, composer)
        val rowPolicy = RowLayout.measurePolicy(Spacing(gap), Alignment.CenterVertically, composer, 6)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierFactory.materialize(composer, fill)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setPolicy, rowPolicy, composer)
        Updater.set(setLocals, rowLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeReconciler.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Updater.set(setModifier, rowMaterialized, composer)
        // Slots are shifted to the button's first slot. dirty shr 3 and 0xe moves the 16/32 bits
        // of onOptions to 2/4, and dirty shr 6 and 0xe does the same for the 128/256 bits of
        // onInfrastructureLookup.
        CardComposable.button(
            onOptions, Weights.weight(1.0f), false, null, null, null, null,
            ScreenSingletons.optionsButtonLabel, composer, dirty shr 3 and 0xe or 0x30000000, 508
        )
        val lookupEnabled = credentials.isComplete()
        CardComposable.button(
            onInfrastructureLookup, Weights.weight(1.0f), lookupEnabled, null, null, null, null,
            ScreenSingletons.lookupButtonLabel, composer, dirty shr 6 and 0xe or 0x30000000, 504
        )
        // Closes the row, so the caption that follows becomes the column's second child, placed
        // below the buttons.
        composer.end(true)
        val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).labelSmall
        TextComposable.text(
            "Checks the website host, contacted external hosts, and mail-domain infrastructure.",
            null,
            (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).mutedText,
            0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 6, 65530
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart object carries the original arguments and changed value, so this panel can
        // be composed again without its caller.
        scope.block = OptionsPanelRestart(credentials, onOptions, onInfrastructureLookup, changed, 0)
    }
}

fun isSpecifiedSize(packed: Long): Boolean {
    return (packed and 9223372034707292159L) != 9205357640488583168L
}

/**
 * Draws a pill clipped to a fully rounded shape (radius 999), tinted with the given color at 12%
 * alpha and bordered with it at 18% alpha. It shows the label and value in bold in the full color.
 */
fun InfoBanner(value: String?, color: Long, label: String?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1425663602)
    val dirty = changed or (if (composer.changed(value)) 4 else 2) or
        (if (composer.changedLong(color)) 32 else 16) or (if (composer.changed(label)) 256 else 128)
    // Same three-slot test as ScanOptionsPanel: value uses 2/4, color uses 16/32 and label uses
    // 128/256.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val radius = 999f
        val shape = CornerShapes.rounded(radius)
        val modifier = androidx.compose.foundation.layout.b_2.e(
            withBorder(
                androidx.compose.foundation.a_2.b(
                    UiUtil.clip(ModifierUtil.Empty, shape),
                    Color.withAlpha(0.12f, color),
                    Colors.RECTANGLE
                ),
                1f,
                Color.withAlpha(0.18f, color),
                CornerShapes.rounded(radius)
            ),
            10f,
            5f
        )
        val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, boxPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        // Null parts are dropped before joining, so label "Risk" with value "High" gives "Risk
        // High", a missing label gives just the value, and two nulls give an empty text.
        val joined = listOfNotNull(label, value).joinToString(
            " "
        )
        val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).labelMedium
        // dirty shl 3 and 0x380 moves color's 16/32 slot to 128/256, the slot of the color
        // argument in the text call.
        TextComposable.text(
            joined, null, color, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, style, composer,
            dirty shl 3 and 0x380 or 0x30000, 65498
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = BannerRestart(value, color, label, changed)
    }
}

/**
 * Reads only bits 32 to 39, where packFloatPair places the type, and returns true when they are
 * all zero; the value in the low half is ignored. Example: textUnitFromInt(12) has bit 32 set, so
 * the result is false.
 */
fun hasNoUnit(packed: Long): Boolean {
    val types = TextUnit.typeTable
    return (packed and 0xff00000000L) == 0L
}

/**
 * Shows at most 40 details in a lazy column inside a column, with a note that counts the rest. An
 * empty list shows emptyText through SectionLabel instead.
 */
fun DetailsList(details: List<*>, emptyText: String, maxItems: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(247088255)
    // A slot the caller already filled in changed is kept as is; only an empty slot triggers a
    // composer comparison. The maxItems slot is then marked 0x180 without any check.
    val flags = if ((changed and 6) == 0) (if (composer.changedInstance(details)) 4 else 2) or changed else changed
    val dirty = (if ((changed and 0x30) == 0) flags or (if (composer.changed(emptyText)) 32 else 16) else flags) or 0x180
    var shown = maxItems
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1357578653)
        // The empty branch closes its own replace group and restart group and returns, so nothing
        // after it runs. It sets the restart object before returning so that the label alone can
        // be composed again.
        if (details.isEmpty()) {
            SectionLabel(emptyText, composer, dirty shr 3 and 0xe)
            composer.end(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LabelRestart(changed, 1, details, emptyText)
                return
            }
            return
        }
        composer.end(false)
        // Only these first 40 items reach the lazy list.
        val visible = details.take(40)
        val start = Arrangement.Start
        val columnPolicy = ColumnLayout.measurePolicy(Spacing(8f), Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, ModifierUtil.Empty)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, columnPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        // The size argument rises from 160 to 260 once more than 8 items are visible.
        val listModifier = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.layout.c_2.a,
            if (visible.size > 8) 260f else 160f
        )
        val spacing = Spacing(6f)
        composer.startReplaceGroup(-1847581251)
        // The item content is remembered and rebuilt only when the visible list is a different
        // instance, so passes with the same list reuse it.
        val visibleChanged = composer.changedInstance(visible)
        var content = composer.rememberedValue()
        if (visibleChanged || content == Composers.EMPTY) {
            content = DetailItems(2, visible)
            composer.updateRememberedValue(content)
        }
        val items = content as (Any?) -> Unit
        composer.end(false)
        LazyListBuilder.lazyColumn(listModifier, null, null, spacing, null, null, false, items, composer, 24576)
        composer.startReplaceGroup(-1847571978)
        // Items beyond the first 40 are counted in the note; for example, 55 details give 15.
        if (details.size > 40) {
            val more = RangeChecks.surround("+", details.size - 40, " more details hidden to keep the panel responsive.")
            val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).labelSmall
            TextComposable.text(
                more, null, (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).mutedText,
                0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 65530
            )
        }
        composer.end(false)
        composer.end(true)
        shown = 40
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DetailsRestart(details, emptyText, shown, changed)
    }
}

/**
 * The exact negation of isSpecifiedSize: the same bits are masked and compared with the same
 * pattern.
 */
fun isUnspecifiedSize(packed: Long): Boolean {
    return (packed and 9223372034707292159L) == 9205357640488583168L
}

/**
 * A density whose two constructor factors are both 1.0.
 */
fun unitScale(): DensityImpl {
    return DensityImpl(1.0f, 1.0f)
}

/**
 * Character.isWhitespace excludes the no-break space U+00A0 (160), so it is added here. Other
 * no-break spaces, such as U+2007, still return false.
 */
fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
    return Character.isWhitespace(codePoint) || codePoint == 160
}

/**
 * A single button whose label content is built from expanded and remembered under a fixed key by
 * ComposableLambdaImpl.remember. The skip test looks at expanded's slot, 4 when changed and 2 when
 * not, together with the bit at 16 from changed.
 */
fun ToggleRow(expanded: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2057141180)
    if ((((if (composer.changedBoolean(expanded)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        CardComposable.button(
            onToggle,
            androidx.compose.foundation.layout.c_2.a, false, null, null, null, null,
            ComposableLambdaImpl.remember(-1587536844, ToggleLabel(0, expanded), composer),
            composer,
            805306422,
            508
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ToggleRestart(expanded, onToggle, changed)
    }
}

// Whitespace that does not break a line.
fun isInlineWhitespace(codePoint: Int): Boolean {
    if (isWhitespaceOrNbsp(codePoint)) {
        val type = Character.getType(codePoint)
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

/**
 * Muted body text inside a rounded box (radius 12), tinted with the scheme's subtle surface at 42%
 * alpha. DetailsList and SignalsList use it for their empty state.
 */
fun SectionLabel(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-609777465)
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(text)) 4 else 2) else changed
    // With one argument there is one slot: 2 means unchanged and 4 means changed. Mask 3 also
    // checks the low bit.
    if ((dirty and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val fill = androidx.compose.foundation.layout.c_2.a
        val padding = 12f
        val clipped = UiUtil.clip(fill, CornerShapes.rounded(padding))
        val schemeLocal = ColorSchemeLocals.LocalColorScheme
        val modifier = androidx.compose.foundation.layout.b_2.d(
            androidx.compose.foundation.a_2.b(
                clipped,
                Color.withAlpha(0.42f, (composer.consume(schemeLocal) as ColorScheme).subtleSurface),
                Colors.RECTANGLE
            ),
            padding
        )
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, columnPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium
        TextComposable.text(
            text, null, (composer.consume(schemeLocal) as ColorScheme).mutedText,
            0L, null, 0L, 0L, 0, false, 0, 0, style, composer, dirty and 0xe, 65530
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TextBlockRestart(text, changed)
    }
}

/**
 * Validates and builds headers from alternating names and values. An odd count fails before any
 * element is examined. A null anywhere fails during cleaning. Names and values are validated only
 * after trimming, so " Accept " becomes "Accept" and passes.
 */
fun headersOf(vararg namesAndValues: String?): Headers {
    if (namesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }

    // Make a defensive copy and clean it up.
    val cleaned = namesAndValues.clone() as Array<String?>
    for (index in cleaned.indices) {
        val value = cleaned[index] ?: throw IllegalArgumentException("Headers cannot be null")
        cleaned[index] = value.trim()
    }

    // Pairs are read at even indices: cleaned[i] is a name and cleaned[i + 1] is its value. The
    // value's error message uses the trimmed name.
    for (i in 0 until cleaned.size step 2) {
        val name = cleaned[i]
        val value = cleaned[i + 1]
        checkHeaderName(name as String)
        checkHeaderValue(value as String, name)
    }

    return Headers.headersOf(*(cleaned as Array<String>))
}

/**
 * A finding card: a rounded column tinted with the severity color at 6% alpha and bordered with it
 * at 14%. Its first row holds the bold title with weight 1 beside a LevelBadge, followed by the
 * muted body and then the details line when details are present.
 */
fun FindingCard(
    title: String,
    body: String,
    severity: Severity,
    details: String?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(140385195)
    var flags = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(body)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changed(severity)) 256 else 128)
    }
    // The 8 bit of defaults means details was not supplied. Its slot is then marked 0xc00 without
    // a check, and the value is replaced by null before drawing.
    val detailsDefault = defaults and 8
    val dirty: Int
    var shownDetails: String?
    if (detailsDefault != 0) {
        dirty = flags or 0xc00
        shownDetails = details
    } else {
        shownDetails = details
        dirty = flags or (if (composer.changed(details)) 2048 else 1024)
    }
    // Mask 0x493 adds the details slot to the three earlier slots; 1170 (0x492) means all four are
    // unchanged and the low bit is clear.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (detailsDefault != 0) {
            shownDetails = null
        }
        // Shifting by 6 moves severity's 128/256 bits down to LevelBadge's 2/4 slot; for example,
        // a changed severity at 256 arrives as 4.
        val badgeFlags = dirty shr 6 and 0xe
        val color = severityColor(severity, composer)
        val fill = androidx.compose.foundation.layout.c_2.a
        val radius = 13f
        val modifier = androidx.compose.foundation.layout.b_2.d(
            withBorder(
                androidx.compose.foundation.a_2.b(
                    UiUtil.clip(fill, CornerShapes.rounded(radius)),
                    Color.withAlpha(0.06f, color),
                    Colors.RECTANGLE
                ),
                1f, Color.withAlpha(0.14f, color), CornerShapes.rounded(radius)
            ),
            12f
        )
        val start = Arrangement.Start
        val columnPolicy = ColumnLayout.measurePolicy(Spacing(5f), Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeNode.SetMeasurePolicy
        Updater.set(setPolicy, columnPolicy, composer)
        val setLocals = ComposeNode.SetLocals
        Updater.set(setLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeNode.SetModifier
        Updater.set(setModifier, materialized, composer)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierFactory.materialize(composer, fill)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setPolicy, rowPolicy, composer)
        Updater.set(setLocals, rowLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeReconciler.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Updater.set(setModifier, rowMaterialized, composer)
        val weighted = Weights.weight(1.0f)
        val typographyLocal = TypographyLocals.LocalTypography
        val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
        TextComposable.text(
            title, weighted, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, titleStyle, composer,
            dirty and 0xe or 0x30000, 65500
        )
        // The badge gets a null label, so it shows the severity name.
        LevelBadge(badgeFlags, null, composer, severity)
        composer.end(true)
        val bodyStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
        val schemeLocal = ColorSchemeLocals.LocalColorScheme
        TextComposable.text(
            body, null, (composer.consume(schemeLocal) as ColorScheme).mutedText,
            0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, dirty shr 3 and 0xe, 65530
        )
        // Blank details are hidden in the same way as null, so a string of spaces adds no third
        // line.
        val visibleDetails: String? = if (shownDetails != null && !shownDetails.isBlank()) shownDetails else null
        composer.startReplaceGroup(134892350)
        if (visibleDetails != null) {
            val detailsStyle = (composer.consume(typographyLocal) as Typography).labelSmall
            TextComposable.text(
                visibleDetails, null, (composer.consume(schemeLocal) as ColorScheme).mutedText,
                0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0, detailsStyle, composer, 196608, 65498
            )
        }
        composer.end(false)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart object keeps the resolved details, which are null when defaulted, together
        // with the original defaults mask.
        scope.block = FindingCardRestart(title, body, severity, shownDetails, changed, defaults)
    }
}

/**
 * ORs typeBits with the float bits of value, which fill the low 32 bits. typeBits must leave the
 * low half at zero, or those bits would mix into the stored value.
 */
fun packFloatPair(value: Float, typeBits: Long): Long {
    val packed = typeBits or (java.lang.Float.floatToIntBits(value).toLong() and 0xffffffffL)
    val types = TextUnit.typeTable
    return packed
}

/**
 * A compact text block: a rounded box tinted with the subtle surface at 55% alpha and bordered
 * with the severity color at 12%, showing the title in that color and the body in muted text.
 */
fun SummaryRow(
    title: String,
    body: String,
    severity: Severity?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-1341928193)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(body)) 32 else 16)
    }
    // The 4 bit of defaults means severity was not supplied, and drawing then uses Severity.LOW.
    // CredentialsEditor passes null with defaults 4, which resolves to LOW here.
    val severityDefault = defaults and 4
    var level: Severity?
    if (severityDefault != 0) {
        dirty = dirty or 0x180
        level = severity
    } else if ((changed and 0x180) == 0) {
        level = severity
        dirty = dirty or (if (composer.changed(severity)) 256 else 128)
    } else {
        level = severity
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (severityDefault != 0) {
            level = Severity.LOW
        }
        // Without the default bit, a null severity reaches this !! and throws
        // NullPointerException.
        val color = severityColor(level!!, composer)
        val fill = androidx.compose.foundation.layout.c_2.a
        val radius = 12f
        val clipped = UiUtil.clip(fill, CornerShapes.rounded(radius))
        val schemeLocal = ColorSchemeLocals.LocalColorScheme
        val modifier = androidx.compose.foundation.layout.b_2.d(
            withBorder(
                androidx.compose.foundation.a_2.b(
                    clipped,
                    Color.withAlpha(0.55f, (composer.consume(schemeLocal) as ColorScheme).subtleSurface),
                    Colors.RECTANGLE
                ),
                1f, Color.withAlpha(0.12f, color), CornerShapes.rounded(radius)
            ),
            radius
        )
        val start = Arrangement.Start
        val columnPolicy = ColumnLayout.measurePolicy(Spacing(4f), Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, columnPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        val typographyLocal = TypographyLocals.LocalTypography
        val titleStyle = (composer.consume(typographyLocal) as Typography).labelLarge
        TextComposable.text(
            title, null, color, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, titleStyle, composer,
            dirty and 0xe or 0x30000, 65498
        )
        val bodyStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
        TextComposable.text(
            body, null, (composer.consume(schemeLocal) as ColorScheme).mutedText,
            0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, dirty shr 3 and 0xe, 65530
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SummaryRowRestart(title, body, level, changed, defaults)
    }
}

/**
 * Converts a packed text size into pixels relative to base, or returns NaN for any type neither
 * branch handles. For the 1 shl 32 type at a font scale up to 1.05, the density converts the size
 * directly. Above that scale, the size is divided by base expressed in the same unit, and the
 * ratio is multiplied by base. Example: if density.toSp(base) holds 20 and size holds 16, the
 * factor is 0.8, and a base of 40 gives 32. For the 2 shl 32 type the stored value is the factor
 * itself, so 1.5 with base 20 gives 30.
 */
fun convertToPixels(size: Long, base: Float, density: Density): Float {
    val type = TextUnit.getType(size)
    val factor: Float
    if (TextUnitType.same(type, 4294967296L)) {
        if (!(density.fontScale() > 1.05)) {
            return density.toPx(size)
        }
        val baseSp = density.toSp(base)
        factor = TextUnit.getValue(size) / TextUnit.getValue(baseSp)
    } else {
        if (!TextUnitType.same(type, 8589934592L)) {
            return Float.NaN
        }
        factor = TextUnit.getValue(size)
    }
    return factor * base
}

/**
 * Lists grouped findings. An empty list shows the empty text through SectionLabel. Otherwise, up
 * to groupLimit groups are drawn as FindingCard entries, each with up to detailLimit example
 * lines, and a note counts the groups left out.
 */
fun SignalsList(
    groups: List<*>,
    emptyText: String,
    maxGroups: Int,
    maxDetails: Int,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-1388277436)
    // groups is compared on every call, regardless of any bits the caller set for its slot.
    var dirty = (if (composer.changedInstance(groups)) 4 else 2) or changed
    // The defaults values 2, 4 and 8 stand for emptyText, maxGroups and maxDetails. Defaulted
    // values are replaced only inside the composing branch, by "No visible signals captured.", 12
    // and 4.
    val textDefault = defaults and 2
    var text: String
    if (textDefault != 0) {
        dirty = dirty or 0x30
        text = emptyText
    } else if ((changed and 0x30) == 0) {
        text = emptyText
        dirty = dirty or (if (composer.changed(emptyText)) 32 else 16)
    } else {
        text = emptyText
    }
    val groupsDefault = defaults and 4
    if (groupsDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInt(maxGroups)) 256 else 128)
    }
    val detailsDefault = defaults and 8
    if (detailsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInt(maxDetails)) 2048 else 1024)
    }
    var groupLimit = maxGroups
    var detailLimit = maxDetails
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (textDefault != 0) {
            text = "No visible signals captured."
        }
        if (groupsDefault != 0) {
            groupLimit = 12
        }
        if (detailsDefault != 0) {
            detailLimit = 4
        }
        composer.startReplaceGroup(1499523322)
        if (groups.isEmpty()) {
            // dirty shr 3 and 0xe hands the emptyText slot (16/32) to SectionLabel's single 2/4
            // slot.
            SectionLabel(text, composer, dirty shr 3 and 0xe)
            composer.end(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Both restart calls pass the resolved text and limits; the last argument is 0 on
                // the empty path and 1 on the full one.
                scope.block = SignalsListRestart(groups, text, groupLimit, detailLimit, changed, defaults, 0)
                return
            }
            return
        }
        composer.end(false)
        val fill = androidx.compose.foundation.layout.c_2.a
        val start = Arrangement.Start
        val columnPolicy = ColumnLayout.measurePolicy(Spacing(8f), Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, fill)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, columnPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        composer.startReplaceGroup(-1798583683)
        // take returns every group when the limit exceeds the size, and throws for a negative
        // limit. The cast assumes each element is a GroupedFinding.
        for (group in groups.take(groupLimit) as List<GroupedFinding>) {
            // The title joins the group title and count with a middle dot; for example, "Trackers"
            // with 3 becomes "Trackers · 3".
            val title = group.title + " \u00b7 " + group.count
            val body = group.summary
            val severity = group.level
            val details = (group.examples as List<*>).take(detailLimit)
            composer.startReplaceGroup(-1625036018)
            // The formatter is remembered once per loop position without a key and reused on every
            // later pass.
            var formatter = composer.rememberedValue()
            if (formatter == Composers.EMPTY) {
                formatter = LineFormatter(5)
                composer.updateRememberedValue(formatter)
            }
            val format = formatter as (Any?) -> CharSequence
            composer.end(false)
            // Examples are joined one per line through the formatter. A blank result becomes null,
            // so FindingCard shows no details line.
            var joined: String? = details.joinToString("\n", transform = format)
            if (joined.isNullOrBlank()) {
                joined = null
            }
            // FindingCard gets changed 0 and defaults 0, so it compares every argument itself.
            FindingCard(title, body, severity, joined, composer, 0, 0)
        }
        composer.end(false)
        composer.startReplaceGroup(-1798571389)
        // The note counts only the groups beyond the limit; for example, 15 groups with the
        // default limit of 12 give 3.
        if (groups.size > groupLimit) {
            val more = RangeChecks.surround("+", groups.size - groupLimit, " more groups not shown in preview.")
            val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium
            TextComposable.text(
                more, null, (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).mutedText,
                0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 65530
            )
        }
        composer.end(false)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SignalsListRestart(groups, text, groupLimit, detailLimit, changed, defaults, 1)
    }
}

/**
 * Rejects NaN; other values follow Math.round. Halves round up (2.5 to 3, -2.5 to -2), and
 * infinities and out-of-range values clamp to Int.MIN_VALUE or Int.MAX_VALUE.
 */
fun roundToInt(value: Float): Int {
    require(!value.isNaN()) { "Cannot round NaN value." }
    return Math.round(value)
}

/**
 * A row of three CaptionText pills showing the privacy, security and infrastructure scores, such
 * as "Privacy 80". ResultBadge uses ResultRestart too; the last argument is 1 here and 0 there.
 */
fun ContextSummary(result: ScanResult, composer: Composer, changed: Int) {
    composer.startRestartGroup(407296805)
    if ((((if (composer.changedInstance(result)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val start = Arrangement.Start
        val rowPolicy = RowLayout.measurePolicy(Spacing(8f), Alignment.CenterVertically, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, ModifierUtil.Empty)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, rowPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        CaptionText("Privacy " + result.privacyScore, composer, 0)
        CaptionText("Security " + result.securityScore, composer, 0)
        CaptionText("Infra " + result.infrastructureScore, composer, 0)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ResultRestart(result, changed, 1)
    }
}

/**
 * Same NaN rule as roundToInt, applied to doubles; results clamp to the Long range.
 */
fun roundToLong(value: Double): Long {
    require(!value.isNaN()) { "Cannot round NaN value." }
    return Math.round(value)
}

/**
 * Builds a Json instance from Json.Default, copies ignoreUnknownKeys from the default
 * configuration into the builder, and then passes the builder to configure. Settings that
 * configure makes therefore replace the copied value.
 */
fun buildReportPrinter(configure: (JsonBuilder) -> Unit): JsonParser {
    val defaults = JsonParser.Default
    return JsonParser(defaults) {
        val builder = this
        val config = defaults.configuration
        val encodeDefaults = config.encodeDefaults
        builder.ignoreUnknownKeys = config.ignoreUnknownKeys
        val indent = config.prettyPrintIndent as String
        val discriminator = config.classDiscriminator as String
        val mode = config.classDiscriminatorMode
        val explicitNulls = config.explicitNulls
        val module = defaults.serializersModule
        configure(builder)
        if (indent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
        val ignoreUnknownKeys = builder.ignoreUnknownKeys
    }
}

/**
 * Stores the owner under the view's saved-state registry owner tag; passing null clears the tag.
 */
fun setSavedStateOwner(view: View, owner: SavedStateOwner?) {
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * A column with a semibold title, a linear progress indicator and a "Step N of 7" line. The total
 * of 7 is fixed in this function.
 */
fun StepHeader(title: String, step: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1498317456)
    // The constant 7 also goes through changedInt and takes the third slot, so the progress lambda
    // below depends on it just as it depends on step.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or
        (if (composer.changedInt(step)) 32 else 16) or (if (composer.changedInt(7)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val start = Arrangement.Start
        val spacing = Spacing(10f)
        val fill = androidx.compose.foundation.layout.c_2.a
        val columnPolicy = ColumnLayout.measurePolicy(spacing, Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, fill)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, columnPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        val typographyLocal = TypographyLocals.LocalTypography
        val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
        TextComposable.text(
            title, null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0, titleStyle, composer,
            dirty and 0xe or 0x30000, 65502
        )
        composer.startReplaceGroup(1410332350)
        // The remembered progress lambda is rebuilt when step's slot reads changed (32) or the
        // slot for 7 does (256); otherwise the lambda built for the earlier step is kept.
        val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var progress = composer.rememberedValue()
        if (invalid != 0 || progress == Composers.EMPTY) {
            progress = ProgressFraction(step)
            composer.updateRememberedValue(progress)
        }
        val progressValue = progress as () -> Float
        composer.end(false)
        // The indicator reads its value through the remembered lambda and spans the same modifier
        // as the column.
        ProgressIndicators.linear(progressValue, fill, 0L, 0L, 0, 0.0f, null, composer, 48, 124)
        TextComposable.text(
            RangeChecks.surround("Step ", step, " of 7"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
            (composer.consume(typographyLocal) as Typography).bodyMedium, composer, 0, 65534
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // SectionLabel also uses TextBlockRestart, but with text and changed; here the arguments
        // are step, changed and title.
        scope.block = TextBlockRestart(step, changed, title)
    }
}

/**
 * A color equal to 16L adds no span. Any other value is converted to ARGB and applied from start
 * to end with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either
 * edge stays uncolored.
 */
fun applyForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
    if (color != 16L) {
        spannable.setSpan(ForegroundColorSpan(Colors.toArgb(color)), start, end, 33)
    }
}

/**
 * Lays tiles out two per row inside a column. Each tile sits in a box with weight 1 and gets a
 * click callback bound to that tile.
 */
fun TileGrid(
    tiles: List<ScanTileData>,
    onTileClick: (ScanTileData) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2043005825)
    if ((((if (composer.changedInstance(tiles)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val fill = androidx.compose.foundation.layout.c_2.a
        val start = Arrangement.Start
        val gap = 8f
        val columnPolicy = ColumnLayout.measurePolicy(Spacing(gap), Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, fill)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, columnPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        composer.startReplaceGroup(803150782)
        // chunked(2) yields rows of two, with a final row of one for an odd count; for example, 5
        // tiles give rows of 2, 2 and 1.
        val rows = tiles.chunked(2)
        val size = rows.size
        var index = 0
        // Each row opens its own reusable node, which the end(true) after the spacer group closes.
        while (index < size) {
            val row = rows[index]
            index++
            val rowTiles = row as List<*>
            val rowFill = androidx.compose.foundation.layout.c_2.a
            val rowStart = Arrangement.Start
            val rowPolicy = RowLayout.measurePolicy(Spacing(gap), Alignment.CenterVertically, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocalMap()
            val rowMaterialized = ModifierFactory.materialize(composer, rowFill)
            val rowFactory = ComposeNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater.set(ComposeNode.SetMeasurePolicy, rowPolicy, composer)
            Updater.set(ComposeNode.SetLocals, rowLocals, composer)
            val rowSetKeyHash = ComposeNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeReconciler.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
            }
            Updater.set(ComposeNode.SetModifier, rowMaterialized, composer)
            composer.startReplaceGroup(-1322791483)
            for (tile in rowTiles as List<ScanTileData>) {
                val cellModifier = Weights.weight(1.0f)
                val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                val cellKeyHash = composer.compoundKeyHash
                val cellLocals = composer.currentLocalMap()
                val cellMaterialized = ModifierFactory.materialize(composer, cellModifier)
                val cellFactory = ComposeNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(cellFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(ComposeNode.SetMeasurePolicy, boxPolicy, composer)
                Updater.set(ComposeNode.SetLocals, cellLocals, composer)
                val cellSetKeyHash = ComposeNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                    ComposeReconciler.setCompositeKeyHash(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                }
                Updater.set(ComposeNode.SetModifier, cellMaterialized, composer)
                composer.startReplaceGroup(-125278942)
                val tileChanged = composer.changedInstance(tile)
                var click = composer.rememberedValue()
                // The bound callback is rebuilt when the tile instance changes and reused
                // otherwise.
                if (tileChanged || click == Composers.EMPTY) {
                    click = TileClick(onTileClick, 1, tile)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as () -> Unit
                composer.end(false)
                ScanTile(tile, onClick, composer, 0)
                composer.end(true)
            }
            composer.end(false)
            composer.startReplaceGroup(-1322782187)
            // A spacer with weight 1 fills the empty second cell, so a lone tile keeps the same
            // width as tiles in full rows.
            if (rowTiles.size == 1) {
                Spacers.spacer(composer, Weights.weight(1.0f))
            }
            composer.end(false)
            composer.end(true)
        }
        composer.end(false)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // ScanTile also uses TileRestart; the second argument is 0 here and 1 there.
        scope.block = TileRestart(changed, 0, tiles, onTileClick)
    }
}

/**
 * Adds a size span. The 1 shl 32 type becomes an AbsoluteSizeSpan in whole pixels (dip false)
 * after density conversion and rounding. The 2 shl 32 type becomes a RelativeSizeSpan with the
 * stored factor. Any other type adds nothing. A NaN pixel size throws in roundToInt.
 */
fun applyFontSize(spannable: Spannable, size: Long, density: Density, start: Int, end: Int) {
    val type = TextUnit.getType(size)
    if (TextUnitType.same(type, 4294967296L)) {
        spannable.setSpan(AbsoluteSizeSpan(roundToInt(density.toPx(size)), false), start, end, 33)
        return
    }
    if (TextUnitType.same(type, 8589934592L)) {
        spannable.setSpan(RelativeSizeSpan(TextUnit.getValue(size)), start, end, 33)
    }
}

/**
 * A clickable card for one metric tile. Its tint is chosen from the score, and the card content
 * receives the same color.
 */
fun ScanTile(item: ScanTileData, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1095004800)
    if ((((if (composer.changedInstance(item)) 4 else 2) or changed or
            (if (composer.changedInstance(onClick)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        val score = item.score
        composer.startReplaceGroup(-640229923)
        val color: Long
        // Scores of 75 and above, 45 to 74, and below 45 take three colors, the same values
        // severityColor returns for ordinals 2, 1 and 0. Example: a score of 60 takes the second
        // color.
        if (score >= 75) {
            color = Colors.fromArgb(4291109407L)
        } else if (score >= 45) {
            color = Colors.fromArgb(4293559808L)
        } else {
            color = Colors.fromArgb(4279464755L)
        }
        composer.end(false)
        val modifier = androidx.compose.foundation.a_2.d(
            androidx.compose.foundation.layout.c_2.a, false, null, onClick, 7
        )
        // The card background is the chosen color at 8% alpha.
        val colors = CardComposable.cardColors(Color.withAlpha(0.08f, color), composer, 0)
        CardComposable.card(
            modifier,
            CornerShapes.rounded(14f),
            colors,
            null,
            ComposableLambdaImpl.remember(254035442, TileContent(item, color), composer),
            composer,
            196608,
            24
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TileRestart(changed, 1, item, onClick)
    }
}

/**
 * When the drawable has an enabled overlay, sums the elevation of every View ancestor, excluding
 * the view itself. The drawable is told to update only when the sum differs from the stored
 * parentElevation. Example: ancestors at 4 and 8 give 12, and a second call on the same unchanged
 * tree does nothing. Without an enabled overlay nothing is read or changed.
 */
fun updateParentElevation(view: View, drawable: ElevatedDrawable) {
    val overlay = drawable.state.overlay
    if (overlay != null && overlay.enabled) {
        var parent: ViewParent? = view.parent
        var elevation = 0.0f
        // The walk stops at the first parent that is not a View.
        while (parent is View) {
            val parentView = parent
            val ids = ViewCompatIds.IDS
            elevation += ViewCompat.getElevation(parentView)
            parent = parent.parent
        }
        val state = drawable.state
        if (state.parentElevation != elevation) {
            // Stored before updateElevation runs, so the drawable sees the new sum.
            state.parentElevation = elevation
            drawable.updateElevation()
        }
    }
}

/**
 * A small pill showing bold label text on the scheme's subtle surface; ContextSummary places three
 * of them in a row.
 */
fun CaptionText(label: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(618603019)
    val dirty = changed or (if (composer.changed(label)) 4 else 2)
    if ((dirty and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val shape = CornerShapes.rounded(999f)
        val modifier = androidx.compose.foundation.layout.b_2.e(
            androidx.compose.foundation.a_2.b(
                UiUtil.clip(ModifierUtil.Empty, shape),
                (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).subtleSurface,
                Colors.RECTANGLE
            ),
            10f,
            5f
        )
        val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, boxPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).labelSmall
        TextComposable.text(
            label, null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, style, composer,
            dirty and 0xe or 0x30000, 65502
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PillRestart(changed, 0, label)
    }
}

/**
 * Maps severity by ordinal to one of four colors, inside its own replace group so that callers can
 * use it in the middle of their composition. An ordinal above 3 throws
 * NoWhenBranchMatchedException.
 */
fun severityColor(level: Severity, composer: Composer): Long {
    composer.startReplaceGroup(-1909050658)
    val ordinal = level.ordinal
    val color: Long = if (ordinal != 0) {
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw UnmatchedBranchException()
                }
                Colors.fromArgb(4286520605L)
            } else {
                Colors.fromArgb(4291109407L)
            }
        } else {
            Colors.fromArgb(4293559808L)
        }
    } else {
        Colors.fromArgb(4279464755L)
    }
    composer.end(false)
    return color
}

/**
 * Packs x into the high 32 bits and y into the low 32 bits using raw float bits, which keep NaN
 * payloads. Example: packXY(1f, 2f) is 0x3F80000040000000. getTextLayoutOffset uses it to shift by
 * the negated window origin.
 */
fun packXY(x: Float, y: Float): Long {
    return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}

/**
 * Subtracts amount from both dimensions and clamps each at zero, so a 10 x 4 size shrunk by 6
 * becomes 4 x 0. A negative amount makes the size larger.
 */
fun shrinkSize(amount: Float, size: Long): Long {
    return UiUtil.packSize(
        Math.max(0.0f, Sizes.width(size) - amount),
        Math.max(0.0f, Sizes.height(size) - amount)
    )
}

/**
 * An options editor with a header, a fixed SummaryRow, two outlined fields for id and secret, an
 * optional status line, a row of Save and Clear buttons, and a sync button. The fields edit
 * remembered local state, and Save is bound to onSave and to both field states.
 */
fun CredentialsEditor(
    credentials: CredentialsState,
    statusMessage: String?,
    onSave: (String, String) -> Unit,
    onClear: () -> Unit,
    onSyncTrackers: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // secret and id are read from credentials before the restart group opens.
    val policy = StatePolicy.STRUCTURAL
    val secret = credentials.secret
    val id = credentials.id
    composer.startRestartGroup(999020855)
    // The slots are credentials 4/2, statusMessage 32/16, onSave 256/128, onClear 2048/1024 and
    // onSyncTrackers 16384/8192. Mask 0x2493 with 9362 (0x2492) means all five are unchanged and
    // the low bit is clear.
    val dirty = changed or (if (composer.changed(credentials)) 4 else 2) or
        (if (composer.changed(statusMessage)) 32 else 16) or
        (if (composer.changedInstance(onSave)) 256 else 128) or
        (if (composer.changedInstance(onClear)) 2048 else 1024) or
        (if (composer.changedInstance(onSyncTrackers)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1550439139)
        // Each field's state is remembered with the incoming value as key. A new id or secret from
        // credentials replaces that state and drops any unsaved typing in the field; otherwise the
        // typed text survives recomposition.
        val idChanged = composer.changed(id)
        var remembered = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (idChanged || remembered == empty) {
            remembered = Updater.mutableStateOf(id, policy)
            composer.updateRememberedValue(remembered)
        }
        val idState = remembered as MutableState
        composer.end(false)
        composer.startReplaceGroup(1550441829)
        val secretChanged = composer.changed(secret)
        var rememberedSecret = composer.rememberedValue()
        if (secretChanged || rememberedSecret == empty) {
            rememberedSecret = Updater.mutableStateOf(secret, policy)
            composer.updateRememberedValue(rememberedSecret)
        }
        val secretState = rememberedSecret as MutableState
        composer.end(false)
        val fill = androidx.compose.foundation.layout.c_2.a
        val modifier = androidx.compose.foundation.layout.b_2.d(fill, 18f)
        val start = Arrangement.Start
        val columnPolicy = ColumnLayout.measurePolicy(Spacing(12f), Alignment.Start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeNode.SetMeasurePolicy
        Updater.set(setPolicy, columnPolicy, composer)
        val setLocals = ComposeNode.SetLocals
        Updater.set(setLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeNode.SetModifier
        Updater.set(setModifier, materialized, composer)
        val typographyLocal = TypographyLocals.LocalTypography
        val headerStyle = (composer.consume(typographyLocal) as Typography).titleLarge
        TextComposable.text(
            "Options", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, headerStyle, composer, 196614, 65502
        )
        // Passing null with defaults 4 makes SummaryRow color the row as Severity.LOW.
        SummaryRow(
            "Fast normal scans",
            "Infrastructure and tracker sync checks are manual or cached so normal page scans stay responsive.",
            null, composer, 54, 4
        )
        // The fields display the remembered state values, not the credentials directly.
        val idValue = idState.getValue() as String
        composer.startReplaceGroup(-1594720369)
        val idStateChanged = composer.changed(idState)
        var idUpdater = composer.rememberedValue()
        if (idStateChanged || idUpdater == empty) {
            // FieldUpdater gets the id state with 0 here and the secret state with 1 below, and
            // each is rebuilt only when its state object changes.
            idUpdater = FieldUpdater(idState, 0)
            composer.updateRememberedValue(idUpdater)
        }
        val onIdChange = idUpdater as (Any?) -> Unit
        composer.end(false)
        TextFields.outlined(
            idValue, onIdChange, fill, false, null, ScreenSingletons.idFieldLabel, null, null, null, true,
            0, 0, null, null, composer, 1573248
        )
        val secretValue = secretState.getValue() as String
        composer.startReplaceGroup(-1594713104)
        val secretStateChanged = composer.changed(secretState)
        var secretUpdater = composer.rememberedValue()
        if (secretStateChanged || secretUpdater == empty) {
            secretUpdater = FieldUpdater(secretState, 1)
            composer.updateRememberedValue(secretUpdater)
        }
        val onSecretChange = secretUpdater as (Any?) -> Unit
        composer.end(false)
        TextFields.outlined(
            secretValue, onSecretChange, fill, false, null, ScreenSingletons.secretFieldLabel, null, null, null, true,
            0, 0, null, null, composer, 1573248
        )
        composer.startReplaceGroup(-1594707478)
        // The status line appears only for a non-null message.
        if (statusMessage != null) {
            val style = (composer.consume(typographyLocal) as Typography).bodyMedium
            TextComposable.text(
                statusMessage, null, (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).mutedText,
                0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 65530
            )
        }
        composer.end(false)
        val rowPolicy = RowLayout.measurePolicy(Spacing(8f), Alignment.CenterVertically, composer, 6)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierFactory.materialize(composer, fill)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setPolicy, rowPolicy, composer)
        Updater.set(setLocals, rowLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeReconciler.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Updater.set(setModifier, rowMaterialized, composer)
        composer.startReplaceGroup(-637949479)
        val saveChanged = (dirty and 0x380) == 256
        // The save action is rebuilt when either field state changes or onSave's slot reads
        // changed (256).
        val invalid = composer.changed(idState) or saveChanged or composer.changed(secretState)
        var save = composer.rememberedValue()
        if (invalid || save == empty) {
            save = SaveCredentials(onSave, idState, secretState)
            composer.updateRememberedValue(save)
        }
        val onSaveClick = save as () -> Unit
        composer.end(false)
        CardComposable.button(
            onSaveClick, Weights.weight(1.0f), false, null, null, null, null,
            ScreenSingletons.saveButtonLabel, composer, 805306368, 508
        )
        // dirty shr 9 and 0xe moves onClear's 1024/2048 bits to the button's 2/4 slot.
        CardComposable.outlinedButton(
            onClear, Weights.weight(1.0f), false, null, null, null,
            ScreenSingletons.clearButtonLabel, composer, dirty shr 9 and 0xe or 0x30000000, 508
        )
        // Closes the Save and Clear row, so the sync button below belongs to the outer column.
        composer.end(true)
        // The sync flag uses credentials.isComplete(), so it follows the stored credentials, not
        // the text in the fields. dirty shr 12 moves onSyncTrackers' 8192/16384 bits to 2/4.
        CardComposable.button(
            onSyncTrackers, fill, credentials.isComplete(), null, null, null, null,
            ScreenSingletons.syncButtonLabel, composer, dirty shr 12 and 0xe or 0x30000030, 504
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = CredentialsEditorRestart(credentials, statusMessage, onSave, onClear, onSyncTrackers, changed)
    }
}

/**
 * Maps keyboard type codes 0 to 9 to their names; any other code gives "Invalid".
 */
fun keyboardTypeName(type: Int): String {
    return when (type) {
        0 -> "Unspecified"
        1 -> "Text"
        2 -> "Ascii"
        3 -> "Number"
        4 -> "Phone"
        5 -> "Uri"
        6 -> "Email"
        7 -> "Password"
        8 -> "NumberPassword"
        9 -> "Decimal"
        else -> "Invalid"
    }
}

/**
 * A result card with a vertical gradient from the severity color at 12% alpha to the subtle
 * surface at 35%, and a border in the severity color at 18%. Its column holds a header row, an
 * optional highlight and the summary. The header row places an inner column with weight 1, holding
 * the heading and the verdict, beside a LevelBadge.
 */
fun ResultCard(
    title: String?,
    verdict: String,
    summary: String,
    severity: Severity,
    prefix: String?,
    highlight: String?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(309980322)
    // Each slot the caller left empty is filled by a composer comparison: title 4/2, verdict
    // 32/16, summary 256/128, severity 2048/1024, prefix 16384/8192 and highlight 131072/65536.
    var flags = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changed(verdict)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changed(summary)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changed(severity)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changed(prefix)) 16384 else 8192)
    }
    val dirty = if ((changed and 0x30000) == 0) flags or (if (composer.changed(highlight)) 131072 else 65536) else flags
    // Mask 0x12493 covers the low bit and the lower bit of all six slots; 74898 (0x12492) means
    // every slot is unchanged.
    if ((dirty and 0x12493) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Shifting by 9 moves severity's 1024/2048 bits to LevelBadge's 2/4 slot.
        val badgeFlags = dirty shr 9 and 0xe
        val gradientColors = arrayOfNulls<Color>(2)
        val color = severityColor(severity, composer)
        val tint = Color.withAlpha(0.12f, color)
        gradientColors[0] = Color(tint)
        val schemeLocal = ColorSchemeLocals.LocalColorScheme
        val muted = Color.withAlpha(0.35f, (composer.consume(schemeLocal) as ColorScheme).subtleSurface)
        gradientColors[1] = Color(muted)
        val brush = ScanContext.verticalGradient(listOf(*gradientColors))
        val fill = androidx.compose.foundation.layout.c_2.a
        val radius = 16f
        val modifier = androidx.compose.foundation.layout.b_2.d(
            withBorder(
                androidx.compose.foundation.a_2.a(UiUtil.clip(fill, CornerShapes.rounded(radius)), brush),
                1f,
                Color.withAlpha(0.18f, color),
                CornerShapes.rounded(radius)
            ),
            14f
        )
        val start = Arrangement.Start
        val spacing = Spacing(8f)
        val startAlignment = Alignment.Start
        val columnPolicy = ColumnLayout.measurePolicy(spacing, startAlignment, composer, 6)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeNode.SetMeasurePolicy
        Updater.set(setPolicy, columnPolicy, composer)
        val setLocals = ComposeNode.SetLocals
        Updater.set(setLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeNode.SetModifier
        Updater.set(setModifier, materialized, composer)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierFactory.materialize(composer, fill)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setPolicy, rowPolicy, composer)
        Updater.set(setLocals, rowLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeReconciler.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Updater.set(setModifier, rowMaterialized, composer)
        val weighted = Weights.weight(1.0f)
        val innerPolicy = ColumnLayout.measurePolicy(Spacing(4f), startAlignment, composer, 6)
        val innerKeyHash = composer.compoundKeyHash
        val innerLocals = composer.currentLocalMap()
        val innerMaterialized = ModifierFactory.materialize(composer, weighted)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setPolicy, innerPolicy, composer)
        Updater.set(setLocals, innerLocals, composer)
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            ComposeReconciler.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        Updater.set(setModifier, innerMaterialized, composer)
        // Joins prefix and title with nulls dropped: prefix "Report" with title "Summary" gives
        // "Report Summary", and two nulls give an empty heading.
        val heading = listOfNotNull(prefix, title).joinToString(
            " "
        )
        val typographyLocal = TypographyLocals.LocalTypography
        val headingStyle = (composer.consume(typographyLocal) as Typography).titleMedium
        val bold = FontWeight.BOLD
        TextComposable.text(
            heading, null, 0L, 0L, bold, 0L, 0L, 0, false, 0, 0, headingStyle, composer, 196608, 65502
        )
        val verdictStyle = (composer.consume(typographyLocal) as Typography).titleSmall
        TextComposable.text(
            verdict, null, color, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0, verdictStyle, composer,
            dirty shr 3 and 0xe or 0x30000, 65498
        )
        // Closes the inner column, so the badge becomes the row's second child, and SpaceBetween
        // places it at the far end.
        composer.end(true)
        LevelBadge(badgeFlags, null, composer, severity)
        composer.end(true)
        composer.startReplaceGroup(191189910)
        // The highlight line appears only for a non-null highlight, in the severity color and
        // titleLarge style.
        if (highlight != null) {
            TextComposable.text(
                highlight, null, color, 0L, bold, 0L, 0L, 0, false, 0, 0,
                (composer.consume(typographyLocal) as Typography).titleLarge, composer, 196608, 65498
            )
        }
        composer.end(false)
        val summaryStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
        TextComposable.text(
            summary, null, (composer.consume(schemeLocal) as ColorScheme).mutedText,
            0L, null, 0L, 0L, 0, false, 0, 0, summaryStyle, composer, dirty shr 6 and 0xe, 65530
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ResultCardRestart(title, verdict, summary, severity, prefix, highlight, changed)
    }
}

// Parses an unsigned decimal int; null on any invalid character or overflow.
fun parseUnsignedInt(text: String): UInt? {
    // A leading character below '0' must be '+' followed by at least one more character, so "+7"
    // gives 7, while "-7", "+" and " 7" give null. Empty text gives null. Character.digit also
    // accepts non-ASCII decimal digits, such as Arabic-Indic ones.
    Checks.checkRadix(10)
    val length = text.length
    if (length != 0) {
        var result = 0
        val first = text[0]
        var index: Int
        if (first < '0') {
            index = 1
            if (length == 1 || first != '+') {
                return null
            }
        } else {
            index = 0
        }
        // 119304647 is 4294967295 / 36. Once result exceeds it, the limit is replaced by the exact
        // radix-10 bound 429496729, and exceeding that bound as well returns null.
        var limit = 119304647
        while (index < length) {
            val digit = Character.digit(text[index].code, 10)
            if (digit < 0) {
                return null
            }
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) {
                    return null
                }
                limit = Integer.divideUnsigned(-1, 10)
                if (Integer.compareUnsigned(result, limit) > 0) {
                    return null
                }
            }
            // Multiplying and adding can still wrap past 4294967295, and a wrapped result is
            // smaller than shifted. "4294967295" passes (4294967290 + 5), while "4294967296" wraps
            // to 0 and returns null.
            val shifted = result * 10
            result = digit + shifted
            if (Integer.compareUnsigned(result, shifted) < 0) {
                return null
            }
            index++
        }
        return result.toUInt()
    }
    return null
}

/**
 * Builds a paragraph over ParagraphIntrinsics with empty span and placeholder lists, limited to
 * maxLines within the packed constraints.
 */
fun createParagraph(
    text: String?,
    style: TextStyle,
    constraints: Long,
    density: Density,
    fontResolver: FontResolver,
    maxLines: Int,
    overflow: Int
): AndroidParagraph {
    val empty = emptyList<Any>()
    return AndroidParagraph(ParagraphIntrinsics(text, style, empty, empty, fontResolver, density), maxLines, false, constraints)
}

// Parses an unsigned decimal long; throws a number format error when the text is not valid.
fun parseUnsignedLong(text: String): ULong {
    // Same parse as parseUnsignedInt but over 64 bits. Empty text, a lone '+', any other leading
    // sign, a non-digit or an overflow each end in NumberFormatException quoting the text.
    Checks.checkRadix(10)
    val length = text.length
    var parsed: ULong? = null
    // The labeled do-while(false) serves as a block to break out of. Breaking from the inner loop
    // leaves parsed null, and only reaching the end of the text sets it.
    parse@ do {
        if (length == 0) {
            break@parse
        }
        var index = 0
        val first = text[0]
        if (first < '0') {
            index = 1
            if (length == 1 || first != '+') {
                break@parse
            }
        }
        val radix = 10L
        var result = 0L
        // 512409557603043100 is 18446744073709551615 / 36; the exact radix-10 bound that replaces
        // it is 1844674407370955161.
        var limit = 512409557603043100L
        while (true) {
            if (index >= length) {
                parsed = result.toULong()
                break@parse
            }
            val digit = Character.digit(text[index].code, 10)
            if (digit < 0) {
                break
            }
            if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) {
                    break
                }
                limit = java.lang.Long.divideUnsigned(-1L, radix)
                if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                    break
                }
            }
            // "18446744073709551615" is the largest accepted text; adding one more wraps and
            // throws.
            val shifted = result * radix
            result = (digit.toLong() and 0xffffffffL) + shifted
            if (java.lang.Long.compareUnsigned(result, shifted) < 0) {
                break
            }
            index++
        }
    } while (false)
    if (parsed == null) {
        throw NumberFormatException("Invalid number format: '$text'")
    }
    return parsed
}

/**
 * A card for the primary risk driver, tinted with the given color at 8% alpha and bordered at 16%.
 * It shows a fixed label in that color, then the driver title in semibold and its summary in muted
 * text.
 */
fun RiskDriverCard(driver: PrimaryRiskDriver, color: Long, composer: Composer, changed: Int) {
    composer.startRestartGroup(442108321)
    val dirty = changed or (if (composer.changed(driver)) 4 else 2) or (if (composer.changedLong(color)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val fill = androidx.compose.foundation.layout.c_2.a
        val radius = 12f
        val modifier = androidx.compose.foundation.layout.b_2.d(
            withBorder(
                androidx.compose.foundation.a_2.b(
                    UiUtil.clip(fill, CornerShapes.rounded(radius)),
                    Color.withAlpha(0.08f, color),
                    Colors.RECTANGLE
                ),
                1f, Color.withAlpha(0.16f, color), CornerShapes.rounded(radius)
            ),
            radius
        )
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, columnPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        val typographyLocal = TypographyLocals.LocalTypography
        val labelStyle = (composer.consume(typographyLocal) as Typography).labelMedium
        // The color's 16/32 slot is shifted to 128/256, the slot of the color argument in the text
        // call.
        TextComposable.text(
            "Primary risk driver", null, color, 0L, FontWeight.BOLD, 0L, 0L, 0,
            false, 0, 0, labelStyle, composer, dirty shl 3 and 0x380 or 0x30006, 65498
        )
        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(ModifierUtil.Empty, 2f))
        val driverTitle = driver.title
        val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
        TextComposable.text(
            driverTitle, null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 65502
        )
        val detail = driver.summary
        val detailStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
        TextComposable.text(
            detail, null, (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).mutedText,
            0L, null, 0L, 0L, 0, false, 0, 0, detailStyle, composer, 0, 65530
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RiskDriverRestart(driver, color, changed, 0)
    }
}

// Walks the semantics tree and records visible, vertically scrollable nodes with their depth and bounds.
fun collectScrollableNodes(node: SemanticsNode, depth: Int, candidates: CandidateList) {
    // The walk is iterative, over a stack seeded with node's children. A node that is transparent,
    // INVISIBLE or DISABLED, or whose rounded bounds are empty, is dropped along with its whole
    // subtree. A scrollable node is recorded at depth + 1 and searched recursively at that depth.
    // Any other visible node only has its children pushed, so they keep the current depth.
    // Example: a scrollable list inside a scrollable page, with the walk starting at depth 0,
    // gives depths 1 and 2.
    val stack = MutableVector(arrayOfNulls<SemanticsNode>(16))
    var children = node.children(false, false)
    outer@ while (true) {
        stack.addAll(stack.size, children)
        while (stack.isNotEmpty()) {
            val current = stack.removeAt(stack.size - 1) as SemanticsNode
            val coordinator = current.coordinator()
            val config = current.config
            val transparent = if (coordinator != null) coordinator.isTransparent() else false
            val props = config.props
            if (!transparent && !props.containsKey(SemanticsProperties.INVISIBLE) &&
                !props.containsKey(SemanticsProperties.DISABLED)
            ) {
                val nodeCoordinator = current.coordinator()
                var rangeValue: Any? = null
                if (nodeCoordinator == null) {
                    // A visible node without a coordinator stops the walk with
                    // IllegalStateException.
                    error("Expected semantics node to have a coordinator.")
                }
                val bounds = Coordinates.boundsInWindow(nodeCoordinator)
                val left = Math.round(bounds.left)
                val top = Math.round(bounds.top)
                val right = Math.round(bounds.right)
                val bottom = Math.round(bounds.bottom)
                val rect = IntRect(left, top, right, bottom)
                // Bounds are rounded first, so a node spanning left 10.2 to right 10.4 becomes
                // zero-width and is skipped.
                if (left < right && top < bottom) {
                    val scrollKey = SemanticsActions.SCROLL_BY
                    var action = config.props.get(scrollKey)
                    if (action == null) {
                        action = null
                    }
                    val scrollBy = action as ((Any?, Any?) -> Any?)?
                    val range = props.get(SemanticsProperties.VERTICAL_SCROLL)
                    if (range != null) {
                        rangeValue = range
                    }
                    // maxValue is called as a lambda to read the current extent. A node counts as
                    // scrollable only with a scroll-by action and a maxValue above 0; otherwise it
                    // is treated as a plain container.
                    val scrollRange = rangeValue as ScrollRange?
                    if (scrollBy != null && scrollRange != null &&
                        ((scrollRange.maxValue as () -> Any?)() as Number).toFloat() > 0.0f
                    ) {
                        val childDepth = depth + 1
                        candidates.add(ScrollCandidate(current, childDepth, rect, nodeCoordinator))
                        collectScrollableNodes(current, childDepth, candidates)
                        continue
                    }
                    // continue@outer pushes these children on top of the remaining stack, so this
                    // subtree is finished before the siblings lower in the stack are visited.
                    children = current.children(false, false)
                    continue@outer
                }
            }
        }
        // Reached once the stack is empty.
        return
    }
}

/**
 * Draws the severity as an uppercase pill tinted with its color at 10% alpha and bordered at 20%.
 * Callers pass a changed value already shifted so that severity's slot sits at 2/4.
 */
fun LevelBadge(changed: Int, label: String?, composer: Composer, severity: Severity) {
    composer.startRestartGroup(390354455)
    val flags = if ((changed and 6) == 0) changed or (if (composer.changed(severity)) 4 else 2) else changed
    var shownLabel: String?
    if ((((if ((changed and 0x30) == 0) flags or 0x10 else flags) and 0x13) == 18) && composer.isSkipping()) {
        composer.skipToGroupEnd()
        shownLabel = label
    } else {
        // Inside the defaults block the label is reset to severity.name, unless the low bit of
        // changed is set and the defaults are not invalidated, in which case the passed label is
        // kept. Callers here pass null, which becomes the enum name, such as LOW.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            shownLabel = label
        } else {
            shownLabel = severity.name
        }
        composer.endDefaults()
        val color = severityColor(severity, composer)
        val radius = 999f
        val shape = CornerShapes.rounded(radius)
        val modifier = androidx.compose.foundation.layout.b_2.e(
            withBorder(
                androidx.compose.foundation.a_2.b(
                    UiUtil.clip(ModifierUtil.Empty, shape),
                    Color.withAlpha(0.1f, color), Colors.RECTANGLE
                ),
                1f, Color.withAlpha(0.2f, color), CornerShapes.rounded(radius)
            ),
            9f,
            4f
        )
        val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(ComposeNode.SetMeasurePolicy, boxPolicy, composer)
        Updater.set(ComposeNode.SetLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(ComposeNode.SetModifier, materialized, composer)
        // Uppercasing with Locale.ROOT keeps the result independent of the device language; a
        // Turkish locale, for instance, would otherwise turn "i" into a dotted capital I.
        val upper = shownLabel!!.uppercase(Locale.ROOT)
        val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).labelSmall
        TextComposable.text(
            upper, null, color, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, style, composer, 196608, 65498
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LabelRestart(changed, 0, severity, shownLabel)
    }
}

/**
 * The result summary card: a card with transparent colors whose content, built by
 * ResultBadgeContent, receives a vertical gradient from the level color at 14% alpha to the
 * scheme's surface, together with the color and the result.
 */
fun ResultBadge(result: ScanResult, composer: Composer, changed: Int) {
    composer.startRestartGroup(-859961260)
    if ((((if (composer.changedInstance(result)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val gradientColors = arrayOfNulls<Color>(2)
        val color = severityColor(result.level, composer)
        val tint = Color.withAlpha(0.14f, color)
        gradientColors[0] = Color(tint)
        val surface = (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).surface
        gradientColors[1] = Color(surface)
        val brush = ScanContext.verticalGradient(listOf(*gradientColors))
        val fill = androidx.compose.foundation.layout.c_2.a
        // Transparent card colors mean the card adds no fill of its own beneath the content.
        val colors = CardComposable.cardColors(Color.TRANSPARENT, composer, 6)
        CardComposable.card(
            fill,
            CornerShapes.rounded(18f),
            colors,
            null,
            ComposableLambdaImpl.remember(205371938, ResultBadgeContent(brush, color, result, 0), composer),
            composer,
            196614,
            24
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ResultRestart(result, changed, 0)
    }
}

/**
 * A score ring with the number and the word "risk" over it, inside a box aligned to the center.
 * The ring is drawn by a remembered RingCanvas lambda, and the text column is emitted after the
 * canvas in the same box.
 */
fun ScoreGauge(score: Int, color: Long, composer: Composer, changed: Int) {
    composer.startRestartGroup(909332994)
    val dirty = changed or (if (composer.changedInt(score)) 4 else 2) or (if (composer.changedLong(color)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.foundation.layout.c_2.e(108f)
        val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeNode.SetMeasurePolicy
        Updater.set(setPolicy, boxPolicy, composer)
        val setLocals = ComposeNode.SetLocals
        Updater.set(setLocals, locals, composer)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeNode.SetModifier
        Updater.set(setModifier, materialized, composer)
        val ringModifier = androidx.compose.foundation.layout.a_2.a.b()
        composer.startReplaceGroup(-1033949560)
        // The draw lambda is rebuilt when score's slot reads 4 or color's slot reads 32, that is,
        // when the composer saw either of them change.
        val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var ring = composer.rememberedValue()
        if (invalid != 0 || ring == Composers.EMPTY) {
            ring = RingCanvas(color, score)
            composer.updateRememberedValue(ring)
        }
        val onDraw = ring as (Any?) -> Unit
        composer.end(false)
        DrawingUtil.canvas(ringModifier, onDraw, composer, 0)
        val centered = Alignment.CenterHorizontally
        // Stacks the number and the caption from the top and centers them horizontally.
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centered, composer, 48)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierFactory.materialize(composer, ModifierUtil.Empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setPolicy, columnPolicy, composer)
        Updater.set(setLocals, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeReconciler.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        Updater.set(setModifier, columnMaterialized, composer)
        val scoreText = score.toString()
        val typographyLocal = TypographyLocals.LocalTypography
        val scoreStyle = (composer.consume(typographyLocal) as Typography).display
        TextComposable.text(
            scoreText, null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, scoreStyle, composer, 196608, 65502
        )
        TextComposable.text(
            "risk", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
            (composer.consume(typographyLocal) as Typography).labelSmall, composer, 6, 65534
        )
        composer.end(true)
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = GaugeRestart(score, changed, color)
    }
}

// Waits for a press or move event in which every pointer is newly down and unconsumed, and returns its first change.
suspend fun awaitFirstDown(scope: PointerScope): Any? {
    // Events whose type has none of the 0x42 bits are passed over. In a matching event, a single
    // change that is consumed, was already pressed before, or is not pressed now rejects the whole
    // event, and the loop waits for the next event on the main pass.
    var event: Any? = scope.awaitPointerEvent(PointerEventPass.Main)
    while (true) {
        val pointerEvent = event as PointerEvent
        val type = pointerEvent.type
        val changes = pointerEvent.changes as List<*>
        run check@{
            if ((type and 0x42) != 0) {
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index] as PointerChange
                    if (change.isConsumed() || change.previousPressed || !change.pressed) {
                        return@check
                    }
                }
                return changes[0]
            }
        }
        event = scope.awaitPointerEvent(PointerEventPass.Main)
    }
}

/**
 * Element indices run from 0 to size - 1, so an empty list rejects index 0 with "The list has 0
 * elements."
 */
fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks run in a fixed order: fromIndex > toIndex first, raising IllegalArgumentException, then a
 * negative fromIndex, then toIndex past the size, both raising IndexOutOfBoundsException. So (-1,
 * -2) reports the order problem, not the negative index. fromIndex == toIndex == size passes.
 */
fun checkSubListRange(list: List<*>, fromIndex: Int, toIndex: Int) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException(RangeChecks.surround("fromIndex (", fromIndex, ") is less than 0."))
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}
