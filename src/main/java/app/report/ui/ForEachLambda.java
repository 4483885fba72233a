/*
 * Wraps a list in a one-argument function whose behaviour is fixed by mode. The default mode
 * treats the list as callbacks and forwards its argument to each one, while modes 0 to 2 take the
 * argument as an index and only look up that element.
 */
package app.report.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForEachLambda extends Lambda implements Function1 {
    public final int mode;
    public final List items;

    public ForEachLambda(int mode, List items) {
        super(1);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    int index = ((Number) obj).intValue();
                    // The element is discarded and invoke returns null. An index outside 0 to size
                    // - 1 makes get throw IndexOutOfBoundsException.
                    this.items.get(index);
                    break;
                }
            case 1:
                {
                    int index = ((Number) obj).intValue();
                    this.items.get(index);
                    break;
                }
            case 2:
                {
                    int index = ((Number) obj).intValue();
                    this.items.get(index);
                    break;
                }
            default:
                {
                    // Passes the value to every callback in the list.
                    List items = this.items;
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) items.get(i)).invoke(obj);
                    }
                    return Unit.INSTANCE;
                }
        }
        return null;
    }
}
