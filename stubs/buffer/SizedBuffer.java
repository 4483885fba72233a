// Stand-in for an unidentified library class built by DelegatingCallback variant 18 (SizedBuffer(25, false)): compiles DelegatingCallback; called members only.
package buffer;

public final class SizedBuffer {
    public SizedBuffer(int size, boolean flag) {
    }
}
