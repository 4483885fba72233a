/*
 * Implements a one-argument function whose behaviour is chosen by kind, with the payload cast to
 * match. Kinds 0 and 1 take an element index and render one element as its name, a colon and its
 * schema's serial name, read from a NodeSchemaImpl or a PluginGeneratedSerialDescriptor.
 * NodeSchemaImpl.toString uses kind 0 for each element. Kind 2 and every other value take a
 * LazyListScope and add a single interval of items built from a list. A payload that does not
 * match its kind throws ClassCastException.
 */
package app.schema;

import holders.MatchResultHolder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

import app.security.model.WifiScanResult;

import app.report.ui.ForEachLambda;
import app.report.ui.NetworkEntryContent;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import compose.ComposableLambda;

import lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Element descriptions for schemas and the item content of lazy columns, selected by {@code kind}.
 */
public final class LazyListBuilder implements Function1 {
    
    public final int kind;
    public final Object payload;
    
    public LazyListBuilder(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
    
    @Override
    public final Object invoke(final Object p0) {
        switch (kind) {
            case 0:
                {
                    // The index arrives boxed as an Integer, and an index outside the element
                    // arrays throws ArrayIndexOutOfBoundsException. For an element named x whose
                    // schema is named A, the result is "x: A".
                    NodeSchemaImpl impl = (NodeSchemaImpl) this.payload;
                    int int0 = ((Integer) p0).intValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append(impl.elementNames[int0]);
                    sb.append(": ");
                    sb.append(impl.elementSchemas[int0].getSerialName());
                    return sb.toString();
                }
                
            case 1:
                {
                    PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.payload;
                    int int0 = ((Integer) p0).intValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append(descriptor.getElementName(int0));
                    sb.append(": ");
                    // This schema is read through getElementDescriptor rather than a field array.
                    sb.append(descriptor.getElementDescriptor(int0).getSerialName());
                    return sb.toString();
                }
                
            case 2:
                {
                    final List lines = (List) this.payload;
                    final LazyListScope scope = (LazyListScope) p0;
                    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    final int size = lines.size();
                    final ForEachLambda contentType = new ForEachLambda(0, lines);
                    final NetworkEntryContent content = new NetworkEntryContent(0, lines);
                    final ComposableLambda lambda = new ComposableLambda(-632812321, true, content);
                    // One interval covers every list entry. Each item takes its content type from
                    // ForEachLambda and its content from NetworkEntryContent wrapped in a
                    // ComposableLambda.
                    scope.intervals.addInterval(size, new MatchResultHolder(null, contentType, lambda));
                    return Unit.INSTANCE;
                }
                
            // Any kind other than 0, 1 or 2 lands here, so the payload must then be a
            // WifiScanResult.
            default:
                {
                    final WifiScanResult result = (WifiScanResult) this.payload;
                    final LazyListScope listScope = (LazyListScope) p0;
                    Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                    // Caps the rows at 40: 55 technical details yield 40 items, while 12 yield all
                    // 12.
                    final List details = CollectionsKt.take(result.technicalDetails, 40);
                    final int size2 = details.size();
                    final ForEachLambda contentType = new ForEachLambda(2, details);
                    final NetworkEntryContent content2 = new NetworkEntryContent(1, details);
                    final ComposableLambda lambda2 = new ComposableLambda(-632812321, true, content2);
                    listScope.intervals.addInterval(size2, new MatchResultHolder(null, contentType, lambda2));
                    return Unit.INSTANCE;
                }
        }
    }
}
