// Stand-in for Compose animation (Animatable, AnimationVector4D, Transition) under the app.animation names app/coroutine uses.
package app.animation

interface AnimatedValue {
    fun getValue(): Any?
}

class AnimationVector4D(@JvmField var v1: Float, @JvmField var v2: Float, @JvmField var v3: Float, @JvmField var v4: Float)

class TransitionState
