// Stand-in for androidx.compose.ui.graphics.Shape under the name the code uses (shapes are not drawn).
package h5

interface e_2
