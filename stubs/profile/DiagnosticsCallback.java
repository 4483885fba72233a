// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback under the names DelegatingCallback uses: called members only.
package profile;

public interface DiagnosticsCallback {
    void onDiagnostic();

    void onResult(int code, Object data);
}
