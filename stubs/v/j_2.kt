package v

/** Stand-in for Compose's PressInteraction.Cancel. */
class j_2(val press: k_2)
