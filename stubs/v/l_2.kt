package v

/** Stand-in for Compose's PressInteraction.Release. */
class l_2(val press: k_2)
