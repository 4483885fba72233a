// Stand-in for androidx.compose.runtime.collectAsState: a remembered state that each value of the flow sets.
package runtime

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState {
    var state = composer.rememberedValue()
    if (state === Composers.EMPTY) {
        val s = MutableState(flow.value)
        MainScope().launch { flow.collect { s.setValue(it) } }
        state = s
        composer.updateRememberedValue(state)
    }
    return state as MutableState
}
