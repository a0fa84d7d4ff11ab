package unnamed

import androidx.compose.ui.unit.IntOffset

/** Boxes Kotlin value classes for Java callers, which cannot reach their box-impl methods. */
object ValueBoxes {
    @JvmStatic fun uByte(value: Byte): Any = value.toUByte()

    @JvmStatic fun uInt(value: Int): Any = value.toUInt()

    @JvmStatic fun uShort(value: Short): Any = value.toUShort()

    /** An [IntOffset] from its packed form: x in the high 32 bits, y in the low 32 bits. */
    @JvmStatic fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}
