// Stand-in for an unidentified library class, DelegatingCallback's default-variant delegate: compiles DelegatingCallback; called members only.
package graphics;

public final class DrawingContext {
}
