// Stand-in for Compose's PointerInputScope under the name the code uses.
package o1

interface y_2 : TrackerHub
