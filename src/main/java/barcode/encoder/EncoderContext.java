/*
 * Holds the mutable state that encoders share: the message as ISO-8859-1 characters, the read
 * position pos, the codewords written so far, the chosen SymbolInfo and any pending mode in
 * newEncoding.
 */
package barcode.encoder;

import java.nio.charset.StandardCharsets;

import com.google.zxing.Dimension;

final public class EncoderContext {

  public final String msg;
  public SymbolShapeHint shape;
  public Dimension minSize;
  public Dimension maxSize;
  public final StringBuilder codewords;
  public int pos;
  public int newEncoding;
  public SymbolInfo symbolInfo;
  public int skipAtEnd;


  public EncoderContext(String msg) {
    // Unmappable characters become '?', so a '?' where msg has none means the message cannot be
    // encoded; indexing msg by i works because ISO-8859-1 gives one byte per char.
    byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(bytes.length);
    for (int i = 0, c = bytes.length; i < c; i++) {
      char ch = (char) (bytes[i] & 0xff);
      if (ch == '?' && msg.charAt(i) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(ch);
    }
    this.msg = sb.toString();
    this.shape = SymbolShapeHint.FORCE_NONE;
    this.codewords = new StringBuilder(msg.length());
    // -1 means no mode switch is pending; C40Encoder checks for a negative value.
    this.newEncoding = -1;
  }

 public final boolean hasMoreCharacters() {
    return pos < msg.length() - skipAtEnd;
  }

 public final void updateSymbolInfo(int len) {
    // Looks up a symbol only on first use or when len exceeds the current capacity, so the symbol
    // never shrinks.
    if (this.symbolInfo == null || len > this.symbolInfo.dataCapacity) {
      this.symbolInfo = SymbolInfo.lookup(len, this.shape, this.minSize, this.maxSize);
    }
  }

 public final int getCodewordCount() {
    return this.codewords.length();
  }

 public final char getCurrentChar() {
    return msg.charAt(pos);
  }

 public final void writeCodeword(char codeword) {
    codewords.append(codeword);
  }
}
