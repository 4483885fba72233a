// Stand-in for androidx.compose.foundation.lazy.LazyItemScope under its minified name.
package x

object c_2
