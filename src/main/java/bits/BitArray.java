/*
 * A growable sequence of bits packed into ints, appended one at a time or in groups of up to 32.
 * Bit i lives in word i / 32 at position i & 31, counted from the least significant end. size
 * counts the bits written so far, while words may hold extra capacity.
 */
package bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int size;
    public int[] words;

    public BitArray() {
        this.size = 0;
        this.words = new int[1];
    }

    /**
     * Only a set bit needs writing because the slot at size is expected to be zero. For example,
     * at size 33 a true bit sets bit 1 of words[1].
     */
    public final void pushBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.words;
            words[this.size / 32] = (1 << (this.size & 31)) | words[this.size / 32];
        }
        this.size++;
    }

    public final void pushBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        // Bits go in from the most significant down, so pushBits(5, 3) appends 1, 0, 1. Capacity
        // was ensured above, so the loop never grows the array.
        for (int i = numBits; i > 0; i--) {
            pushBit(((value >> (i - 1)) & 1) == 1);
        }
    }

    public final void ensureCapacity(int size) {
        // words.length << 5 is the capacity in bits. The array grows to exactly enough words, for
        // example 33 bits need (33 + 31) / 32 = 2.
        if (size > (this.words.length << 5)) {
            int[] newWords = new int[(size + 31) / 32];
            System.arraycopy(this.words, 0, newWords, 0, this.words.length);
            this.words = newWords;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        // The whole backing arrays are compared, so arrays of different lengths are unequal even
        // at the same size.
        return this.size == other.size && Arrays.equals(this.words, other.words);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    public BitArray(int[] words, int size) {
        this.words = words;
        this.size = size;
    }

    @Override
    public final Object clone() {
        return new BitArray(this.words.clone(), this.size);
    }

    public final boolean getBit(int index) {
        return (this.words[index / 32] & (1 << (index & 31))) != 0;
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.words);
    }

}
