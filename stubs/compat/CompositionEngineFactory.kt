// Stand-in for Material Components' CornerTreatment, with AppCompatResources.getDrawable.
package compat

open class CompositionEngineFactory {
    companion object { fun loadDrawable(context: android.content.Context, id: Int) = context.getDrawable(id) }
}
