package b0

/** Stand-in for the Compose foundation text drag observer. */
interface TrackerListener
