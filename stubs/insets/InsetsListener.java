// Stand-in for androidx.core.view.OnApplyWindowInsetsListener over the InsetsData stand-in: compiles DelegatingCallback; called members only.
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsData onApplyInsets(View view, InsetsData insets);
}
