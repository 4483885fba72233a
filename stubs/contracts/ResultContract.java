// Stand-in for androidx.activity's ActivityResultContracts.RequestMultiplePermissions.
package contracts;

public final class ResultContract {
}
