// Stand-in for androidx.compose.ui.text.input.TextFieldValue: compiles InputUtils' library pieces; called members only.
package textinput;

import text.AnnotatedText;

public class TextFieldValue {
    public AnnotatedText annotatedText;
    public long selection;
}
