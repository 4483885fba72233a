// Boxes a kotlin.UByte / UInt / ULong / UShort as Kotlin's box-impl does; Java cannot name box-impl.
@file:JvmName("UnsignedBoxes")

package app.schema

fun box(value: Byte): Any = value.toUByte()

fun box(value: Int): Any = value.toUInt()

fun box(value: Long): Any = value.toULong()

fun box(value: Short): Any = value.toUShort()
