// Stand-in for androidx.compose.ui.graphics.Canvas as DelegatingCallback's DrawTransform uses it (translate, scale): compiles DelegatingCallback; called members only.
package graphics;

public interface Transform {
    void translate(float dx, float dy);

    void scale(float sx, float sy);
}
