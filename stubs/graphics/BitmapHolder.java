// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap: compiles InputUtils' library pieces; called members only.
package graphics;

import android.graphics.Bitmap;

public class BitmapHolder {
    public Bitmap bitmap;
}
