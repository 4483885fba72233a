// Stand-in for com.google.android.material.internal.CheckableImageButton: compiles InputUtils' library pieces; called members only.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    public CheckableImageButton(Context context) {
        super(context);
    }

    public void setPressable(boolean pressable) {
    }
}
