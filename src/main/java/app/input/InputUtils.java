/*
 * Gathers static helpers for a text-input and page-inspection UI, plus five abstract callbacks
 * left to subclasses. The composable functions (bindContent, drawWithModifier, composeOverlay,
 * layoutDirectionAware) each open a Composer restart group, skip their body when the flags report
 * every argument unchanged, and register a restart block that calls them again with the same
 * arguments; layoutDirectionAware ends by calling bindContent. The text helpers read
 * TextFieldValue selections, pack and clamp ranges into longs, and fill EditorInfo surrounding
 * text under a size budget. parseScanReport turns a JSON scan result, a cookie header and resource
 * hosts into a WebInspection, using parseCookies and the hostname of a SharedUrlPayload such as
 * parseSharedUrl returns. Two pieces of static state are shared across calls: the warningIcon
 * cache and the RenderCache bitmap, canvas and draw scope used by renderShadowBitmap.
 */
package app.input;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import accessibility.SemanticsModifiers;
import accessibility.FocusResult;
import accessibility.SemanticsOwner;

import buffers.NodeList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import common.KeyCodeMapper;

import app.credentials.Defaults;
import androidx.core.view.WindowCompat;

import foundation.Spacers;

import coordinates.BoundsUtil;
import coordinates.DensityScope;

import dialog.ModalSurface;
import dialog.PopupProperties;

import androidx.core.graphics.drawable.DrawableCompat;

import drawing.DrawContext;

import drawscope.CanvasDrawScope;
import drawscope.DrawOps;
import drawscope.DrawState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import geometry.Offset;
import geometry.Rect;
import geometry.Size;

import graphics.AndroidCanvas;
import graphics.BitmapHolder;
import graphics.Canvas;
import graphics.ColorUtil;
import graphics.ImageUtils;
import graphics.SolidBrush;

import androidx.core.view.inputmethod.EditorInfoCompat;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import okhttp3.MediaType;

import node.DelegatingNode;
import node.FocusTargetNode;
import node.LayoutNode;
import node.NodeStackOps;

import report.ui.helpers.ReportUiHelpers;

import platform.CompositionLocals;
import platform.ViewConfiguration;

import app.privacy.RuntimeHost;
import app.privacy.RuntimeState;
import app.privacy.WebInspection;

import render.RenderCache;
import render.SizeUtil;

import app.security.model.CookieSnapshot;
import app.security.model.ObservedCookie;
import app.security.model.ObservedForm;
import app.security.model.ObservedIframe;
import app.security.model.ObservedScript;
import app.security.model.ScriptType;
import app.security.model.SharedUrlPayload;

import kotlin.Result.Failure;
import kotlin.ResultKt;

import runtime.Composer;
import runtime.Empties;
import runtime.RecomposeScope;

import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;

import strings.StringOutlines;

import text.AnnotatedText;
import text.ResourceSection;

import textinput.TextFieldValue;

import textstyle.TextDirection;

import kotlin.text.HexExtensionsKt;
import kotlin.text.StringsKt;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierNode;
import ui.ModifierUtil;

import app.units.Density;
import unit.LayoutDirection;

import vector.ClosePath;
import vector.HorizontalLineTo;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.LineTo;
import vector.VectorDefaults;
import vector.VerticalLineTo;

import widgets.ClickableBlock;
import widgets.ComposeBlock;
import widgets.ContentHost;
import widgets.ContentRestartBlock;
import widgets.DirectionAwareModifier;
import widgets.DirectionalContent;
import widgets.LayoutDirectionBlock;
import widgets.HandlePositionProvider;
import widgets.Spacing;
import widgets.ViewAction;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declares five abstract instance methods for subclasses to implement; every other member is
 * static, so the helpers are called on the class without an instance.
 */
public abstract class InputUtils {
    /**
     * Cache for the vector built by getWarningIcon: null until the first call, then reused. It is
     * public and writable, so assigning it from outside replaces what later calls return, and
     * setting it back to null makes the next call rebuild the vector.
     */
    public static ImageVector warningIcon;

    // okhttp3.MediaType keeps these two patterns private; same expressions.
    private static final Pattern TYPE_SUBTYPE = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    /**
     * Matches one parameter segment that starts at a ';'. The name=value part is optional, so a
     * bare ';' followed by spaces also matches with group 1 null, and parseMediaType skips such
     * segments. Group 2 holds an unquoted token value and group 3 the inside of a double-quoted
     * value, so when a name is present exactly one of the two is set.
     */
    private static final Pattern PARAMETER = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");

    /**
     * Shows contentLambda in a ModalSurface popup positioned by a HandlePositionProvider built
     * from placement and contentHost. The low bits of i carry the caller's change flags in
     * three-bit slots, one per parameter: mask 6 for contentHost, 48 for placement and 384 for
     * contentLambda. A slot the caller left at zero is filled here by asking the composer, with 4,
     * 32 or 256 meaning changed and 2, 16 or 128 meaning unchanged.
     */
    public static final void bindContent(ContentHost contentHost, Alignment placement, ComposableLambda contentLambda, Composer composer, int i) {
        composer.startRestartGroup(476043083);
        int i2;
        if ((i & 6) == 0) {
            // Bit 8 in the caller's flags selects changedInstance over changed for contentHost;
            // either answer becomes 4 (changed) or 2 (unchanged) in the first slot.
            i2 = (((i & 8) == 0 ? composer.changed(contentHost) : composer.changedInstance(contentHost)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(placement) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(contentLambda) ? 256 : 128;
        }
        // Skip test: 147 keeps bit 0 plus the unchanged bit of each of the three slots, and 146 is
        // 2 + 16 + 128. So the body is skipped only when bit 0 is clear, all three arguments
        // report unchanged, and the composer allows skipping. For example, flags 2 | 16 | 128
        // skip; once the lambda changes and its slot holds 256 instead of 128, the test fails and
        // the popup is composed again.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // z is true when placement's slot holds 32 (changed); z2 is true when contentHost's
            // slot holds 4, or, for a host compared by instance (bit 8), when the composer reports
            // it changed on a second check. Either one forces a new provider.
            boolean z = (i2 & 112) == 32;
            boolean z2 = (i2 & 14) == 4 || ((i2 & 8) != 0 && composer.changed(contentHost));
            Object rememberedValue = composer.rememberedValue();
            // The provider is remembered across recompositions and rebuilt only when placement or
            // contentHost changed or nothing has been stored yet, so an unchanged popup keeps the
            // same position provider instance.
            if ((z | z2) || rememberedValue == Empties.EMPTY) {
                rememberedValue = new HandlePositionProvider(placement, contentHost);
                composer.updateRememberedValue(rememberedValue);
            }
            // The lambda's change bits are shifted left by three so they land in ModalSurface's
            // fourth slot (7168 keeps exactly that slot and drops placement's shifted bits), and
            // 384 fills the third slot, which belongs to the PopupProperties argument.
            ModalSurface.show((HandlePositionProvider) rememberedValue, null, new PopupProperties(1, false, false), contentLambda, composer, 384 | ((i2 << 3) & 7168), 2);
        }
        // When the composer hands back a scope, the restart block captures the original arguments
        // and the caller's flags i rather than the computed i2, so a later restart goes through
        // the same change checks again.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ContentRestartBlock(contentHost, placement, contentLambda, i, 0);
        }
    }

    /**
     * Inclusive on all four edges: for rect (0,0,10,10) the corner (10,10) counts as inside. A
     * rect with left > right or top > bottom contains no point, and a NaN coordinate fails every
     * comparison and gives false.
     */
    public static final boolean isPointInRect(Rect rect, float f, float f2) {
        return rect.left <= f && f <= rect.right && rect.top <= f2 && f2 <= rect.bottom;
    }

    /**
     * Returns at most i characters ending at the selection end that ResourceSection.min yields,
     * with the start clamped at 0: cursor at 3 and i = 5 gives indices 0 to 3, cursor at 10 and i
     * = 4 gives 6 to 10.
     */
    public static final AnnotatedText getTextBeforeCursor(TextFieldValue textFieldValue, int i) {
        AnnotatedText annotatedText = textFieldValue.annotatedText;
        long j = textFieldValue.selection;
        return annotatedText.subSequence(Math.max(0, ResourceSection.min(j) - i), ResourceSection.min(j));
    }

    /**
     * Throws NullPointerException carrying the given text as it is; the text is not formatted, so
     * any placeholders in it appear as written.
     */
    public static void checkNotNull(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate);
        }
    }

    /**
     * Builds the warning vector once and stores it in warningIcon; later calls return the cached
     * instance without building again.
     */
    public static final ImageVector getWarningIcon() {
        ImageVector imageVector = warningIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Warning");
        int i = VectorDefaults.DEFAULT;
        SolidBrush solidBrush = new SolidBrush(ColorUtil.DEFAULT);
        // Collects the path commands in order: three closed subpaths, each ending with the shared
        // ClosePath instance. The first starts at (1,21) and returns there by LineTo before
        // closing; the other two start at (13,18) and (13,14).
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new MoveTo(1.0f, 21.0f));
        arrayList.add(new HorizontalLineTo(22.0f));
        arrayList.add(new LineTo(12.0f, 2.0f));
        arrayList.add(new LineTo(1.0f, 21.0f));
        ClosePath closePath = ClosePath.INSTANCE;
        arrayList.add(closePath);
        arrayList.add(new MoveTo(13.0f, 18.0f));
        arrayList.add(new HorizontalLineTo(-2.0f));
        arrayList.add(new VerticalLineTo(-2.0f));
        arrayList.add(new HorizontalLineTo(2.0f));
        arrayList.add(new VerticalLineTo(2.0f));
        arrayList.add(closePath);
        arrayList.add(new MoveTo(13.0f, 14.0f));
        arrayList.add(new HorizontalLineTo(-2.0f));
        arrayList.add(new VerticalLineTo(-4.0f));
        arrayList.add(new HorizontalLineTo(2.0f));
        arrayList.add(new VerticalLineTo(4.0f));
        arrayList.add(closePath);
        // The whole command list goes into a single path painted with the default solid brush, so
        // all three subpaths share one color; the built vector is cached before it is returned.
        ImageVectorBuilder.addPath$default(imageVectorBuilder, arrayList, solidBrush);
        ImageVector build = imageVectorBuilder.build();
        warningIcon = build;
        return build;
    }

    // Walks the node chain (including delegates) for the first focus target that has a pending focus request.
    public static final FocusTargetNode findFocusableNode(LayoutNode layoutNode) {
        // Kind bit 8 marks the nodes this search cares about. The code treats a clear bit 8 in a
        // node's aggregateChildKindSet as nothing further to find: on the head it returns null at
        // once, and inside the loop it stops walking the chain.
        ModifierNode modifierNode = (ModifierNode) layoutNode.nodeChain.head;
        ModifierNode found = null;
        if ((modifierNode.aggregateChildKindSet & 8) != 0) {
            loop0:
            for (; modifierNode != null; modifierNode = modifierNode.next) {
                if ((modifierNode.kindSet & 8) != 0) {
                    ModifierNode modifierNode2 = modifierNode;
                    NodeList nodeList = null;
                    // Depth-first walk through the delegates of the current chain node. A lone
                    // delegate with bit 8 is followed directly without any stack; when a
                    // delegating node has two or more such delegates, all of them, including the
                    // first, go onto a NodeList allocated on first need with room for 16, and the
                    // walk continues from that list.
                    while (modifierNode2 != null) {
                        if (modifierNode2 instanceof FocusTargetNode) {
                            // A focus target without a pending request does not end the search;
                            // control falls through to the pop below and the walk continues with
                            // the next pending node.
                            if (((FocusTargetNode) modifierNode2).hasFocusRequest()) {
                                found = modifierNode2;
                                break loop0;
                            }
                        } else if ((modifierNode2.kindSet & 8) != 0 && modifierNode2 instanceof DelegatingNode) {
                            ModifierNode modifierNode3 = ((DelegatingNode) modifierNode2).delegateHead;
                            int i = 0;
                            for (; modifierNode3 != null; modifierNode3 = modifierNode3.next) {
                                if ((modifierNode3.kindSet & 8) != 0) {
                                    if (++i == 1) {
                                        modifierNode2 = modifierNode3;
                                    } else {
                                        if (nodeList == null) {
                                            nodeList = new NodeList(new ModifierNode[16]);
                                        }
                                        if (modifierNode2 != null) {
                                            nodeList.add(modifierNode2);
                                            modifierNode2 = null;
                                        }
                                        nodeList.add(modifierNode3);
                                    }
                                }
                            }
                            // Exactly one matching delegate was found and is now modifierNode2, so
                            // the loop restarts on it. With zero matches the delegating node is a
                            // dead end and the walk pops; with several, modifierNode2 was cleared
                            // after being pushed, and the pop supplies the next node from the
                            // list.
                            if (i == 1) {
                                continue;
                            }
                        }
                        modifierNode2 = NodeStackOps.pop(nodeList);
                    }
                }
                // Stops once nothing from this chain node onward carries bit 8, so the rest of the
                // chain is not visited.
                if ((modifierNode.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // Null when no focus target in the chain has a focus request, including when the head's
        // aggregate bits rule out any target.
        return (FocusTargetNode) found;
    }

    /**
     * Places a spacer whose modifier is built from modifier and onDraw by a draw helper. Unlike
     * bindContent, both change slots are always asked of the composer whatever the caller put in
     * i; mask 19 keeps bit 0 and the unchanged bits 2 and 16, and 18 requires both arguments
     * unchanged with bit 0 clear.
     */
    public static final void drawWithModifier(Modifier modifier, Function1 onDraw, Composer composer, int i) {
        composer.startRestartGroup(-932836462);
        if ((((composer.changed(modifier) ? 4 : 2) | i | (composer.changedInstance(onDraw) ? 32 : 16)) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Spacers.spacer(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw));
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps modifier, onDraw and the caller's flags i, so a restart
            // re-enters with the same inputs.
            endRestartGroup.updateBlock = new ViewAction(i, 6, modifier, onDraw);
        }
    }

    /**
     * Places a spacer whose modifier pads the given modifier with the shared Spacing values and
     * then adds a composed ClickableBlock built from onHeightObserved and visible. Only the
     * modifier's slot honors the caller's flags; the callback and visible slots are always asked
     * of the composer.
     */
    public static final void composeOverlay(Modifier modifier, Function0 onHeightObserved, boolean visible, Composer composer, int i) {
        Modifier modifier2;
        Function0 callback;
        int i2;
        composer.startRestartGroup(2111672474);
        // Both branches copy the same arguments; they differ only in whether the first change slot
        // comes from the composer (caller left mask 6 empty) or straight from i.
        if ((i & 6) == 0) {
            modifier2 = modifier;
            i2 = (composer.changed(modifier2) ? 4 : 2) | i;
            callback = onHeightObserved;
        } else {
            modifier2 = modifier;
            i2 = i;
            callback = onHeightObserved;
        }
        int i3 = i2 | (composer.changedInstance(callback) ? 32 : 16);
        boolean z = visible;
        int changedBoolean = i3 | (composer.changedBoolean(z) ? 256 : 128);
        // Skipped only when bit 0 is clear, all three arguments report unchanged (2 + 16 + 128 =
        // 146) and the composer allows skipping; a changed visible flag puts 256 instead of 128
        // into its slot and forces the overlay to be built again.
        if ((changedBoolean & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Spacers.spacer(composer, ModifierUtil.composed(androidx.compose.foundation.layout.c_2.f(modifier2, Spacing.paddingHorizontal, Spacing.paddingVertical), new ClickableBlock(callback, z)));
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the local copies of the arguments and the caller's flags
            // i.
            endRestartGroup.updateBlock = new ComposeBlock(modifier2, callback, z, i);
        }
    }

    /**
     * Decides which side a content host attaches to from orientation, text direction and
     * mirroring, installs semantics for it, and shows the content through bindContent. Six
     * parameters use six three-bit change slots, from mask 6 for contentHost up to mask 196608 for
     * modifier.
     */
    public static final void layoutDirectionAware(ContentHost contentHost, boolean horizontal, TextDirection layoutDirection, boolean mirrored, long j, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-843755800);
        int i2;
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changed(contentHost) : composer.changedInstance(contentHost)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedBoolean(horizontal) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(layoutDirection) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedBoolean(mirrored) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            // When the caller leaves j's slot (mask 24576) empty, 8192 is written there without
            // asking the composer, and the skip test below requires that bit; j's value itself is
            // never compared.
            i2 |= 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changed(modifier) ? 131072 : 65536;
        }
        // 74898 is the sum of the six unchanged codes 2, 16, 128, 1024, 8192 and 65536; mask 74899
        // adds bit 0, so skipping needs every slot in its unchanged state, bit 0 clear, and the
        // composer's permission.
        if ((74899 & i2) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int i3;
            // j keeps the caller's value only when bit 0 of i is set and the composer reports the
            // defaults as valid; otherwise it is overwritten with the fixed constant below, so on
            // a fresh composition the passed j is not used.
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // -57345 clears bits 13 to 15, which is j's slot, once defaults are resolved; both
                // branches apply the same mask.
                i3 = i2 & -57345;
            } else {
                i3 = i2 & -57345;
                j = 9205357640488583168L;
            }
            composer.endDefaults();
            TextDirection layoutDirection2 = TextDirection.Rtl;
            TextDirection layoutDirection3 = TextDirection.Ltr;
            float padding = Spacing.paddingHorizontal;
            boolean z;
            // z selects the END alignment. Horizontally it is true for Ltr unmirrored or Rtl
            // mirrored, and vertically the result is inverted. Example: horizontal, Rtl, not
            // mirrored gives false and START; the same with mirrored gives true and END. A
            // direction other than Ltr or Rtl gives START horizontally and END vertically.
            if (horizontal) {
                z = (layoutDirection == layoutDirection3 && !mirrored) || (layoutDirection == layoutDirection2 && mirrored);
            } else {
                z = !((layoutDirection == layoutDirection3 && !mirrored) || (layoutDirection == layoutDirection2 && mirrored));
            }
            Alignment alignment = z ? ModifierUtil.END : ModifierUtil.START;
            int i4 = i3 & 14;
            // The remembered DirectionAwareModifier is rebuilt when horizontal changed (32 in its
            // slot), contentHost changed, or z differs from what the composer recorded last time.
            // Because z is compared instead of layoutDirection and mirrored, a change that keeps
            // the same side reuses the stored object.
            boolean changed2 = (i3 & 112) == 32 | (i4 == 4 || ((i3 & 8) != 0 && composer.changedInstance(contentHost))) | composer.changedBoolean(z);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == Empties.EMPTY) {
                rememberedValue = new DirectionAwareModifier(contentHost, horizontal, z);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered object is the semantics function applied to the caller's modifier;
            // the resulting modifier goes to the content lambda, not to bindContent.
            Modifier clickable = SemanticsModifiers.semantics(modifier, false, (Function1) rememberedValue);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocals.LocalViewConfiguration);
            // Flags for bindContent: i4 carries contentHost's slot over unchanged, and 384 fills
            // the lambda slot so bindContent takes it as given instead of asking about the newly
            // built lambda; placement's slot stays empty and is asked inside bindContent.
            bindContent(contentHost, alignment, ComposableLambdas.composableLambda(280174801, new DirectionalContent(viewConfiguration, j, z, clickable, contentHost), composer), composer, i4 | 384);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps every argument, including the j that was actually used,
            // together with the caller's flags i.
            endRestartGroup.updateBlock = new LayoutDirectionBlock(contentHost, horizontal, layoutDirection, mirrored, j, modifier, i);
        }
    }

    /**
     * Maps only the platform key code through KeyCodeMapper; the event's action, repeat count and
     * meta state play no part in the result.
     */
    public static final long keyEventKey(KeyEvent keyEvent) {
        return KeyCodeMapper.toKeyType(keyEvent.getKeyCode());
    }

    public abstract void onCursorChanged(boolean z);

    public abstract void onCursorChanged(int i);

    public static void putSurroundingTextLimited(EditorInfo editorInfo, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 30) {
            EditorInfoCompat.setInitialSurroundingSubText(editorInfo, text, 0);
            return;
        }
        // Dereferences text so that a null argument throws NullPointerException before any extras
        // are written.
        text.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            EditorInfoCompat.setInitialSurroundingSubText(editorInfo, text, 0);
            return;
        }
        // Orders the selection so that min is the lower and i the higher of start and end, so a
        // selection made backwards is treated like a forward one.
        int i = editorInfo.initialSelStart;
        int i2 = editorInfo.initialSelEnd;
        int min = i > i2 ? i2 : i;
        if (i <= i2) {
            i = i2;
        }
        int length2 = text.length();
        // A negative lower bound or an upper bound past the text stores no text and a 0..0
        // selection rather than a partial result.
        if (min < 0) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        if (i > length2) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Password-type inputs never expose their text.
        int i3 = editorInfo.inputType & 4095;
        // Mask 4095 drops the flag bits of inputType, so only the class and variation are compared
        // against the three password combinations.
        if (i3 == 129 || i3 == 225 || i3 == 18) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Texts of up to 2048 characters are stored whole with the original selection offsets.
        if (length2 <= 2048) {
            putSurroundingText(editorInfo, text, min, i);
            return;
        }
        // i4 is the selection length; a selection longer than 1024 is left out of the output (i5 =
        // 0). i6 is the budget for context: the before part may take at most 80% of it, the after
        // part min2 gets what remains, and the before part min3 then takes whatever min2 left.
        // Example: length 5000, selection 3000..3010 gives i6 = 2038, before cap 1630, min2 = 408,
        // min3 = 1630, i7 = 1370, so text[1370, 3418) is stored with selection 1630..1640.
        int i4 = i - min;
        int i5 = i4 > 1024 ? 0 : i4;
        int length3 = text.length() - i;
        int i6 = 2048 - i5;
        int min2 = Math.min(length3, i6 - Math.min(min, (int) (i6 * 0.8d)));
        int min3 = Math.min(min, i6 - min2);
        int i7 = min - min3;
        // Avoid cutting a surrogate pair in half.
        if (Character.isLowSurrogate(text.charAt(i7))) {
            // Moving the start forward by one shrinks the before part by one, so the stored
            // selection offsets still line up with the shortened prefix.
            i7++;
            min3--;
        }
        // The after part is checked too: ending on a high surrogate shortens it by one so the pair
        // is not split at the end.
        if (Character.isHighSurrogate(text.charAt((i + min2) - 1))) {
            min2--;
        }
        int i8 = min3 + i5;
        int i9 = i8 + min2;
        // When the selection was left out, the stored text is the part before it joined to the
        // part after it, and both stored selection offsets point at the join. Example: length
        // 5000, selection 1000..3000 keeps text[0, 1000) plus text[3000, 4048), with head and end
        // both 1000.
        if (i5 != i4) {
            CharSequence subSequence = text.subSequence(i7, i7 + min3);
            CharSequence subSequence2 = text.subSequence(i, i + min2);
            text = TextUtils.concat(subSequence, subSequence2);
        } else {
            text = text.subSequence(i7, i9 + i7);
        }
        putSurroundingText(editorInfo, text, min3, i8);
    }

    /**
     * Writes text and selection into EditorInfo extras under the androidx EditorInfoCompat keys,
     * creating the Bundle if absent and overwriting any values already there. The text is copied
     * into a SpannableStringBuilder so its spans go with it; a null text stores a null entry,
     * which putSurroundingTextLimited passes together with 0, 0 for inputs it will not expose.
     */
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence visibleText, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = visibleText != null ? new SpannableStringBuilder(visibleText) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public abstract void setErrorEnabled(boolean z);

    /**
     * Keeps an icon button's interaction flags in line with its listeners: it is focusable and
     * marked important for accessibility (1, otherwise 2 for not important) when it has a click
     * listener or a long-click listener is given. Clickable and pressable follow only the click
     * listener, long-clickable only the given listener; the long-click listener itself is not
     * attached here.
     */
    public static void setIconClickable(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        int[] iArr = Defaults.DRAWABLE_STATE;
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean z = onLongClickListener != null;
        boolean z2 = hasOnClickListeners || z;
        checkableImageButton.setFocusable(z2);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(z);
        checkableImageButton.setImportantForAccessibility(!z2 ? 2 : 1);
    }

    /**
     * Returns the five-bit field starting at bit i2: shift right, then keep the low five bits.
     * Example: i = 992 (31 << 5) with i2 = 5 gives 31, with i2 = 6 gives 15. For a negative i the
     * arithmetic shift brings in ones that the mask then removes; Java uses only the low five bits
     * of a shift count, so i2 = 32 acts like 0.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * Same inclusive edge test as isPointInRect, giving identical results for every input.
     */
    public static final boolean hitTestRect(Rect rect, float f, float f2) {
        return rect.left <= f && f <= rect.right && rect.top <= f2 && f2 <= rect.bottom;
    }

    /**
     * The message comes first and the condition second; the message is used as given when the
     * condition is false.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Tints the button's drawable. For a stateful list the color is resolved once against the
     * layout's drawable state followed by the button's, and applied as a single-color list, so the
     * tint stays fixed until this is called again after a state change. A non-stateful or null
     * list goes straight to setTintList.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate() keeps the tint off other users of the same drawable state; since it may
            // return a different object, the end of the method reinstalls the drawable when its
            // identity changed.
            drawable = drawable.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // Builds one array of the layout's states followed by the button's, so states {a}
                // and {b} become {a, b} and a color keyed on a state of either view can match.
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
                ColorStateList valueOf = ColorStateList.valueOf(colorForState);
                DrawableCompat.setTintList(drawable, valueOf);
            } else {
                DrawableCompat.setTintList(drawable, colorStateList);
            }
            // A null mode leaves the drawable's current tint mode as it is.
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // When the button has no drawable, both sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Maps 0 to 3 to FIT_XY, FIT_START, FIT_CENTER and FIT_END, 5 to CENTER_CROP and 6 to
     * CENTER_INSIDE; 4 and every other value, negatives included, fall back to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int i2) {
        if (i2 == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (i2 == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (i2 == 2) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (i2 == 3) {
            return ImageView.ScaleType.FIT_END;
        }
        if (i2 != 5) {
            return i2 != 6 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_INSIDE;
        }
        return ImageView.ScaleType.CENTER_CROP;
    }

    // Draws the shadow mask into a cached bitmap, growing the cache when the radius no longer fits.
    public static final BitmapHolder renderShadowBitmap(DrawContext drawContext, float radius) {
        // The needed side is twice the rounded-up radius: radius 3.2 gives ceil 4 and an 8 by 8
        // bitmap. The cached bitmap is kept while both of its sides are at least that large, so
        // the cache only grows and a smaller radius later draws into the larger bitmap.
        int intValue = ((int) (float) Math.ceil(radius)) * 2;
        BitmapHolder holder = RenderCache.bitmapHolder;
        AndroidCanvas canvas = RenderCache.canvas;
        CanvasDrawScope canvasDrawScope = RenderCache.drawScope;
        // A new bitmap always gets a new canvas, and both cache fields are replaced together so
        // the cached canvas always draws into the cached bitmap.
        if (holder == null || canvas == null || intValue > holder.bitmap.getWidth() || intValue > holder.bitmap.getHeight()) {
            holder = ImageUtils.createBitmap(intValue, intValue, 1);
            RenderCache.bitmapHolder = holder;
            canvas = ImageUtils.createCanvas(holder);
            RenderCache.canvas = canvas;
        }
        Bitmap bitmap = holder.bitmap;
        // The draw scope is created once and reused; it does not depend on the bitmap size,
        // because its size is set for each call below.
        if (canvasDrawScope == null) {
            canvasDrawScope = new CanvasDrawScope();
            RenderCache.drawScope = canvasDrawScope;
        }
        DrawState drawState = canvasDrawScope.state;
        // Saves the scope's density, layout direction, canvas and size, points them at this call's
        // context, canvas and the bitmap's size, and restores the saved values after drawing, so
        // the shared scope is left as found when the draws return normally.
        LayoutDirection layoutDirection = drawContext.density.getLayoutDirection();
        long j = SizeUtil.packSize(bitmap.getWidth(), bitmap.getHeight());
        Density density = drawState.density;
        LayoutDirection layoutDirection2 = drawState.layoutDirection;
        Canvas canvas2 = drawState.canvas;
        long j2 = drawState.size;
        drawState.density = drawContext;
        drawState.layoutDirection = layoutDirection;
        drawState.canvas = canvas;
        drawState.size = j;
        canvas.save();
        // Three draws: the first covers the scope's full size, which was just set to the bitmap's
        // size, with the default color, painting over what an earlier call left; then a radius by
        // radius rect at the origin and a circle of that radius centered at (radius, radius), both
        // in the color built from the given constant.
        DrawOps.drawRect$default(canvasDrawScope, ColorUtil.DEFAULT, 0L, canvasDrawScope.size(), 0.0f, 58);
        DrawOps.drawRect$default(canvasDrawScope, ImageUtils.colorFromLong(4278190080L), 0L, SizeUtil.packSize(radius, radius), 0.0f, 120);
        long j3 = ReportUiHelpers.packXY(radius, radius);
        DrawOps.drawCircle$default(canvasDrawScope, ImageUtils.colorFromLong(4278190080L), radius, j3, 120);
        canvas.restore();
        drawState.density = density;
        drawState.layoutDirection = layoutDirection2;
        drawState.canvas = canvas2;
        drawState.size = j2;
        return holder;
    }

    /**
     * From API 30 the WindowCompat call is used. Earlier, the decor view's system UI visibility is
     * edited instead: 1792 is the sum of three bit flags (256, 512 and 1024) and -1793 is its
     * complement, so true clears exactly those bits, false sets them, and all other bits stay as
     * they were.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? systemUiVisibility & (-1793) : systemUiVisibility | 1792);
    }

    /**
     * Unpacks start from the high 32 bits and end from the low 32, clamps each into 0..maxLength,
     * and repacks only when a value moved, so an in-range input is returned as the same long.
     * Example: (5, 12) with maxLength 10 becomes (5, 10); a reversed range stays reversed.
     * Kotlin's coerceIn throws IllegalArgumentException when maxLength is negative.
     */
    public static final long coerceRangeIn(long packedRange, int maxLength) {
        int i = ResourceSection.unspecified;
        int min = (int) (packedRange >> 32);
        int clampToRange = RangesKt.coerceIn(min, 0, maxLength);
        int max = (int) (4294967295L & packedRange);
        int clampToRange2 = RangesKt.coerceIn(max, 0, maxLength);
        if (clampToRange == min && clampToRange2 == max) {
            return packedRange;
        }
        return packTextRange(clampToRange, clampToRange2);
    }

    /**
     * Rejects a negative bound with a message naming both values, then puts start in the high 32
     * bits and end in the low 32; masking end keeps its sign bits out of start's half. Example:
     * start 2, end 7 gives 8589934599, that is 2 << 32 | 7. start may exceed end, and the order is
     * kept as given.
     */
    public static final long packTextRange(int start, int end) {
        if (start < 0) {
            StringBuilder sb = new StringBuilder("start cannot be negative. [start: ");
            sb.append(start);
            sb.append(", end: ");
            sb.append(end);
            sb.append("]");
            throw new IllegalArgumentException(sb.toString());
        }
        if (end < 0) {
            StringBuilder sb2 = new StringBuilder("end cannot be negative. [start: ");
            sb2.append(start);
            sb2.append(", end: ");
            sb2.append(end);
            sb2.append("]");
            throw new IllegalArgumentException(sb2.toString());
        }
        int i = ResourceSection.unspecified;
        return end & 4294967295L | ((long) start << 32);
    }

    /**
     * Opens the content URI through the ContentResolver and maps its whole length read-only into
     * memory. A mapping does not depend on the channel staying open, so the stream and descriptor
     * are closed before returning. An IOException, including a missing file, yields null; any
     * other Throwable is rethrown after the stream and descriptor are closed, with close failures
     * attached as suppressed.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "", null);
            // A null descriptor from the resolver returns null without mapping anything.
            if (openFileDescriptor == null) {
                if (openFileDescriptor != null) {
                    openFileDescriptor.close();
                }
                return null;
            }
            MappedByteBuffer map;
            try {
                FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                } catch (Throwable th) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // A failure while closing the stream here is caught by the outer handler, which
                // closes the descriptor and rethrows; an IOException then turns into a null
                // result.
                fileInputStream.close();
            } catch (Throwable th3) {
                try {
                    openFileDescriptor.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
            openFileDescriptor.close();
            return map;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException without a message for any negative value; zero passes.
     */
    public static void checkNonNegative(int index) {
        if (index < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Limits i to i2..i3, testing the lower bound first. Example: clamp(15, 0, 10) is 10 and
     * clamp(-3, 0, 10) is 0. If i2 > i3 no exception is thrown: values below i2 give i2 and all
     * others give i3.
     */
    public static int clamp(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * Requires a hyphen at expectedPosition and reports the character found there otherwise; an
     * index outside the string throws StringIndexOutOfBoundsException from charAt instead.
     */
    public static final void checkHyphenAt(String text, int expectedPosition) {
        if (text.charAt(expectedPosition) != '-') {
            StringBuilder sb = new StringBuilder("Expected '-' (hyphen) at index 8, but was ");
            sb.append(text.charAt(expectedPosition));
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * When the content fits (viewportLength >= contentLength) the result is 0 for RTL and
     * contentLength - viewportLength, zero or negative, for LTR. Example with viewport 100 and
     * content 300, LTR: scroll 150 gives 50 and scroll 50 stays 50. With content 150 and scroll
     * 60, LTR gives 0 and RTL gives 50.
     */
    public static final int computeScrollOffset(int scrollValue, int viewportLength, int contentLength, boolean isRtl) {
        if (viewportLength >= contentLength) {
            if (isRtl) {
                return 0;
            }
            return contentLength - viewportLength;
        }
        // LTR shifts back by one viewport once scrollValue has reached viewportLength; RTL keeps
        // scrollValue while it is below contentLength - viewportLength. RTL example with viewport
        // 100 and content 300: scroll 150 stays 150, while scroll 220 fails this test and ends up
        // as 120.
        if (!isRtl ? viewportLength <= scrollValue : contentLength - viewportLength > scrollValue) {
            if (!isRtl) {
                return scrollValue - viewportLength;
            }
        } else {
            // Reached when the first test failed: LTR returns 0 when scrollValue is at least
            // contentLength - viewportLength, and RTL returns contentLength - viewportLength while
            // scrollValue is still below viewportLength. Otherwise LTR keeps scrollValue and RTL
            // subtracts viewportLength.
            if (isRtl ? viewportLength > scrollValue : contentLength - viewportLength <= scrollValue) {
                if (!isRtl) {
                    return 0;
                }
                return contentLength - viewportLength;
            }
            if (isRtl) {
                return scrollValue - viewportLength;
            }
        }
        return scrollValue;
    }

    /**
     * Takes the bounds from BoundsUtil, packs the top-left and bottom-right corners with
     * ReportUiHelpers.packXY, passes each corner separately through densityScope.toPx, and
     * rebuilds the rect from the two converted points.
     */
    public static final Rect toRectInWindow(DensityScope densityScope) {
        Rect boundsOf = BoundsUtil.boundsOf(densityScope);
        long packXY = densityScope.toPx(ReportUiHelpers.packXY(boundsOf.left, boundsOf.top));
        long packXY2 = densityScope.toPx(ReportUiHelpers.packXY(boundsOf.right, boundsOf.bottom));
        return new Rect(Offset.getX(packXY), Offset.getY(packXY), Offset.getX(packXY2), Offset.getY(packXY2));
    }

    /**
     * Walks the chain and delegates the same way as findFocusableNode, but stops at the first
     * FocusTargetNode whether or not it has a focus request. If there is none, or the layout node
     * has no owner, Kotlin's checkNotNull throws NullPointerException; otherwise the result
     * bundles that node's coordinator, z, the layout node and its owner.
     */
    public static final FocusResult createTextLayoutRef(LayoutNode layoutNode, boolean z) {
        ModifierNode modifierNode = (ModifierNode) layoutNode.nodeChain.head;
        ModifierNode focusTargetNode = null;
        if ((modifierNode.aggregateChildKindSet & 8) != 0) {
            loop0:
            for (; modifierNode != null; modifierNode = modifierNode.next) {
                if ((modifierNode.kindSet & 8) != 0) {
                    ModifierNode modifierNode2 = modifierNode;
                    NodeList nodeList = null;
                    while (modifierNode2 != null) {
                        if (modifierNode2 instanceof FocusTargetNode) {
                            focusTargetNode = modifierNode2;
                            break loop0;
                        }
                        if ((modifierNode2.kindSet & 8) != 0 && modifierNode2 instanceof DelegatingNode) {
                            ModifierNode modifierNode3 = ((DelegatingNode) modifierNode2).delegateHead;
                            int i = 0;
                            for (; modifierNode3 != null; modifierNode3 = modifierNode3.next) {
                                if ((modifierNode3.kindSet & 8) != 0) {
                                    if (++i == 1) {
                                        modifierNode2 = modifierNode3;
                                    } else {
                                        if (nodeList == null) {
                                            nodeList = new NodeList(new ModifierNode[16]);
                                        }
                                        if (modifierNode2 != null) {
                                            nodeList.add(modifierNode2);
                                            modifierNode2 = null;
                                        }
                                        nodeList.add(modifierNode3);
                                    }
                                }
                            }
                            if (i == 1) {
                                continue;
                            }
                        }
                        modifierNode2 = NodeStackOps.pop(nodeList);
                    }
                }
                if ((modifierNode.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        Intrinsics.checkNotNull(focusTargetNode);
        ModifierNode modifierNode4 = focusTargetNode.coordinator;
        SemanticsOwner owner = layoutNode.getOwner();
        Intrinsics.checkNotNull(owner);
        return new FocusResult(modifierNode4, z, layoutNode, owner);
    }

    /**
     * Turns a top-left offset and a size into edges: offset (10, 20) with size 30 by 40 gives left
     * 10, top 20, right 40, bottom 60. A negative size gives right < left or bottom < top.
     */
    public static final Rect rectFromOffsetSize(long offset, long size) {
        float left = Offset.getX(offset);
        float top = Offset.getY(offset);
        float x = Offset.getX(offset);
        float right = Size.getWidth(size) + x;
        float y = Offset.getY(offset);
        float bottom = Size.getHeight(size) + y;
        return new Rect(left, top, right, bottom);
    }

    /**
     * Packs the raw IEEE bits of f into the high 32 bits and of f2 into the low 32; the mask keeps
     * f2's sign bit out of f's half. floatToRawIntBits keeps NaN bit patterns as they are.
     * Example: (1.0f, 2.0f) gives 0x3F80000040000000.
     */
    public static final long packFloatPair(float f, float f2) {
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        return Float.floatToRawIntBits(f2) & 4294967295L | (floatToRawIntBits << 32);
    }

    /**
     * Refreshes the tint for the current combined drawable state and does nothing unless the
     * button has a drawable and the list is stateful. Unlike applyIconTint it sets no tint mode
     * and always reinstalls the mutated drawable. The resolved color is stored as a single-color
     * list, so it must be called again after either view's drawable state changes.
     */
    public static void updateIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] drawableState2 = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
        System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
        int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
        Drawable mutate = drawable.mutate();
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(mutate);
    }

    /**
     * Text between the two selection ends that ResourceSection.min and max return; a collapsed
     * cursor gives an empty sequence.
     */
    public static final AnnotatedText getSelectedText(TextFieldValue textFieldValue) {
        AnnotatedText annotatedText = textFieldValue.annotatedText;
        long j = textFieldValue.selection;
        return annotatedText.subSequence(ResourceSection.min(j), ResourceSection.max(j));
    }

    /**
     * Same packing as packFloatPair, with the same result for every input.
     */
    public static final long packFloatPairRaw(float component1, float component2) {
        long floatToRawIntBits = Float.floatToRawIntBits(component1);
        return Float.floatToRawIntBits(component2) & 4294967295L | (floatToRawIntBits << 32);
    }

    /**
     * Up to i2 characters starting at the selection end that ResourceSection.max returns, clipped
     * at the text length: text of length 10, cursor 8 and i2 = 5 give indices 8 to 10.
     */
    public static final AnnotatedText getTextAfterCursor(TextFieldValue textFieldValue, int i2) {
        AnnotatedText annotatedText = textFieldValue.annotatedText;
        long j = textFieldValue.selection;
        return annotatedText.subSequence(ResourceSection.max(j), Math.min(ResourceSection.max(j) + i2, textFieldValue.annotatedText.text.length()));
    }

    /**
     * Maps KeyEvent actions: ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and any other action, such
     * as ACTION_MULTIPLE, to 0.
     */
    public static final int keyActionType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action == 0) {
            return 2;
        }
        if (action != 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Writes 2 × digitCount bytes starting at offset, filling from the right so the least
     * significant byte of value ends up last. Each table entry holds two output bytes: its low 8
     * bits go to the later position and the next 8 bits to the earlier one. Example: digitCount 2,
     * offset 0 fills output[3] and output[2] from value's low byte, then output[1] and output[0]
     * from the next; higher bytes of value are not written. The array needs room for offset + 2 ×
     * digitCount.
     */
    public static final void writeHexDigits(long value, byte[] output, int offset, int digitCount) {
        int i = (digitCount * 2) + offset;
        for (int i2 = 0; i2 < digitCount; i2++) {
            int i3 = HexExtensionsKt.getBYTE_TO_LOWER_CASE_HEX_DIGITS()[(int) (255 & value)];
            int i4 = i - 1;
            output[i4] = (byte) i3;
            i -= 2;
            output[i] = (byte) (i3 >> 8);
            value >>= 8;
        }
    }

    /**
     * Checks the string with the two patterns before handing it to MediaType.get: the type/subtype
     * must start the string and every later segment must match PARAMETER, otherwise
     * IllegalArgumentException names the bad part. Example: 'text/html; charset=utf-8' passes with
     * name charset and value utf-8, 'text/plain;' passes because the bare ';' is skipped, and
     * 'text/html x' fails on ' x'.
     */
    public static MediaType parseMediaType(String str) {
        Matcher matcher = TYPE_SUBTYPE.matcher(str);
        // lookingAt anchors only at the start, so the match may end before the string does; the
        // parameter loop begins where it ended.
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + str + "\"");
        }
        String group = matcher.group(1);
        Locale locale = Locale.US;
        group.toLowerCase(locale);
        String group2 = matcher.group(2);
        group2.toLowerCase(locale);
        ArrayList arrayList = new ArrayList<>();
        Matcher matcher2 = PARAMETER.matcher(str);
        int end = matcher.end();
        // Each pass must match at the current position and advance past the match; a segment that
        // fails to match stops parsing with an exception naming the rest of the string.
        while (end < str.length()) {
            matcher2.region(end, str.length());
            if (!matcher2.lookingAt()) {
                String substring = str.substring(end);
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + substring + "\" for: \"" + str + "\"");
            }
            String group3 = matcher2.group(1);
            if (group3 == null) {
                end = matcher2.end();
                continue;
            }
            String group4 = matcher2.group(2);
            // A double-quoted value arrives through group 3 without its quotes. An unquoted value
            // wrapped in single quotes and longer than two characters loses them, so 'abc' becomes
            // abc while '' stays as it is.
            if (group4 == null) {
                group4 = matcher2.group(3);
            } else if (StringsKt.startsWith(group4, "'", false) && StringsKt.endsWith(group4, "'", false) && group4.length() > 2) {
                group4 = group4.substring(1, group4.length() - 1);
            }
            arrayList.add(group3);
            arrayList.add(group4);
            end = matcher2.end();
        }
        // The returned MediaType comes from okhttp parsing the full original string.
        return MediaType.get(str);
    }

    /**
     * Turns a cookie header into ObservedCookie entries that keep only names. Null or blank input
     * gives an empty list. Each part is trimmed and cut into at most two pieces, the first piece
     * is trimmed to form the name, and parts whose name is blank are dropped; every entry gets an
     * empty value, the same fixed flags and the same source label whatever the header carried.
     * Duplicate names are kept.
     */
    public static List parseCookies(String cookieHeader) {
        if (cookieHeader != null && !StringsKt.isBlank(cookieHeader)) {
            Iterable parts = StringsKt.split(cookieHeader, new char[]{}, false, 0);
            ArrayList cookies = new ArrayList<>();
            for (String part : (Iterable<String>) parts) {
                String name = (String) CollectionsKt.firstOrNull(StringsKt.split(StringsKt.trim(part).toString(), new char[]{}, false, 2));
                ObservedCookie cookie = null;
                String trimmedName;
                if (name != null) {
                    trimmedName = StringsKt.trim(name).toString();
                } else {
                    trimmedName = null;
                }
                if (trimmedName == null) {
                    trimmedName = "";
                }
                if (!StringsKt.isBlank(trimmedName)) {
                    cookie = new ObservedCookie(trimmedName, "", false, false, "unspecified", false, "webview-cookie-manager");
                }
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }
        return CollectionsKt.emptyList();
    }

    public static SharedUrlPayload parseSharedUrl(String text) {
        try {
            // The outlined split lost its delimiters; tokens are split on whitespace.
            Sequence tokens = StringsKt.splitToSequence(StringsKt.trim(text).toString(), new char[]{' ', '\t', '\n', '\r'}, false, 0);
            Iterator iterator = tokens.iterator();
            Object candidate;
            String token;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                token = (String) candidate;
            } while (!StringsKt.startsWith(token, "http://", false) && !StringsKt.startsWith(token, "https://", false));
            String match = (String) candidate;
            String url;
            // trim never yields null, so the fallback to the whole trimmed text applies only when
            // no token matched.
            if (match == null || (url = StringsKt.trim(match).toString()) == null) {
                url = StringsKt.trim(text).toString();
            }
            Object parsed;
            // A failure of this first parse is wrapped as a Kotlin Result failure and then turned
            // into null, so malformed text returns null instead of throwing.
            try {
                parsed = new URI(url);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            URI uri = (URI) (parsed instanceof Failure ? null : parsed);
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    Locale locale = Locale.ROOT;
                    String lowerScheme = StringOutlines.lowercase(locale, "ROOT", scheme, locale, "toLowerCase(...)");
                    if (lowerScheme.equals("http") || lowerScheme.equals("https")) {
                        String userInfo = uri.getUserInfo();
                        String host = uri.getHost();
                        String lowerHost;
                        if (host != null) {
                            lowerHost = host.toLowerCase(locale);
                        } else {
                            lowerHost = null;
                        }
                        int port = uri.getPort();
                        String path = uri.getPath();
                        String query = uri.getQuery();
                        // Rebuilds the URI with lowercase scheme and host, keeping user info,
                        // port, path and query and dropping the fragment. This constructor can
                        // throw URISyntaxException, which is not caught here and leaves through
                        // rethrowUnchecked without being declared.
                        URI normalized = new URI(lowerScheme, userInfo, lowerHost, port, path, query, null);
                        String normalizedHost = normalized.getHost();
                        if (normalizedHost != null) {
                            String normalizedUrl = normalized.toString();
                            String hostLower = normalizedHost.toLowerCase(locale);
                            Iterable labels = StringsKt.split(hostLower, new char[]{}, false, 0);
                            ArrayList nonBlankLabels = new ArrayList<>();
                            for (Object label : labels) {
                                if (!StringsKt.isBlank((String) label)) {
                                    nonBlankLabels.add(label);
                                }
                            }
                            String domain;
                            // Fewer than two non-blank labels keeps the whole host as the domain.
                            // Otherwise the last two labels are joined with dots, and when there
                            // are at least three labels and that pair is in suffixes, the last
                            // three are used instead. Example: labels www, example, com give
                            // example.com unless that pair is in the set.
                            if (nonBlankLabels.size() < 2) {
                                domain = normalizedHost;
                            } else {
                                Set suffixes = SetsKt.setOf(new String[]{"", "", "", "", ""});
                                domain = CollectionsKt.joinToString(CollectionsKt.takeLast(nonBlankLabels, 2), ".", "", "", -1, "...", null);
                                if (nonBlankLabels.size() >= 3 && suffixes.contains(domain)) {
                                    domain = CollectionsKt.joinToString(CollectionsKt.takeLast(nonBlankLabels, 3), ".", "", "", -1, "...", null);
                                }
                            }
                            // Fields in order: the URL as found in the text, the normalized URL
                            // string, the normalized lowercase host and the shortened domain.
                            return new SharedUrlPayload(url, normalizedUrl, normalizedHost, domain);
                        }
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Any Throwable from the body, checked or not, is rethrown unchanged; rethrowUnchecked
            // never returns, and the throw keyword only satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a WebInspection from a JSON scan report. The root must be a JSON object, and each
     * section that is present must have the expected shape (an array for lists, an object for
     * meta, runtime and counters), or the kotlinx accessors throw and the whole call fails. Inside
     * a list, each element is parsed on its own: one that throws, such as a non-object entry or a
     * field holding an object, is dropped and the others are kept. Missing sections count as
     * empty.
     */
    public static WebInspection parseScanReport(SharedUrlPayload payload, String rawJson, String cookieHeader, List resourceHosts, Json json) {
        JsonObject root = JsonElementKt.getJsonObject(json.parseToJsonElement(rawJson));
        // One shared empty list stands in for every missing array, so the loops below and the
        // later isEmpty check need no null tests.
        List empty = CollectionsKt.emptyList();
        ScriptType inlineType = ScriptType.INLINE;
        ScriptType otherType = ScriptType.OTHER;

        JsonElement scriptsElement = (JsonElement) root.get("scripts");
        Iterable scriptsArray = scriptsElement != null ? JsonElementKt.getJsonArray(scriptsElement) : null;
        Iterable scripts = scriptsArray == null ? empty : scriptsArray;
        ArrayList scriptList = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) scripts) {
            Object result;
            try {
                JsonObject scriptObject = JsonElementKt.getJsonObject(element);
                JsonElement srcElement = (JsonElement) scriptObject.get("src");
                // Text fields go through getContentOrNull, so a JSON null reads as null and falls
                // back to the empty string, while a number or boolean is taken as its text.
                String src = srcElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(srcElement)) : null;
                if (src == null) {
                    src = "";
                }
                JsonElement typeElement = (JsonElement) scriptObject.get("type");
                String typeName = typeElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(typeElement)) : null;
                // Type names are uppercased with Locale.ROOT, so tracker and TRACKER match alike;
                // a missing, null or unknown name gives OTHER.
                String upperType = typeName != null ? typeName.toUpperCase(Locale.ROOT) : null;
                ScriptType type = otherType;
                if (upperType != null) {
                    switch (upperType) {
                        case "INLINE":
                            type = inlineType;
                            break;
                        case "SESSION_REPLAY":
                            type = ScriptType.SESSION_REPLAY;
                            break;
                        case "FINGERPRINTING":
                            type = ScriptType.FINGERPRINTING;
                            break;
                        case "TRACKER":
                            type = ScriptType.TRACKER;
                            break;
                        case "ADVERTISING":
                            type = ScriptType.ADVERTISING;
                            break;
                        default:
                            type = otherType;
                            break;
                    }
                }
                JsonElement hostElement = (JsonElement) scriptObject.get("host");
                String host = hostElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(hostElement)) : null;
                if (host == null) {
                    host = "";
                }
                JsonElement providerElement = (JsonElement) scriptObject.get("provider");
                String provider = providerElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(providerElement)) : null;
                if (provider == null) {
                    provider = "";
                }
                boolean insecure = StringsKt.startsWith(src, "http://", true);
                JsonElement integrityElement = (JsonElement) scriptObject.get("hasIntegrity");
                // Boolean fields are true only when present and read as true by getBooleanOrNull;
                // missing, null or unreadable values give false. A field holding an array or
                // object makes getJsonPrimitive throw, and the whole entry is dropped.
                boolean hasIntegrity = integrityElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(integrityElement)), Boolean.TRUE);
                JsonElement crossOriginElement = (JsonElement) scriptObject.get("crossOrigin");
                String crossOrigin = crossOriginElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(crossOriginElement)) : null;
                if (crossOrigin == null) {
                    crossOrigin = "";
                }
                result = new ObservedScript(src, host, provider, type, insecure, hasIntegrity, crossOrigin, 496);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // The Result failure marker becomes null, so a failed entry is skipped instead of
            // ending the parse.
            if (result instanceof Failure) {
                result = null;
            }
            ObservedScript observedScript = (ObservedScript) result;
            if (observedScript != null) {
                scriptList.add(observedScript);
            }
        }

        JsonElement formsElement = (JsonElement) root.get("forms");
        Iterable formsArray = formsElement != null ? JsonElementKt.getJsonArray(formsElement) : null;
        Iterable forms = formsArray == null ? empty : formsArray;
        ArrayList formList = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) forms) {
            Object result;
            try {
                JsonObject formObject = JsonElementKt.getJsonObject(element);
                JsonElement actionElement = (JsonElement) formObject.get("action");
                String action = actionElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(actionElement)) : null;
                if (action == null) {
                    action = "";
                }
                JsonElement methodElement = (JsonElement) formObject.get("method");
                String method = methodElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(methodElement)) : null;
                if (method == null) {
                    method = "";
                }
                JsonElement hostElement = (JsonElement) formObject.get("host");
                String host = hostElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(hostElement)) : null;
                if (host == null) {
                    host = "";
                }
                JsonElement passwordElement = (JsonElement) formObject.get("hasPasswordField");
                boolean hasPassword = passwordElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(passwordElement)), Boolean.TRUE);
                JsonElement emailElement = (JsonElement) formObject.get("hasEmailField");
                boolean hasEmail = emailElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(emailElement)), Boolean.TRUE);
                JsonElement usernameElement = (JsonElement) formObject.get("hasUsernameField");
                boolean hasUsername = usernameElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(usernameElement)), Boolean.TRUE);
                JsonElement offDomainElement = (JsonElement) formObject.get("offDomain");
                boolean offDomain = offDomainElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(offDomainElement)), Boolean.TRUE);
                boolean insecure = StringsKt.startsWith(action, "http://", true);
                // A blank or missing method is stored as GET; any other method keeps its letter
                // case.
                String formMethod = StringsKt.isBlank(method) ? "GET" : method;
                JsonElement autocompleteElement = (JsonElement) formObject.get("hasUnsafeAutocomplete");
                boolean unsafeAutocomplete = autocompleteElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(autocompleteElement)), Boolean.TRUE);
                result = new ObservedForm(action, host, hasPassword, hasEmail, hasUsername, offDomain, insecure, formMethod, unsafeAutocomplete);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Failure) {
                result = null;
            }
            ObservedForm observedForm = (ObservedForm) result;
            if (observedForm != null) {
                formList.add(observedForm);
            }
        }

        JsonElement iframesElement = (JsonElement) root.get("iframes");
        Iterable iframesArray = iframesElement != null ? JsonElementKt.getJsonArray(iframesElement) : null;
        Iterable iframes = iframesArray == null ? empty : iframesArray;
        ArrayList iframeList = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) iframes) {
            Object result;
            try {
                JsonObject iframeObject = JsonElementKt.getJsonObject(element);
                JsonElement srcElement = (JsonElement) iframeObject.get("src");
                String src = srcElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(srcElement)) : null;
                if (src == null) {
                    src = "";
                }
                JsonElement hostElement = (JsonElement) iframeObject.get("host");
                String host = hostElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(hostElement)) : null;
                if (host == null) {
                    host = "";
                }
                JsonElement sandboxedElement = (JsonElement) iframeObject.get("sandboxed");
                boolean sandboxed = sandboxedElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(sandboxedElement)), Boolean.TRUE);
                JsonElement hiddenElement = (JsonElement) iframeObject.get("hidden");
                boolean hidden = hiddenElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(hiddenElement)), Boolean.TRUE);
                boolean insecure = StringsKt.startsWith(src, "http://", true);
                result = new ObservedIframe(src, host, sandboxed, hidden, insecure);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Failure) {
                result = null;
            }
            ObservedIframe observedIframe = (ObservedIframe) result;
            if (observedIframe != null) {
                iframeList.add(observedIframe);
            }
        }

        JsonElement metaElement = (JsonElement) root.get("meta");
        JsonObject meta = metaElement != null ? JsonElementKt.getJsonObject(metaElement) : null;
        JsonElement runtimeElement = (JsonElement) root.get("runtime");
        // meta and runtime are optional, but when present each must be an object; any other shape
        // throws outside the per-entry guards.
        JsonObject runtime = runtimeElement != null ? JsonElementKt.getJsonObject(runtimeElement) : null;

        JsonElement networkElement;
        JsonArray networkArray;
        // Each runtime list is read only when runtime exists and has the key; its absence leaves
        // the list empty.
        if (runtime != null && (networkElement = (JsonElement) runtime.get("networkEvents")) != null) {
            networkArray = JsonElementKt.getJsonArray(networkElement);
        } else {
            networkArray = null;
        }
        Collection networkEvents;
        if (networkArray == null) {
            networkEvents = empty;
        } else {
            networkEvents = networkArray;
        }
        // Each network event becomes a RuntimeHost holding its host and endpointLike flag.
        ArrayList runtimeHosts = new ArrayList<>();
        for (JsonElement element : (Collection<JsonElement>) networkEvents) {
            Object result;
            try {
                JsonObject eventObject = JsonElementKt.getJsonObject(element);
                JsonElement hostElement = (JsonElement) eventObject.get("host");
                String host = hostElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(hostElement)) : null;
                if (host == null) {
                    host = "";
                }
                JsonElement endpointElement = (JsonElement) eventObject.get("endpointLike");
                boolean endpointLike = endpointElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(endpointElement)), Boolean.TRUE);
                result = new RuntimeHost(host, endpointLike);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Failure) {
                result = null;
            }
            RuntimeHost runtimeHost = (RuntimeHost) result;
            if (runtimeHost != null) {
                runtimeHosts.add(runtimeHost);
            }
        }
        // Events with blank hosts are left out of the runtime state.
        ArrayList namedHosts = new ArrayList<>();
        for (int i = 0; i < runtimeHosts.size(); i++) {
            Object runtimeHost = runtimeHosts.get(i);
            if (!StringsKt.isBlank(((RuntimeHost) runtimeHost).host)) {
                namedHosts.add(runtimeHost);
            }
        }
        // Duplicate hosts are dropped in list order, so the first event for a host decides its
        // endpointLike flag and its position.
        HashSet seenHosts = new HashSet<>();
        ArrayList uniqueHosts = new ArrayList<>();
        for (int i = 0; i < namedHosts.size(); i++) {
            Object runtimeHost = namedHosts.get(i);
            if (seenHosts.add(((RuntimeHost) runtimeHost).host)) {
                uniqueHosts.add(runtimeHost);
            }
        }

        JsonElement dynamicScriptsElement;
        Iterable dynamicScriptsArray;
        if (runtime != null && (dynamicScriptsElement = (JsonElement) runtime.get("dynamicScripts")) != null) {
            dynamicScriptsArray = JsonElementKt.getJsonArray(dynamicScriptsElement);
        } else {
            dynamicScriptsArray = null;
        }
        Iterable dynamicScripts = dynamicScriptsArray == null ? empty : dynamicScriptsArray;
        ArrayList dynamicScriptList = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) dynamicScripts) {
            Object result;
            try {
                JsonObject scriptObject = JsonElementKt.getJsonObject(element);
                JsonElement srcElement = (JsonElement) scriptObject.get("src");
                String src = srcElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(srcElement)) : null;
                if (src == null) {
                    src = "";
                }
                JsonElement inlineElement = (JsonElement) scriptObject.get("inline");
                boolean inline = inlineElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(inlineElement)), Boolean.TRUE);
                // A dynamic script with neither a source nor an inline flag is skipped; an inline
                // one without a source gets the placeholder address, while the insecure check
                // still looks at the original src.
                if (StringsKt.isBlank(src) && !inline) {
                    result = null;
                } else {
                    String scriptSrc = StringsKt.isBlank(src) ? "inline://dynamic-script" : src;
                    JsonElement hostElement = (JsonElement) scriptObject.get("host");
                    String host = hostElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(hostElement)) : null;
                    if (host == null) {
                        host = "";
                    }
                    JsonElement providerElement = (JsonElement) scriptObject.get("host");
                    String provider = providerElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(providerElement)) : null;
                    if (provider == null) {
                        provider = "";
                    }
                    // Dynamic scripts are typed only as INLINE or OTHER; the type names read for
                    // static scripts are not used here.
                    ScriptType type = inline ? inlineType : otherType;
                    boolean insecure = StringsKt.startsWith(src, "http://", true);
                    JsonElement integrityElement = (JsonElement) scriptObject.get("hasIntegrity");
                    boolean hasIntegrity = integrityElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(integrityElement)), Boolean.TRUE);
                    JsonElement crossOriginElement = (JsonElement) scriptObject.get("crossOrigin");
                    String crossOrigin = crossOriginElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(crossOriginElement)) : null;
                    if (crossOrigin == null) {
                        crossOrigin = "";
                    }
                    result = new ObservedScript(scriptSrc, host, provider, type, insecure, hasIntegrity, crossOrigin, 496);
                }
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Failure) {
                result = null;
            }
            ObservedScript observedScript = (ObservedScript) result;
            if (observedScript != null) {
                dynamicScriptList.add(observedScript);
            }
        }

        JsonElement dynamicFormsElement;
        Iterable dynamicFormsArray;
        if (runtime != null && (dynamicFormsElement = (JsonElement) runtime.get("dynamicForms")) != null) {
            dynamicFormsArray = JsonElementKt.getJsonArray(dynamicFormsElement);
        } else {
            dynamicFormsArray = null;
        }
        Iterable dynamicForms = dynamicFormsArray == null ? empty : dynamicFormsArray;
        ArrayList dynamicFormList = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) dynamicForms) {
            Object result;
            try {
                JsonObject formObject = JsonElementKt.getJsonObject(element);
                JsonElement actionElement = (JsonElement) formObject.get("action");
                String action = actionElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(actionElement)) : null;
                if (action == null) {
                    action = "";
                }
                JsonElement methodElement = (JsonElement) formObject.get("method");
                String method = methodElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(methodElement)) : null;
                if (method == null) {
                    method = "";
                }
                JsonElement hostElement = (JsonElement) formObject.get("host");
                String host = hostElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(hostElement)) : null;
                if (host == null) {
                    host = "";
                }
                JsonElement passwordElement = (JsonElement) formObject.get("hasPasswordField");
                boolean hasPassword = passwordElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(passwordElement)), Boolean.TRUE);
                JsonElement emailElement = (JsonElement) formObject.get("hasEmailField");
                boolean hasEmail = emailElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(emailElement)), Boolean.TRUE);
                JsonElement usernameElement = (JsonElement) formObject.get("hasUsernameField");
                boolean hasUsername = usernameElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(usernameElement)), Boolean.TRUE);
                JsonElement offDomainElement = (JsonElement) formObject.get("offDomain");
                boolean offDomain = offDomainElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(offDomainElement)), Boolean.TRUE);
                boolean insecure = StringsKt.startsWith(action, "http://", true);
                // Same rule as for static forms: a blank method is stored as GET.
                String formMethod = StringsKt.isBlank(method) ? "GET" : method;
                JsonElement autocompleteElement = (JsonElement) formObject.get("hasUnsafeAutocomplete");
                boolean unsafeAutocomplete = autocompleteElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(autocompleteElement)), Boolean.TRUE);
                result = new ObservedForm(action, host, hasPassword, hasEmail, hasUsername, offDomain, insecure, formMethod, unsafeAutocomplete);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Failure) {
                result = null;
            }
            ObservedForm observedForm = (ObservedForm) result;
            if (observedForm != null) {
                dynamicFormList.add(observedForm);
            }
        }

        JsonElement iframeEventsElement;
        Iterable iframeEventsArray;
        if (runtime != null && (iframeEventsElement = (JsonElement) runtime.get("iframeEvents")) != null) {
            iframeEventsArray = JsonElementKt.getJsonArray(iframeEventsElement);
        } else {
            iframeEventsArray = null;
        }
        Iterable iframeEvents = iframeEventsArray == null ? empty : iframeEventsArray;
        ArrayList iframeEventList = new ArrayList<>();
        for (JsonElement element : (Iterable<JsonElement>) iframeEvents) {
            Object result;
            try {
                JsonObject iframeObject = JsonElementKt.getJsonObject(element);
                JsonElement srcElement = (JsonElement) iframeObject.get("src");
                String src = srcElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(srcElement)) : null;
                if (src == null) {
                    src = "";
                }
                JsonElement hostElement = (JsonElement) iframeObject.get("host");
                String host = hostElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(hostElement)) : null;
                if (host == null) {
                    host = "";
                }
                JsonElement hiddenElement = (JsonElement) iframeObject.get("hidden");
                boolean hidden = hiddenElement != null && Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(hiddenElement)), Boolean.TRUE);
                boolean insecure = StringsKt.startsWith(src, "http://", true);
                // Iframe events carry no sandbox field and are always stored as not sandboxed.
                result = new ObservedIframe(src, host, false, hidden, insecure);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Failure) {
                result = null;
            }
            ObservedIframe observedIframe = (ObservedIframe) result;
            if (observedIframe != null) {
                iframeEventList.add(observedIframe);
            }
        }

        JsonElement countersElement;
        JsonObject counters;
        if (runtime != null && (countersElement = (JsonElement) runtime.get("counters")) != null) {
            counters = JsonElementKt.getJsonObject(countersElement);
        } else {
            counters = null;
        }

        ArrayList foreignHosts = new ArrayList<>();
        Iterator hostIterator = resourceHosts.iterator();
        while (hostIterator.hasNext()) {
            Object next = hostIterator.next();
            String host = (String) next;
            if (!StringsKt.isBlank(host) && !Intrinsics.areEqual(host, payload.getHostname())) {
                foreignHosts.add(next);
            }
        }
        Iterable distinctHosts = CollectionsKt.distinct(foreignHosts);
        int capacity = CollectionsKt.collectionSizeOrDefault(distinctHosts, 10);
        ArrayList resourceScripts = new ArrayList<>(capacity);
        for (String host : (Iterable<String>) distinctHosts) {
            String src = "resource://" + host;
            resourceScripts.add(new ObservedScript(src, host, "Observed resource host", otherType, false, false, null, 4080));
        }

        List allScripts = CollectionsKt.plus(CollectionsKt.plus(scriptList, dynamicScriptList), resourceScripts);
        HashSet seenScripts = new HashSet<>();
        ArrayList uniqueScripts = new ArrayList<>();
        for (int i = 0; i < allScripts.size(); i++) {
            Object item = allScripts.get(i);
            ObservedScript script = (ObservedScript) item;
            if (seenScripts.add(script.getHost() + "|" + script.getSrc() + "|" + script.getType())) {
                uniqueScripts.add(item);
            }
        }
        // Forms dedupe on action|method|host, so the same action under GET and POST stays as two
        // entries; static forms win over dynamic duplicates and keep their flags.
        List allForms = CollectionsKt.plus(formList, dynamicFormList);
        HashSet seenForms = new HashSet<>();
        ArrayList uniqueForms = new ArrayList<>();
        for (int i = 0; i < allForms.size(); i++) {
            Object item = allForms.get(i);
            ObservedForm form = (ObservedForm) item;
            if (seenForms.add(form.getAction() + "|" + form.method + "|" + form.getHost())) {
                uniqueForms.add(item);
            }
        }
        // Iframes dedupe on host|src; when a static iframe and an event share the pair, the static
        // one is kept, including its sandboxed flag.
        List allIframes = CollectionsKt.plus(iframeList, iframeEventList);
        HashSet seenIframes = new HashSet<>();
        ArrayList uniqueIframes = new ArrayList<>();
        for (int i = 0; i < allIframes.size(); i++) {
            Object item = allIframes.get(i);
            ObservedIframe iframe = (ObservedIframe) item;
            if (seenIframes.add(iframe.getHost() + "|" + iframe.getSrc())) {
                uniqueIframes.add(item);
            }
        }

        List cookies = parseCookies(cookieHeader);

        JsonElement cspElement;
        Integer cspValue;
        int cspViolations;
        // Counters come from getIntOrNull: missing, null or non-integer values read as 0, while a
        // counter holding an object or array throws and fails the whole call.
        if (counters != null && (cspElement = (JsonElement) counters.get("cspViolations")) != null
                && (cspValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(cspElement))) != null) {
            cspViolations = cspValue;
        } else {
            cspViolations = 0;
        }
        JsonElement beaconElement;
        Integer beaconValue;
        int beaconCalls;
        if (counters != null && (beaconElement = (JsonElement) counters.get("sendBeaconCalls")) != null
                && (beaconValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(beaconElement))) != null) {
            beaconCalls = beaconValue;
        } else {
            beaconCalls = 0;
        }
        JsonElement websocketElement;
        Integer websocketValue;
        int websocketCreations;
        if (counters != null && (websocketElement = (JsonElement) counters.get("websocketCreations")) != null
                && (websocketValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(websocketElement))) != null) {
            websocketCreations = websocketValue;
        } else {
            websocketCreations = 0;
        }
        JsonElement focusElement;
        Integer focusValue;
        int sensitiveFocusEvents;
        if (counters != null && (focusElement = (JsonElement) counters.get("sensitiveFocusEvents")) != null
                && (focusValue = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(focusElement))) != null) {
            sensitiveFocusEvents = focusValue;
        } else {
            sensitiveFocusEvents = 0;
        }

        int endpointCount;
        // Counts raw network events whose endpointLike is true, before blank hosts are removed and
        // duplicates dropped, so it can exceed the number of runtime hosts. This loop has no
        // per-entry guard, so a non-object event, skipped quietly by the earlier loop, makes the
        // whole call throw here; a count past Integer.MAX_VALUE also throws.
        if (networkEvents.isEmpty()) {
            endpointCount = 0;
        } else {
            Iterator eventIterator = networkEvents.iterator();
            endpointCount = 0;
            while (eventIterator.hasNext()) {
                JsonElement endpointElement = (JsonElement) JsonElementKt.getJsonObject((JsonElement) eventIterator.next()).get("endpointLike");
                if ((endpointElement != null ? Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(endpointElement)), Boolean.TRUE) : false) && ++endpointCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }

        // Notes are added in a fixed order, one per positive counter with its value appended; zero
        // counters add nothing, so a report with all counters at zero yields an empty list.
        List notes = CollectionsKt.createListBuilder();
        if (cspViolations > 0) {
            notes.add("Runtime CSP violations observed: " + cspViolations);
        }
        if (beaconCalls > 0) {
            notes.add("Beacon calls observed: " + beaconCalls);
        }
        if (websocketCreations > 0) {
            notes.add("WebSocket connections observed: " + websocketCreations);
        }
        if (sensitiveFocusEvents > 0) {
            notes.add("Sensitive field focus events observed: " + sensitiveFocusEvents);
        }
        if (endpointCount > 0) {
            notes.add("Tracking-like endpoints observed: " + endpointCount);
        }
        List builtNotes = CollectionsKt.build(notes);
        int cookieCount = cookies.size();
        CookieSnapshot cookieSnapshot = new CookieSnapshot(cookieCount, cookies);
        // RuntimeState takes its counts in the order hosts, CSP violations, endpoint count,
        // WebSocket creations, beacon calls, sensitive focus events, which differs from the order
        // in which they are read above.
        RuntimeState runtimeState = new RuntimeState(uniqueHosts, cspViolations, endpointCount, websocketCreations, beaconCalls, sensitiveFocusEvents);
        JsonElement metaFlagElement;
        boolean metaFlag;
        // Both meta flags are true only when meta is an object whose entry reads as boolean true;
        // without meta both are false.
        if (meta != null && (metaFlagElement = (JsonElement) meta.get("")) != null) {
            metaFlag = Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(metaFlagElement)), Boolean.TRUE);
        } else {
            metaFlag = false;
        }
        boolean referrer = false;
        if (meta != null) {
            JsonElement referrerElement = (JsonElement) meta.get("referrer");
            if (referrerElement != null) {
                referrer = Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(referrerElement)), Boolean.TRUE);
            }
        }
        // Arguments in order: cookie snapshot, deduplicated scripts, forms and iframes, runtime
        // state, notes, then the two meta flags.
        return new WebInspection(cookieSnapshot, uniqueScripts, uniqueForms, uniqueIframes, runtimeState, builtNotes, metaFlag, referrer);
    }

    public abstract void onTypefaceChanged(Typeface typeface, boolean z);

    public abstract InputFilter[] wrapFilters(InputFilter[] filters);

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original Throwable is thrown as it
        // is; the RuntimeException return type lets callers write throw rethrowUnchecked(e), which
        // satisfies the compiler's flow checks.
        throw (T) thrown;
    }
}
