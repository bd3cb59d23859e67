/*
 * Holds Symbol rows sized from a count and a width, with a cursor for the row in use, and expands
 * them into a scaled byte matrix.
 */
package app.barcode;

import java.lang.reflect.Array;

import app.matrix.Symbol;

public final class SymbolBuffer {
    public final int columnWidth;
    public final Symbol[] symbols;
    public final int symbolCount;
    /**
     * Starts at -1, so getCurrentSymbol throws until a caller advances it.
     */
    public int currentIndex = -1;

    public SymbolBuffer(int i, int i2) {
        this.symbols = new Symbol[i];
        for (int i3 = 0; i3 < i; i3++) {
            this.symbols[i3] = new Symbol((i2 + 4) * 17 + 1, 1);
        }
        this.columnWidth = i2 * 17;
        this.symbolCount = i;
    }

    /**
     * Each symbol fills i2 consecutive rows in reverse order, so with 2 symbols and i2 = 3, symbol
     * 0 lands in rows 5, 4, 3; each value is repeated i times across the row.
     */
    public final byte[][] buildMatrix(int i, int i2) {
        byte[][] bArr = (byte[][]) Array.newInstance((Class<?>) Byte.TYPE, this.symbolCount * i2, this.columnWidth * i);
        int i3 = this.symbolCount * i2;
        for (int i4 = 0; i4 < i3; i4++) {
            int i5 = (i3 - i4) - 1;
            byte[] bArr2 = (byte[]) this.symbols[i4 / i2].values;
            int length = bArr2.length * i;
            byte[] bArr3 = new byte[length];
            for (int i6 = 0; i6 < length; i6++) {
                bArr3[i6] = bArr2[i6 / i];
            }
            bArr[i5] = bArr3;
        }
        return bArr;
    }

    public final Symbol getCurrentSymbol() {
        return this.symbols[this.currentIndex];
    }
}
