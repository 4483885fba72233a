package adapters

/** A metric tile's click: hands the tile to the grid's onTileClick (kind 1 is the lambda's R8 index). */
class TileClick<T>(private val onTileClick: (T) -> Unit, private val kind: Int, private val tile: T) : () -> Unit {
    override fun invoke() = onTileClick(tile)
}
