/*
 * Scan state for a failed scan, holding an optional message and comparing by that message.
 */
package app.scan2;

import kotlin.jvm.internal.Intrinsics;

public final class ScanError implements ScanState {
    public final String message;

    /**
     * Unlike the loading state, the message is not null-checked, so null is stored as is.
     */
    public ScanError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ScanError)) {
            return false;
        }
        ScanError error = (ScanError)object;
        if (!Intrinsics.areEqual(this.message, error.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Message is not checked in the constructor, so a null message hashes as 0, as in equals.
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Error(message=...), with a null message shown as null.
        StringBuilder sb = new StringBuilder("Error(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
