// Stand-in for androidx.activity.compose.setContent: composes content and sets the resulting views as the activity's content.
@file:JvmName("ComponentActivityKt")
package androidx.activity.compose

import android.app.Activity
import runtime.Composer
import runtime.Recomposer

fun setContent(activity: Activity, content: (Composer, Int) -> Unit) = Recomposer.start(activity, content)
