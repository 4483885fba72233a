// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverter (the interface): compiles FontScaleConverter; called members only.
package app.font;

public interface FontConverter {
    float convertSpToDp(float sp);

    float convertDpToSp(float dp);
}
