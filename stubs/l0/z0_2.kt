package l0

/** Stand-in for Compose's MutableState. */
interface z0_2<T> {
    var value: T
}
