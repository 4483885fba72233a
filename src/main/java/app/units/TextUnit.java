/*
 * Packs a text size into one long. A type index in bits 32-39 picks an entry from typeTable, and
 * the low 32 bits hold the float value. The static helpers take the packed long directly, and the
 * instance methods pass this.packed to them, so equality, hashing and text depend on the raw bits
 * alone.
 */
package app.units;

import report.ui.helpers.ReportUiHelpers;

/**
 * A type for text related units.
 */
public final class TextUnit
{
    /**
     * The packed representation of this TextUnit: the unit type in bits 32-39 and the
     * float value in the low 32 bits.
     */
    public final long packed;

    public TextUnit(long packed)
    {
        this.packed = packed;
    }

    public static final boolean rawEquals(long packed, long other)
    {
        final long otherValue = other;
        return packed == otherValue;
    }

    public static final long getType(long $this)
    {
        // The masked byte is an index into typeTable, which has three entries, so an index above 2
        // throws ArrayIndexOutOfBoundsException.
        return typeTable[(int) (($this & 0xFF00000000L) >>> 32)].bits;
    }

    public static final float getValue(long $this)
    {
        // The low 32 bits are reinterpreted as float bits rather than converted from an integer,
        // so a value stored with Float.floatToRawIntBits reads back exactly.
        return Float.intBitsToFloat((int) ($this & 0xFFFFFFFFL));
    }


    public static final String describe(long $this)
    {
        long typeLong = getType($this);
        // Example: (1L << 32) | Float.floatToRawIntBits(16f) gives index 1, the Sp entry, and
        // value 16.0, which falls into the sp branch below.
        if (TextUnitType.rawEquals(typeLong, 0L))
            return "Unspecified";
        else if (TextUnitType.rawEquals(typeLong, 4294967296L))
            return (getValue($this) + ".sp");
        else if (TextUnitType.rawEquals(typeLong, 8589934592L))
            return (getValue($this) + ".em");
        else
            return "Invalid";
    }

    public final boolean equals(Object other)
    {
        TextUnit otherUnit = other instanceof TextUnit ? ((TextUnit)other) : null;
        if (otherUnit == null)
            return false;
        // Comparison is on raw bits, so two units holding the same NaN bits are equal, unlike a
        // float comparison.
        if (!TextUnit.rawEquals(this.packed, otherUnit.packed))
            return false;
        return true;
    }

    public final int hashCode()
    {
        return Long.hashCode(this.packed);
    }

    public final String toString()
    {
        return TextUnit.describe(this.packed);
    }

    public static final TextUnitType[] typeTable;

    public static final long UNSPECIFIED;

    static
    {
        typeTable = new TextUnitType[] {
                new TextUnitType(0),             // Unspecified
                new TextUnitType(4294967296L),   // Sp
                new TextUnitType(8589934592L)    // Em
        };
        UNSPECIFIED = ReportUiHelpers.packFloatPair(Float.NaN, 0);
    }
}
