package adapters

/** A metric tile's click: hands the tile to the grid's onTileClick (kind is not read). */
class TileClick<T>(private val onTileClick: (T) -> Unit, private val kind: Int, private val tile: T) : () -> Unit {
    override fun invoke() = onTileClick(tile)
}
