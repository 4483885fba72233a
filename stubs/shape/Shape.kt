// Stand-in for Material Components' shape classes (RoundedCornerTreatment, CutCornerTreatment, MaterialShapeDrawable) and for Compose's AndroidFontLoader/Brush.verticalGradient.
package shape

class ScanEngine : compat.CompositionEngineFactory()

class ScanEngineAlt : compat.CompositionEngineFactory()

interface ElevatedDrawable {
    val state: State
    fun updateElevation()
    interface State { val overlay: Overlay?; var parentElevation: Float }
    interface Overlay { val enabled: Boolean }
}

class ScanContext(id: Int, flag: Boolean) {
    companion object { fun verticalGradient(colors: List<graphics.Color?>) = e1.b0_2(colors.firstOrNull()?.value ?: 16L) }
}
