/*
 * Writes a run of raw data bytes into a bit stream behind 5-bit all-ones headers, and prints the
 * run as its inclusive index range.
 */
package app.bitstream;

import bits.BitArray;

public final class ByteCopyOp extends EncodingOp {
	public final short offset, length;

	public ByteCopyOp(EncodingOp parent, int offset, int length) {
		super(parent);
		this.offset = (short) offset;
		this.length = (short) length;
	}

	// Runs longer than 62 bytes get one 16-bit length header; shorter runs are split into 31-byte headers.
	@Override
	public final void write(BitArray bits, byte[] data) {
		int off = 0;
		while (off < this.length) {
			// With 40 bytes, headers go at offsets 0 (length 31) and 31 (length 9); with 70 bytes,
			// one header at 0 carries 70 - 31 = 39 in 16 bits.
			if (off == 0 || off == 31 && this.length <= 62) {
				bits.pushBits(0b11111, 5);
				if (this.length > 62) {
					bits.pushBits(this.length - 31, 16);
				} else if (off == 0) {
					bits.pushBits(Math.min(this.length, 31), 5);
				} else {
					bits.pushBits(this.length - 31, 5);
				}
			}
			bits.pushBits(data[(this.offset & 0xFFFF) + off], 8);
			off += 1;
		}
	}

	@Override
	public final String toString() {
		return "<" + this.offset + "::" + (this.offset + this.length - 1) + ">";
	}
}
