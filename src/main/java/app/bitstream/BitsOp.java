package app.bitstream;

import bits.BitArray;

public final class BitsOp extends EncodingOp {
	public final short value, bitCount;

	public BitsOp(EncodingOp parent, int value, int bitCount) {
		super(parent);
		// The value is kept unmasked, and write passes it as it is.
		this.value = (short) value;
		this.bitCount = (short) bitCount;
	}

	@Override
	public final void write(BitArray bits, byte[] data) {
		bits.pushBits(this.value, this.bitCount);
	}

	@Override
	public final String toString() {
		// A leading 1 bit keeps the zero padding, and is cut off again by substring(1).
		int value = (1 << this.bitCount) | (this.value & ((1 << this.bitCount) - 1));
		// For example, value 5 with bitCount 4 gives 10101, shown as <0101>.
		return "<" + Integer.toBinaryString(value).substring(1) + ">";
	}
}
