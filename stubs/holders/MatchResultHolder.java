package holders;

/**
 * Stand-in for androidx.activity's ActivityResultLauncher as TaskRunner reads it: the registry
 * (first), the launcher's key (second) and its contract (third).
 */
public final class MatchResultHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public MatchResultHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
