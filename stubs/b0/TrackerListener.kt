// Stand-in for the Compose foundation text drag observer.
package b0

interface TrackerListener
