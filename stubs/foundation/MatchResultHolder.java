// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext (canvas as getTransform, size): compiles DelegatingCallback; called members only.
package foundation;

import graphics.Transform;

public interface MatchResultHolder {
    Transform getTransform();

    long getSize();

    void setSize(long size);
}
