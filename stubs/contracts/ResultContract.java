package contracts;

/** Stand-in for androidx.activity's ActivityResultContracts.RequestMultiplePermissions. */
public final class ResultContract {
}
