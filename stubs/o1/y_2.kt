// Stand-in for Compose's PointerInputScope under its minified name.
package o1

interface y_2 : TrackerHub
