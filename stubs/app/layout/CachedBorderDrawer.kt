// Stand-in for Compose foundation's drawGenericBorder draw block under the app.layout name app/coroutine uses.
package app.layout

class CachedBorderDrawer(rect: app.geometry.Rect, bitmap: kotlin.jvm.internal.Ref.ObjectRef<*>, size: Long, filter: app.graphics.BlendColorFilter?)
