package app.scan2

/** A state of the shared-address scan: idle, loading, loaded or failed. */
interface ScanState

/** No scan has started yet. */
data object IdleState : ScanState
