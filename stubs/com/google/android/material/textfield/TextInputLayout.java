// Stand-in for com.google.android.material.textfield.TextInputLayout: compiles InputUtils' library pieces; called members only.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }
}
