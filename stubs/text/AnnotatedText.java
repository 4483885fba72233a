// Stand-in for androidx.compose.ui.text.AnnotatedString: compiles InputUtils' library pieces; called members only.
package text;

public abstract class AnnotatedText {
    public String text;

    public abstract AnnotatedText subSequence(int start, int end);
}
