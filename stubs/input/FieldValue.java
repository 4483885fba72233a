// Stand-in for androidx.compose.ui.text.input.TextFieldValue under the name DelegatingCallback uses (textinput.TextFieldValue holds it); called members only.
package input;

import textinput.TextFieldValue;

public class FieldValue extends TextFieldValue {
}
