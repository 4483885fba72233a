/*
 * Comparator with two orderings chosen by mode: 0 sorts ContactedHostLookup by host ascending, and
 * any other value sorts Candidate by points descending.
 */
package app.privacy;

import app.security.model.ContactedHostLookup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator implements Comparator {

    public final int mode;

    public OrderComparator(int i10) {
        this.mode = i10;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // compareValues places a null host before any non-null one.
                return ComparisonsKt.compareValues(((ContactedHostLookup) obj).host, ((ContactedHostLookup) obj2).host);
            default:
                // Candidates by points, highest first
                return ComparisonsKt.compareValues(((Candidate) obj2).points, ((Candidate) obj).points);
        }
    }
}
