// Stand-in for an androidx.compose.ui.node node interface (u1.l_2, the exact one unidentified): compiles ContentNode; called members only.
package u1;

public interface l_2 {
}
