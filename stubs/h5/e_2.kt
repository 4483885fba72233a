// Stand-in for androidx.compose.ui.graphics.Shape under its minified name (shapes are not drawn).
package h5

interface e_2
