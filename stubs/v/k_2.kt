package v

/** Stand-in for Compose's PressInteraction.Press. */
class k_2
