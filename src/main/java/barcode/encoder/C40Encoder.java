/*
 * Maps characters to values 0 to 39 and writes them in triplets while lookahead keeps mode 3.
 * encode advances the shared EncoderContext pos once per character. After each full triplet it
 * asks HighLevelEncoder.lookAheadTest whether to switch modes. handleEndOfData then rewinds pos
 * over any unwritten values and may write codeword 254.
 */
package barcode.encoder;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import encoding.AppModule;

/**
 * Encodes digits, upper-case letters, space, CR, '*' and '>' in triplets.
 */
public final class C40Encoder extends AppModule {

    @Override
    public final int getEncodingMode() {
        return 3;
    }

    @Override
    public final void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            // pos moves before the value is buffered, so each buffered value stands for exactly
            // one consumed character; handleEndOfData relies on this to rewind.
            context.pos++;

            encodeChar(c, buffer);

            int count = buffer.length();
            // Only full triplets are written; after 4 characters, for example, one value stays
            // buffered.
            if (count % 3 == 0) {
                writeNextTriplet(context, buffer);

                int newMode = HighLevelEncoder.lookAheadTest(context.msg, context.pos, getEncodingMode());
                if (newMode != getEncodingMode()) {
                    // Return to ASCII encodation, which will actually handle latch to new mode
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        handleEndOfData(context, buffer);
    }

    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            // Digits map to 4 through 13 and letters to 14 through 39: '7' (55) gives 11, and 'C'
            // (67) gives 16.
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        switch (c) {
            case '*':
                sb.append('\1');
                break;
            case '>':
                sb.append('\2');
                break;
            case '\r':
                sb.append('\0');
                break;
            default:
                HighLevelEncoder.rejectCharacter(c);
                throw null;
        }
        return 1;
    }

  @Override
  public final void handleEndOfData(EncoderContext context, StringBuilder buffer) {
    int count = context.getCodewordCount();
    context.updateSymbolInfo(count);
    int available = context.symbolInfo.dataCapacity - count;
    int remaining = buffer.length();
    context.pos -= remaining;
    //Avoid having an incomplete triplet.
    if (context.msg.length() - context.skipAtEnd - context.pos > 1 ||
        available > 1 ||
        context.msg.length() - context.skipAtEnd - context.pos != available) {
      context.writeCodeword('\u00fe');
    }
    if (context.newEncoding < 0) {
      // No mode switch pending: continue in ASCII encodation
      context.newEncoding = 0;
    }
  }

}
