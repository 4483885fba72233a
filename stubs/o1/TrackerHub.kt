package o1

/** Stand-in for Compose's PointerInputScope. */
interface TrackerHub
