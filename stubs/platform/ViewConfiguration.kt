// Stand-in for androidx.compose.ui.platform.ViewConfiguration.
package platform

interface ViewConfiguration { fun touchSlop(): Float }
