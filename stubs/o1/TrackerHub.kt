// Stand-in for Compose's PointerInputScope.
package o1

interface TrackerHub
