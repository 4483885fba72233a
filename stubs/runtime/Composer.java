// Stand-in for androidx.compose.runtime.Composer: compiles InputUtils' library pieces; called members only.
package runtime;

public interface Composer {
    Composer startRestartGroup(int key);

    RecomposeScope endRestartGroup();

    boolean changed(Object value);

    boolean changedBoolean(boolean value);

    boolean changedInstance(Object value);

    boolean getSkipping();

    void skipToGroupEnd();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void startDefaults();

    boolean defaultsInvalid();

    void endDefaults();

    Object consume(Object key);
}
