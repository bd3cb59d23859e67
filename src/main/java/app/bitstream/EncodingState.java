/*
 * Immutable step in a search for a short bit encoding: each state links to the ops emitted so far,
 * and holds the current mode, the count of literal bytes pending in an open run, and the total bit
 * cost. advance grows the run, closeRun turns it into a ByteCopyOp, withSymbol and withDistance
 * append bit codes, and fitsWithin compares costs.
 */
package app.bitstream;

public final class EncodingState {
	public static final EncodingState INITIAL = new EncodingState(EncodingOp.START, 0, 0, 0);

	public final EncodingOp op;
	public final int mode, bytes, bits;

	public EncodingState(EncodingOp op, int mode, int bytes, int bits) {
		this.op = op;
		this.mode = mode;
		this.bytes = bytes;
		this.bits = bits;
	}

	public final EncodingState advance(int offset) {
		EncodingOp op = this.op;
		int mode = this.mode, bits = this.bits;
		// Modes 4 and 2 switch to mode 0 before bytes are added.
		if (mode == 4 || mode == 2) {
			// Each TRANSITIONS entry packs the bit pattern in its low 16 bits and its bit count
			// above them.
			int transition = EncodingTables.TRANSITIONS[mode][0];
			op = new BitsOp(op, transition & 0xffff, transition >> 16);
			bits += (transition >> 16);
			mode = 0;
		}
		int bytes = this.bytes;
		// Costs follow ByteCopyOp: byte 1 or 32 pays 5 + 5 header bits plus 8, and byte 63 pays 8
		// plus 1, because one 21-bit header replaces two 10-bit ones.
		int extra = this.bytes == 0 || this.bytes == 31 ? 18
			: this.bytes == 62 ? 9
			: 8;
		EncodingState state = new EncodingState(op, mode, bytes + 1, bits + extra);
		return (state.bytes == 2078) ? state.closeRun(offset + 1) : state;
	}

	public final EncodingState closeRun(int nextOffset) {
		if (this.bytes == 0) {
			return this;
		}
		// The bit total stays the same because advance already counted these bytes; the run ends
		// just before nextOffset.
		return new EncodingState(new ByteCopyOp(this.op, nextOffset - this.bytes, this.bytes), this.mode, 0, this.bits);
	}

	// A byte run that would need a new header costs 10 extra bits.
	public final boolean fitsWithin(EncodingState other) {
		int bitsToTransition = EncodingTables.TRANSITIONS[this.mode][other.mode] >> 16;
		int myBits = this.bits + bitsToTransition + (other.bytes > 0 && (this.bytes == 0 || this.bytes > other.bytes) ? 10 : 0);
		return myBits <= other.bits;
	}

	public final EncodingState withSymbol(int mode, int offset) {
		EncodingOp op = this.op;
		int bits = this.bits;
		if (mode != this.mode) {
			int transition = EncodingTables.TRANSITIONS[this.mode][mode];
			op = new BitsOp(op, transition & 0xffff, transition >> 16);
			bits += transition >> 16;
		}
		int symbolBits = mode == 2 ? 4 : 5;
		return new EncodingState(new BitsOp(op, offset, symbolBits), mode, 0, bits + symbolBits);
	}

	public final EncodingState withDistance(int encodedOffset, int encodedLength) {
		int mode = this.mode;
		int distanceBits = mode == 2 ? 4 : 5;
		EncodingOp op = this.op;
		BitsOp bitsOp = new BitsOp(op, EncodingTables.DISTANCE_CODES[mode][encodedOffset], distanceBits);
		op = bitsOp;
		op = new BitsOp(op, encodedLength, 5);
		return new EncodingState(op, mode, 0, this.bits + distanceBits + 5);
	}

	@Override
	public final String toString() {
		return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[this.mode], this.bits, this.bytes);
	}
}
