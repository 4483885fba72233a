// Stand-in for an unidentified Compose class (v1.m_2), the type of ContentNode.content: compiles ContentNode; called members only.
package v1;

public class m_2 {
}
