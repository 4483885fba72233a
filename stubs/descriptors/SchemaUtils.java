// Stand-in for kotlinx.serialization's compactArray and hashCodeImpl, over app/schema's NodeSchema.
package descriptors;

import app.schema.NodeSchema;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class SchemaUtils {
    private static final NodeSchema[] EMPTY = new NodeSchema[0];

    public static NodeSchema[] toSchemaArray(List list) {
        return list == null || list.isEmpty() ? EMPTY : (NodeSchema[]) list.toArray(EMPTY);
    }

    /** Serial name, type parameters, then the serial names and the kinds of the elements. */
    public static int computeHash(NodeSchema schema, NodeSchema[] typeParameters) {
        int result = 31 * schema.getSerialName().hashCode() + Arrays.hashCode(typeParameters);
        int names = 1;
        int kinds = 1;
        for (int i = 0; i < schema.getElementCount(); i++) {
            names = 31 * names + Objects.hashCode(schema.getElementSchema(i).getSerialName());
            kinds = 31 * kinds + Objects.hashCode(schema.getElementSchema(i).getKind());
        }
        return 31 * (31 * result + names) + kinds;
    }
}
