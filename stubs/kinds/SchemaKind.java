// Stand-in for kotlinx.serialization's SerialKind as app/schema names it (the kind of a NodeSchema).
package kinds;

public abstract class SchemaKind {

    /** The tag classes pass a kind number; it is not kept. */
    public SchemaKind(int kind) {
    }
}
