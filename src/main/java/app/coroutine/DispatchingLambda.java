/*
 * A one-argument Kotlin function whose behaviour is picked by an integer variant fixed at
 * construction. It holds one captured target that each variant casts to the type it needs. A
 * caller pairs a variant number with a target of the matching type; a target of another type fails
 * with ClassCastException when that branch runs. Each branch also casts the argument in its own
 * way, so one class serves as completion handler, semantics block, layer block, scroll consumer,
 * draw-cache builder and offset mapper. Most branches return Unit, while the scroll, formatting,
 * colour, substring and border branches return computed values.
 */
package app.coroutine;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.CancellationSignal;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import app.accessibility.BooleanSemantics;
import app.accessibility.SemanticsReceiver;
import app.accessibility.SemanticsSetters;
import app.animation.AnimatedValue;
import app.animation.AnimationVector4D;
import app.animation.TransitionState;
import app.builders.StringBuilders;
import app.cache.DrawCacheScope;
import app.canvas.CanvasScope;
import app.canvas.DrawParams;
import app.canvas.DrawingScope;
import app.canvas.FillStyle;
import app.canvas.PaintStyle;
import app.canvas.StrokeStyle;
import androidx.collection.MutableScatterSet;
import app.colorspace.ColorSpace;
import app.colorspace.ColorSpaces;
import app.corners.Corners;
import app.draw.ContentScope;
import app.drawing.DrawHandle;
import app.editing.EditProcessor;
import app.editing.EditState;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.focus.FocusNode;
import app.focus.FocusState;
import app.foundation.BorderCache;
import app.foundation.BorderNode;
import app.foundation.ContentDrawers;
import app.foundation.RectBorderDrawer;
import app.foundation.RoundRectBorderDrawer;
import app.foundation.ScrollNode;
import app.foundation.ScrollPosition;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.geometry.Rect;
import app.geometry.RoundedRect;
import app.geometry.Sizes;
import app.graphics.AndroidPath;
import app.graphics.BitmapCanvas;
import app.graphics.BitmapConfig;
import app.graphics.BitmapImage;
import app.graphics.BlendColorFilter;
import app.graphics.ColorFilters;
import app.graphics.ColorUtil;
import app.graphics.DrawCanvas;
import app.graphics.GenericOutline;
import app.graphics.Graphics;
import app.graphics.LayerElement;
import app.graphics.LayerScope;
import app.graphics.Matrix;
import app.graphics.Outline;
import app.graphics.Path;
import app.graphics.PathOps;
import app.graphics.RectangleOutline;
import app.graphics.RoundedOutline;
import app.graphics.SolidBrush;
import app.input.CommitTextCommand;
import app.input.DeleteAllCommand;
import app.input.DeleteSurroundingTextCommand;
import app.input.DeleteSurroundingTextInCodePointsCommand;
import app.input.EditCommand;
import app.input.FinishComposingTextCommand;
import app.input.SetComposingRegionCommand;
import app.input.SetComposingTextCommand;
import app.input.SetSelectionCommand;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.layout.CachedBorderDrawer;
import app.lists.CollectionsHelper;
import app.math.MathUtils;
import app.modifier.OffsetMapper;
import app.modifier.PositionedNode;
import app.node.LayoutCoordinator;
import app.node.Owners;
import app.pointer.PointerAwaiter;
import app.pointer.PointerEvent;
import kotlin.ranges.IntRange;
import app.runtime.CompositionRecorder;
import app.runtime.EffectScope;
import app.runtime.FloatState;
import app.runtime.FrameCallbackHandle;
import app.runtime.FrameClock;
import app.runtime.IntState;
import app.runtime.Recomposer;
import app.runtime.RecomposerState;
import app.scan.ReportSource;
import app.scan.TypefaceRequest;
import app.selection.CursorHandle;
import app.selection.HandleInfo;
import app.selection.TlsInfo;
import app.shapes.RoundRects;
import app.shapes.SizePacking;
import app.snapshots.StateObject;
import kotlin.text.StringsKt;
import app.text.CapturingLambda;
import app.text.EffectDisposable;
import app.text.GestureCallback;
import app.text.Handle;
import app.text.MatchResultHolder;
import app.text.TextScrollPosition;
import app.tracking.ShadowDefaults;
import app.tracking.SizeTracker;
import app.tracking.TrackedSize;
import app.transitions.ScaleCalculator;
import app.units.Density;
import app.units.DpMath;
import app.units.LayoutDirection;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class DispatchingLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and any other value falls to
     * the offset-mapping default.
     */
    public final int variant;
    /**
     * Set once at construction; the type it must have depends on variant.
     */
    public final Object target;

    public DispatchingLambda(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0: {
                Throwable th = (Throwable) arg;
                // Called with a completion cause; a null cause means normal completion, so only a
                // non-null cause cancels the platform signal.
                if (th != null) {
                    ((CancellationSignal) this.target).cancel();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                CursorHandle cursorHandle = (CursorHandle) this.target;
                // The handle info is rebuilt from the handle's current position each time the
                // semantics block runs, so the reported position follows the latest state.
                HandleInfo handleInfo = new HandleInfo(Handle.Cursor, cursorHandle.position(), 2, true);
                receiver.set(TlsInfo.HANDLE_INFO, handleInfo);
                return Unit.INSTANCE;
            }
            case 2: {
                float[] values = ((Matrix) arg).values;
                LayoutCoordinator coordinator = (LayoutCoordinator) this.target;
                // Only an attached coordinator has an owner to ask, so when it is detached the
                // matrix values are left as they were.
                if (coordinator.isAttached()) {
                    Owners.requireOwner(coordinator).localToScreen(coordinator, values);
                    return Unit.INSTANCE;
                } else return Unit.INSTANCE;
            }
            case 3: {
                float delta = ((Number) arg).floatValue();
                TextScrollPosition scrollPosition = (TextScrollPosition) this.target;
                FloatState offsetState = scrollPosition.offset;
                FloatState offset = scrollPosition.offset;
                // Worked example: offset 10, maximum 50, delta 60 gives newOffset 70, which is
                // above 50, so delta becomes 40; delta -30 gives -20, which is below 0, so delta
                // becomes -10.
                float newOffset = offsetState.getFloatValue() + delta;
                FloatState maximum = scrollPosition.maximum;
                if (newOffset > maximum.getFloatValue()) {
                    delta = maximum.getFloatValue() - offset.getFloatValue();
                } else if (newOffset < 0.0F) {
                    delta = -offset.getFloatValue();
                }
                // The offset moves by the clamped delta, and that same clamped amount is returned
                // so the caller learns how much scroll was consumed, which is 0 when already at a
                // limit.
                offset.setFloatValue(offset.getFloatValue() + delta);
                return Float.valueOf(delta);
            }
            case 4: {
                ContentScope contentScope = (ContentScope) arg;
                ((CapturingLambda) this.target).invoke(contentScope);
                // The captured block runs first, so anything it draws lies beneath the content
                // drawn here.
                contentScope.drawContent();
                return Unit.INSTANCE;
            }
            case 5: {
                LayerScope layerScope = (LayerScope) arg;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) this.target;
                float elevation = ShadowDefaults.ELEVATION;
                // The shadow elevation is the fixed default multiplied by the layer's density; for
                // example, a density of 2 doubles it.
                layerScope.setShadowElevation(layerScope.graphicsDensity.getDensity() * elevation);
                layerScope.setShape(shadowGraphicsLayerElement.shape);
                boolean clip = shadowGraphicsLayerElement.clip;
                // Clip is written straight to the field rather than through a setter, so its
                // change bit is set by hand and only when the value really differs.
                if (layerScope.clip != clip) {
                    layerScope.mutatedFields |= 16384;
                    layerScope.clip = clip;
                }
                layerScope.setAmbientShadowColor(shadowGraphicsLayerElement.ambientColor);
                layerScope.setSpotShadowColor(shadowGraphicsLayerElement.spotColor);
                return Unit.INSTANCE;
            }
            case 6: {
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                BooleanSemantics semantics = (BooleanSemantics) this.target;
                boolean value = semantics.value;
                SemanticsSetters.setBoolean(receiver, value);
                return Unit.INSTANCE;
            }
            case 7: {
                List list = (List) arg;
                list.add((Float) ((CollectionsHelper) this.target).get());
                return true;
            }
            case 8: {
                EditCommand command = (EditCommand) arg;
                ((EditProcessor) this.target).apply(command);
                return Unit.INSTANCE;
            }
            case 9: {
                LayerScope layerScope = (LayerScope) arg;
                LayerElement layerElement = (LayerElement) this.target;
                // Every property of the element is copied into the layer scope each time the block
                // runs, so the layer always mirrors the element's current values.
                layerScope.setScaleX(layerElement.scaleX);
                layerScope.setScaleY(layerElement.scaleY);
                layerScope.setAlpha(layerElement.alpha);
                layerScope.setShadowElevation(layerElement.shadowElevation);
                float cameraDistance = layerElement.cameraDistance;
                // Camera distance, like clip below, is assigned directly, so its change bit is set
                // here and only on an actual change.
                if (layerScope.cameraDistance != cameraDistance) {
                    layerScope.mutatedFields |= 2048;
                    layerScope.cameraDistance = cameraDistance;
                }
                layerScope.setTransformOrigin(layerElement.transformOrigin);
                layerScope.setShape(layerElement.shape);
                boolean clip = layerElement.clip;
                if (layerScope.clip != clip) {
                    layerScope.mutatedFields |= 16384;
                    layerScope.clip = clip;
                }
                layerScope.setAmbientShadowColor(layerElement.ambientShadowColor);
                layerScope.setSpotShadowColor(layerElement.spotShadowColor);
                return Unit.INSTANCE;
            }
            case 10: {
                LayerScope layerScope = (LayerScope) arg;
                float progress = ((Number) ((AnimatedValue) this.target).getValue()).floatValue();
                float scaledSize = ScaleCalculator.scaledSize(layerScope, progress);
                float baseSize = ScaleCalculator.baseSize(layerScope, progress);
                // The vertical scale is the ratio of scaled to base size, for example 30 over 60
                // gives 0.5. A base of zero yields 1 instead of dividing by zero.
                layerScope.setScaleY(baseSize != 0.0F ? scaledSize / baseSize : 1.0f);
                layerScope.setTransformOrigin(ScaleCalculator.ORIGIN);
                return Unit.INSTANCE;
            }
            case 11: {
                ((Number) arg).floatValue();
                Density density = (Density) this.target;
                return density.toPx(56.0F);
            }
            case 12: {
                TypefaceRequest request = (TypefaceRequest) arg;
                ReportSource reportSource = (ReportSource) this.target;
                // Rebuilds the request with its first field set to null and the other four copied
                // unchanged, then returns the value from resolving that request.
                TypefaceRequest liveRequest = new TypefaceRequest(
                                null,
                                request.fontWeight,
                                request.fontStyle,
                                request.fontSynthesis,
                                request.resourceLoaderCacheKey
                );
                return reportSource.resolve(liveRequest).value;
            }
            case 13: {
                FocusState focusState = (FocusState) arg;
                FocusNode focusNode = (FocusNode) this.target;
                // The node's own focus handler runs first, then the optional callback gets the
                // same state; a null callback is skipped.
                focusNode.onFocusEvent(focusState);
                Function1 injectedCallback = focusNode.onFocusChanged;
                if (injectedCallback != null) {
                    injectedCallback.invoke(focusState);
                    return Unit.INSTANCE;
                } else return Unit.INSTANCE;
            }
            case 14: {
                EditCommand command = (EditCommand) arg;
                EditCommand lastCommand = (EditCommand) this.target;
                // The command identical to the captured one is marked with " > "; every other
                // command gets three spaces so the descriptions line up in a column.
                StringBuilder prefix = new StringBuilder(lastCommand == command ? " > " : "   ");

                String prefixString;

                // Text-carrying commands report only the text length and cursor position, never
                // the text itself.
                if (command instanceof CommitTextCommand) {
                    StringBuilder description = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commitTextCommand = (CommitTextCommand) command;
                    prefixString = StringBuilders.appendAndFinish(description
                            .append(commitTextCommand.annotatedString.text.length())
                            .append(", newCursorPosition="), commitTextCommand.newCursorPosition, ')');
                } else if (command instanceof SetComposingTextCommand) {
                    StringBuilder description = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand newComposingTextCommand = (SetComposingTextCommand) command;
                    prefixString = StringBuilders.appendAndFinish(description
                            .append(newComposingTextCommand.annotatedString.text.length())
                            .append(", newCursorPosition="), newComposingTextCommand.newCursorPosition, ')');
                } else if (command instanceof SetComposingRegionCommand) {
                    // Region, delete, code-point delete and selection commands use their own
                    // toString output.
                    prefixString = command.toString();
                } else if (command instanceof DeleteSurroundingTextCommand) {
                    prefixString = command.toString();
                } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
                    prefixString = command.toString();
                } else if (command instanceof SetSelectionCommand) {
                    prefixString = command.toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    // Commands without fields get a fixed label.
                    prefixString = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    prefixString = "DeleteAllCommand()";
                } else {
                    // Any other command type is named by its Kotlin simple class name, or by a
                    // placeholder when the class has no simple name, as for anonymous classes.
                    String s = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
                    String sString = s == null ? "{anonymous EditCommand}" : s;
                    prefixString = "Unknown EditCommand: ".concat(sString);
                }

                prefix.append(prefixString);
                String prefixString2 = prefix.toString();
                return prefixString2;
            }
            case 15: {
                Throwable th2 = (Throwable) arg;
                // Runs when the awaited work completes, whatever the cause, and removes the
                // pending frame callback from the shared choreographer so it does not fire
                // afterwards.
                FrameClock.choreographer.removeFrameCallback((FrameCallbackHandle) this.target);
                return Unit.INSTANCE;
            }
            case 16: {
                Throwable th3 = (Throwable) arg;
                // The cause is wrapped so that the recomposer always holds a
                // CancellationException, with the original failure attached as its cause, possibly
                // null.
                CancellationException localCause = new CancellationException("Recomposer effect job completed");
                localCause.initCause(th3);
                Recomposer recomposer = (Recomposer) this.target;
                Object obj = recomposer.stateLock;

                // Holding stateLock keeps the runner-job check and the state change together for
                // other holders of the same lock.
                synchronized (obj) {
                    Job runnerJob = recomposer.runnerJob;
                    // While a runner job is still live, the state becomes ShuttingDown and the job
                    // is cancelled with the wrapped cause. The pending work continuation is
                    // dropped, and a CapturingLambda holding the recomposer and the original cause
                    // is registered to run when that job completes.
                    if (runnerJob != null) {
                        MutableStateFlow cacheStore = recomposer._state;
                        RecomposerState shuttingDown = RecomposerState.ShuttingDown;
                        cacheStore.getClass();
                        cacheStore.setValue(shuttingDown);
                        MutableStateFlow cacheStore2 = Recomposer._runningRecomposers;
                        runnerJob.cancel(localCause);
                        recomposer.workContinuation = null;
                        runnerJob.invokeOnCompletion(new CapturingLambda(recomposer, 18, th3));
                    } else {
                        recomposer.closeCause = localCause;
                        MutableStateFlow cacheStore3 = recomposer._state;
                        RecomposerState shutDown = RecomposerState.ShutDown;
                        cacheStore3.getClass();
                        cacheStore3.setValue(shutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ((CompositionRecorder) this.target).record(arg);
                return Unit.INSTANCE;
            }
            case 18: {
                // State objects get recordRead(4) before they are added. Every argument, state
                // object or not, goes into the set, where a repeated value is held only once.
                if (arg instanceof StateObject) {
                    ((StateObject) arg).recordRead(4);
                }
                ((MutableScatterSet) this.target).add(arg);
                return Unit.INSTANCE;
            }
            case 19: {
                Throwable cause = (Throwable) arg;
                PointerAwaiter pointerAwaiter = (PointerAwaiter) this.target;
                CancellableContinuation continuation = pointerAwaiter.continuation;
                // A pending continuation is cancelled with the given cause and then cleared, so
                // this field cannot cancel or resume it a second time.
                if (continuation != null) {
                    continuation.cancel(cause);
                }
                pointerAwaiter.continuation = null;
                return Unit.INSTANCE;
            }
            case 20: {
                IntRange matchRange = (IntRange) arg;
                // A null range is rejected with Kotlin's null-parameter exception. The substring
                // then includes the range's last index, so range 2..4 of "abcdef" gives "cde".
                Intrinsics.checkNotNullParameter(matchRange, "it");
                return StringsKt.substring((CharSequence) this.target, matchRange);
            }
            case 21: {
                AnimationVector4D vector = (AnimationVector4D) arg;
                // The vector's components are used in the order v2, v3, v4, v1 for the Oklab
                // colour call. Each is clamped first: v2 and v1 to 0..1, v3 and v4 to -0.5..0.5.
                // For example, v2 = 1.2 becomes 1.0 and v3 = -0.7 becomes -0.5.
                float lightness = vector.v2;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float aAxis = vector.v3;
                if (aAxis < -0.5f) {
                    aAxis = -0.5f;
                }
                if (aAxis > 0.5f) {
                    aAxis = 0.5f;
                }
                float bAxis = vector.v4;
                if (bAxis < -0.5f) {
                    bAxis = -0.5f;
                }
                if (bAxis > 0.5f) {
                    bAxis = 0.5f;
                }
                float alpha = vector.v1;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                // The clamped Oklab colour is converted into the captured colour space and
                // returned wrapped in a new ColorUtil.
                long packedColor = ColorUtil.convert(Graphics.color(lightness, aAxis, bAxis, alpha, ColorSpaces.Oklab), (ColorSpace) this.target);
                return new ColorUtil(packedColor);
            }
            case 22: {
                EffectScope effectScope = (EffectScope) arg;
                TransitionState transitionState = (TransitionState) this.target;
                // Each call creates a fresh EffectDisposable of kind 2 over the captured
                // transition state.
                return new EffectDisposable(2, transitionState);
            }
            case 23: {
                // Builds the draw operation that paints the border along the node's outline.
                DrawCacheScope cacheScope = (DrawCacheScope) arg;
                BorderNode border = (BorderNode) this.target;
                float width = border.width;
                float strokeWidthPx = 1.0F;
                DrawHandle result;
                // A border is built only when the width in pixels is non-negative and both sides
                // of the size are positive. Otherwise the last branch just draws the content.
                if (cacheScope.getDensity() * width >= 0.0F && Sizes.minDimension(cacheScope.params.getSize()) > 0.0F) {
                    // A zero width gives a one-pixel hairline; any other width is density times
                    // width rounded up, so 1.5 at density 2 gives 3 px.
                    if (!DpMath.areEqual(border.width, 0.0F)) {
                        float borderWidth = border.width;
                        strokeWidthPx = (float) Math.ceil(cacheScope.getDensity() * borderWidth);
                    }
                    float minDimension = Sizes.minDimension(cacheScope.params.getSize());
                    float two = 2;
                    // The stroke is capped at half the smaller side, rounded up. With a 100x5 size
                    // the cap is ceil(2.5) = 3, so a 3 px stroke stays 3, halfStroke is 1.5,
                    // topLeft is (1.5, 1.5) and borderSize is 97x2.
                    float strokeWidth = Math.min(strokeWidthPx, (float) Math.ceil(minDimension / two));
                    float halfStroke = strokeWidth / two;
                    long topLeft = Corners.offset(halfStroke, halfStroke);
                    long borderSize = SizePacking.size(Sizes.width(cacheScope.params.getSize()) - strokeWidth,
                            Sizes.height(cacheScope.params.getSize()) - strokeWidth);
                    float doubleStroke = strokeWidth * two;
                    boolean fillArea;
                    // When twice the stroke exceeds the smaller side the border covers the whole
                    // area and is filled. In the 100x5 example, 6 > 5, so fillArea is true.
                    if (doubleStroke > Sizes.minDimension(cacheScope.params.getSize())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    // The shape's outline is built for the current size and layout direction.
                    // Generic, rounded and rectangle outlines each take their own branch, and any
                    // other kind throws NoWhenBranchMatchedException.
                    Outline outline = border.shape.createOutline(cacheScope.params.getSize(), cacheScope.params.getLayoutDirection(), cacheScope);
                    if (outline instanceof GenericOutline) {
                        SolidBrush brush = border.brush;
                        GenericOutline genericOutline = (GenericOutline) outline;
                        Path outlinePath = genericOutline.path;
                        // When the border covers everything, the outline path is simply drawn with
                        // the brush through a CapturingLambda, without an offscreen bitmap.
                        if (fillArea) {
                            result = cacheScope.onDrawWithContent(new CapturingLambda(genericOutline, 22, brush));
                        } else {
                            int bitmapConfig;
                            BlendColorFilter colorFilter;
                            // A solid brush yields a blend colour filter from its colour and
                            // bitmap config 1; no brush gives config 0 and no filter.
                            if (brush != null) {
                                long color = brush.color;
                                colorFilter = new BlendColorFilter(color, 5, ColorFilters.FACTORY.create(color, 5));
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                colorFilter = null;
                            }
                            AndroidPath androidPath = (AndroidPath) outlinePath;
                            // The path's bounds RectF is allocated once and kept on the path, then
                            // refilled by computeBounds on every build.
                            if (androidPath.bounds == null) {
                                androidPath.bounds = new RectF();
                            }
                            RectF pathBounds = androidPath.bounds;
                            Intrinsics.checkNotNull(pathBounds);
                            androidPath.path.computeBounds(pathBounds, true);
                            float left = pathBounds.left;
                            float top = pathBounds.top;
                            Rect rect = new Rect(left, top, pathBounds.right, pathBounds.bottom);
                            // The cache lives on the border node across rebuilds, so its path,
                            // bitmap, canvas and draw scope are reused rather than reallocated
                            // each time.
                            if (border.cache == null) {
                                border.cache = new BorderCache();
                            }
                            BorderCache cache = border.cache;
                            Intrinsics.checkNotNull(cache);
                            AndroidPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Graphics.createPath();
                                cache.borderPath = borderPath;
                            }
                            // The reused border path is reset first so geometry from an earlier
                            // build does not accumulate before the bounds rectangle and outline
                            // are added.
                            borderPath.reset();
                            PathOps.addRect(borderPath, rect);
                            borderPath.combine(borderPath, outlinePath, 0);
                            ObjectRef bitmapRef = new ObjectRef();
                            // The bitmap size is the bounds rounded up, packed with width in the
                            // high 32 bits and height in the low 32; bounds 10.2x7 give 11x7. The
                            // size is unpacked below with >> 32 and the low mask.
                            long bitmapSize = MathUtils.intSize((int) (float) Math.ceil(rect.getWidth()), (int) (float) Math.ceil(rect.getHeight()));
                            BorderCache drawCache = border.cache;
                            Intrinsics.checkNotNull(drawCache);
                            BitmapImage bitmap = drawCache.bitmap;
                            BitmapCanvas canvas = drawCache.canvas;
                            BitmapConfig currentConfig;
                            if (bitmap != null) {
                                int config = bitmap.getConfig();
                                currentConfig = new BitmapConfig(config);
                            } else {
                                currentConfig = null;
                            }
                            // configMatches becomes 1 when the cached bitmap's config value is 0
                            // or equals the required config. With no cached bitmap it stays 0.
                            int configMatches = 0;
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfig existingConfig;
                                if (bitmap != null) {
                                    int config = bitmap.getConfig();
                                    existingConfig = new BitmapConfig(config);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig != null && bitmapConfig == existingConfig.value) {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            reuse: {
                                // The cached bitmap and canvas are reused only if both exist, the
                                // bitmap is at least the path bounds in each dimension and the
                                // config matches. Otherwise a new pair sized to the path bounds is
                                // created.
                                if (bitmap != null) {
                                    Bitmap androidBitmap = bitmap.bitmap;
                                    if (canvas != null && !((int) (bitmapSize >> 32) > androidBitmap.getWidth())
                                            && !((int) (bitmapSize & 0xffffffffL) > androidBitmap.getHeight()) && configMatches != 0) {
                                        break reuse;
                                    }
                                }
                                bitmap = Graphics.createBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), bitmapConfig);
                                drawCache.bitmap = bitmap;
                                canvas = Graphics.createCanvas(bitmap);
                                drawCache.canvas = canvas;
                            }
                            // The offscreen draw scope is created once per cache and reused.
                            CanvasScope canvasScope = drawCache.drawScope;
                            if (canvasScope == null) {
                                canvasScope = new CanvasScope();
                                drawCache.drawScope = canvasScope;
                            }
                            MatchResultHolder drawContext = canvasScope.drawContext;
                            DrawParams drawParams = canvasScope.drawParams;
                            DrawingScope scope = canvasScope;
                            long size = MathUtils.toSize(bitmapSize);
                            LayoutDirection layoutDirection = cacheScope.params.getLayoutDirection();
                            // The scope's density, direction, canvas and size are saved, then
                            // pointed at the node's density and the bitmap canvas and size. They
                            // are restored after drawing so the scope returns to its earlier
                            // target.
                            Density previousDensity = drawParams.density;
                            LayoutDirection previousDirection = drawParams.layoutDirection;
                            DrawCanvas previousCanvas = drawParams.canvas;
                            long previousSize = drawParams.size;
                            drawParams.density = cacheScope;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvas;
                            drawParams.size = size;
                            canvas.save();
                            // The used area of the bitmap is painted with FILL_COLOR before the
                            // border, since a reused bitmap still holds earlier pixels.
                            DrawingScope.drawRectDefault(scope, ColorUtil.FILL_COLOR, 0L, size, 0.0F, 58);
                            // Translating by minus the bounds' top-left maps the path bounds onto
                            // the bitmap origin. The finally block undoes it even if drawing
                            // throws.
                            float translateX = -left;
                            float translateY = -top;
                            ((DrawHandle) drawContext.transform).translate(translateX, translateY);
                            try {
                                // A stroke of twice the border width, centred on the outline, puts
                                // a band of the border width on each side of it.
                                DrawingScope.drawPathDefault(scope, genericOutline.path, brush, 0.0F, new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), 52);
                                float scopeWidth = Sizes.width(scope.getSize());
                                float one = 1;
                                // Scaling by (size + 1) / size about the centre grows the border
                                // path by about one pixel overall; a 100-wide bitmap gives 1.01.
                                float scaleX = (scopeWidth + one) / Sizes.width(scope.getSize());
                                float scaleY = (Sizes.height(scope.getSize()) + one) / Sizes.height(scope.getSize());
                                long center = scope.getCenter();
                                long savedSize = drawContext.getSize();
                                // The canvas save and restore, plus the saved size, confine the
                                // scale to this one path draw so it does not affect the
                                // translation undone afterwards.
                                drawContext.getCanvas().save();
                                try {
                                    ((DrawHandle) drawContext.transform).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPathDefault(scope, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((DrawHandle) drawContext.transform).translate(-translateX, -translateY);
                            }
                            canvas.restore();
                            drawParams.density = previousDensity;
                            drawParams.layoutDirection = previousDirection;
                            drawParams.canvas = previousCanvas;
                            drawParams.size = previousSize;
                            // prepareToDraw asks the platform to ready the finished bitmap before
                            // it is drawn.
                            bitmap.bitmap.prepareToDraw();
                            bitmapRef.element = bitmap;
                            // The drawer gets the bounds, the bitmap through the ObjectRef, its
                            // size and the colour filter, and uses them each time content is
                            // drawn.
                            result = cacheScope.onDrawWithContent(new CachedBorderDrawer(rect, bitmapRef, bitmapSize, colorFilter));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        SolidBrush brush = border.brush;
                        RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                        // When RoundRects.isSimple holds, only the top-left radius is passed to
                        // the drawer, which strokes the rounded rectangle directly.
                        if (RoundRects.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                            result = cacheScope.onDrawWithContent(new RoundRectBorderDrawer(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke));
                        } else {
                            // Non-simple rounded outlines reuse the cached path for the outer
                            // rounded rectangle.
                            if (border.cache == null) {
                                border.cache = new BorderCache();
                            }
                            BorderCache cache = border.cache;
                            Intrinsics.checkNotNull(cache);
                            AndroidPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Graphics.createPath();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            PathOps.addRoundRect(borderPath, roundRect);
                            if (!fillArea) {
                                AndroidPath innerPath = Graphics.createPath();
                                // The inner rounded rectangle is inset by the stroke on every
                                // side, with each corner radius shrunk by the stroke; at width 100
                                // and stroke 3 it spans 3 to 97. It is only added when the area is
                                // not filled, so a filled border draws the outer shape alone.
                                float innerRight = roundRect.getWidth() - strokeWidth;
                                float innerBottom = roundRect.getHeight() - strokeWidth;
                                long topLeftRadius = Corners.shrink(strokeWidth, roundRect.topLeftRadius);
                                long topRightRadius = Corners.shrink(strokeWidth, roundRect.topRightRadius);
                                long bottomLeftRadius = Corners.shrink(strokeWidth, roundRect.bottomLeftRadius);
                                long bottomRightRadius = Corners.shrink(strokeWidth, roundRect.bottomRightRadius);
                                PathOps.addRoundRect(innerPath, new RoundedRect(strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.combine(borderPath, innerPath, 0);
                            }
                            result = cacheScope.onDrawWithContent(new CapturingLambda(borderPath, 23, brush));
                        }
                    } else {
                        // A rectangle is the only remaining accepted outline; anything else is
                        // rejected here.
                        if (!(outline instanceof RectangleOutline)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        SolidBrush brush = border.brush;
                        // A filled border uses the full size at the origin. Otherwise the stroke
                        // is drawn inset by half its width with a reduced size, so at 100x40 and
                        // stroke 4 it sits at (2,2) with size 96x36 and its outer edge meets the
                        // bounds.
                        long drawOffset = fillArea ? 0L : topLeft;
                        long drawSize = fillArea ? cacheScope.params.getSize() : borderSize;
                        PaintStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                        result = cacheScope.onDrawWithContent(new RectBorderDrawer(brush, drawOffset, drawSize, style));
                    }
                } else {
                    // With no drawable border, only the node's content is drawn.
                    result = cacheScope.onDrawWithContent(ContentDrawers.DRAW_CONTENT);
                }
                return result;
            }
            case 24: {
                long packedOffset = ((Offset) arg).packedValue;
                ScrollNode scrollNode = (ScrollNode) this.target;
                if (scrollNode.enabled) {
                    // An offset change notifies the listener only while the node is enabled; the
                    // offset value itself is not passed on.
                    scrollNode.listener.onChange();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                float delta = ((Number) arg).floatValue();
                ScrollPosition scroller = (ScrollPosition) this.target;
                IntState state = scroller.valueState;
                float positionBeforeFling = state.getIntValue();
                // The raw position adds the carried fractional remainder, then is clamped to
                // 0..max. Value 10, delta 2.7 and remainder 0.4 give 13.1, so 3 is added and about
                // 0.1 carries to the next call.
                float rawPosition = positionBeforeFling + delta + scroller.accumulator;
                float clampedPosition = MathUtils.clamp(rawPosition, 0.0F, scroller.maxValueState.getIntValue());
                boolean withinRange = rawPosition == clampedPosition;
                float newPosition = clampedPosition - positionBeforeFling;
                int roundedDelta = Math.round(newPosition);
                state.setIntValue(state.getIntValue() + roundedDelta);
                // The rounding remainder is kept so sub-pixel deltas add up across calls instead
                // of being lost.
                scroller.accumulator = newPosition - roundedDelta;
                // At an edge only the consumed part is returned: value 98, max 100, delta 5 clamps
                // to 100 and returns 2. Within range the full delta is reported.
                if (!withinRange) {
                    return Float.valueOf(newPosition);
                } else {
                    return Float.valueOf(delta);
                }
            }
            case 26: {
                long sizeVal = ((TrackedSize) arg).packedValue;
                SizeTracker trackedSize = (SizeTracker) this.target;
                TrackedSize size = new TrackedSize(sizeVal);
                // A fresh TrackedSize wrapper is written into the tracker's state on each call.
                trackedSize.state.setValue(size);
                return Unit.INSTANCE;
            }
            case 27: {
                PointerEvent pointerEvent = (PointerEvent) arg;
                GestureCallback gestureCallback = (GestureCallback) this.target;
                // Every pointer event triggers the callback; the event's contents are not passed
                // to it.
                gestureCallback.onEvent();
                return Unit.INSTANCE;
            }
            case 28: {
                LayoutCoordinator itemParent = (LayoutCoordinator) arg;
                PositionedNode positionedNode = (PositionedNode) this.target;
                // Stores the latest parent coordinates into the node's position state, replacing
                // any earlier value.
                positionedNode.positionState.coordinates = itemParent;
                return Unit.INSTANCE;
            }
            default: {
                long packedOffset = ((Offset) arg).packedValue;
                OffsetMapper mapper = (OffsetMapper) this.target;
                // Maps the packed offset from the mapper's source to its target through
                // OffsetMapper.map and wraps the packed result.
                long offset = OffsetMapper.map(mapper, mapper.source, packedOffset, mapper.target);
                return new Offset(offset);
            }
        }
    }

    /**
     * Fixes the variant to 14, the command-formatting branch, with the given command as the one to
     * mark; the edit state argument is not stored.
     */
    public DispatchingLambda(EditCommand command, EditState editState) {
        super(1);
        this.variant = 14;
        this.target = command;
    }
}
