/*
 * Encodes bytes, decimal digits and text into codeword values appended as chars to a
 * StringBuilder. Bytes and digits are turned into base-900 digits, most significant first; text is
 * mapped to small values under four sub-modes and packed in pairs. The static block fills the
 * reverse tables that encodeText reads, and encodeText returns its final sub-mode so the next call
 * can start from it.
 */
package app.barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextCodec {
    public static final byte[] upperTable = {};
    public static final byte[] lowerTable = {};
    public static final byte[] upperReverse = new byte[128];
    public static final byte[] lowerReverse = new byte[128];
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    static {
        // Reverse tables map a character code below 128 to its index in the forward table; codes
        // not listed, and entries whose byte is zero or negative, keep -1, which is read as
        // absent.
        Arrays.fill(upperReverse, (byte) -1);
        for (int i = 0; i < upperTable.length; i++) {
            byte b = upperTable[i];
            if (b > 0) {
                upperReverse[b] = (byte) i;
            }
        }
        Arrays.fill(lowerReverse, (byte) -1);
        for (int i2 = 0; i2 < lowerTable.length; i2++) {
            byte b2 = lowerTable[i2];
            if (b2 > 0) {
                lowerReverse[b2] = (byte) i2;
            }
        }
    }

    public static boolean isLowerCase(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperCase(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    /**
     * Appends a header picked from i and i2, then bArr[0..i) in 6-byte groups, then leftover bytes
     * as their unsigned values. Example: i = 13 gives header 901, two groups, then bArr[12]; i =
     * 12 gives 924; i = 1 with i2 = 0 gives 913.
     */
    public static void encodeBinary(byte[] bArr, int i, int i2, StringBuilder sb) {
        int i3 = 0;
        char c = 901;
        if (i != 1 || i2 != 0) {
            if (i % 6 == 0) {
                c = 924;
            }
        } else {
            c = 913;
        }
        sb.append(c);
        // Six bytes stay below 2^48, about 2.8e14, and five base-900 digits reach 900^5, about
        // 5.9e14, so five digits always suffice; they are found least significant first and
        // written in reverse.
        if (i >= 6) {
            char[] cArr = new char[5];
            for (; i - i3 >= 6; i3 += 6) {
                long j = 0;
                for (int i5 = 0; i5 < 6; i5++) {
                    j = (j << 8) + (bArr[i3 + i5] & 255);
                }
                for (int i6 = 0; i6 < 5; i6++) {
                    cArr[i6] = (char) (j % 900);
                    j /= 900;
                }
                for (int i7 = 4; i7 >= 0; i7--) {
                    sb.append(cArr[i7]);
                }
            }
        }
        for (int i8 = i3; i8 < i; i8++) {
            sb.append((char) (bArr[i8] & 255));
        }
    }

    /**
     * Encodes the i2 digits of str from index i in chunks of at most 44, e.g. 100 digits as 44, 44
     * and 12; a non-digit makes the BigInteger constructor throw NumberFormatException.
     */
    public static void encodeNumeric(int i, int i2, String str, StringBuilder sb) {
        StringBuilder sb2 = new StringBuilder((i2 / 3) + 1);
        BigInteger valueOf = BigInteger.valueOf(900L);
        BigInteger valueOf2 = BigInteger.valueOf(0L);
        int i3 = 0;
        while (i3 < i2) {
            sb2.setLength(0);
            int min = Math.min(44, i2 - i3);
            // The leading 1 keeps leading zeros and makes the do-while emit at least one digit:
            // "007" becomes 1007 = 1 * 900 + 107, appended as 1 then 107.
            BigInteger bigInteger = new BigInteger("1" + str.substring(i + i3, i + i3 + min));
            do {
                sb2.append((char) bigInteger.mod(valueOf).intValue());
                bigInteger = bigInteger.divide(valueOf);
            } while (!bigInteger.equals(valueOf2));
            for (int length = sb2.length() - 1; length >= 0; length--) {
                sb.append(sb2.charAt(length));
            }
            i3 += min;
        }
    }

    /**
     * Sub-mode 0 takes isUpperCase characters, 1 takes isLowerCase ones, 2 those found in
     * upperReverse, and any other value uses lowerReverse; 25, 27, 28 and 29 precede a switch or a
     * one-character escape. One character is read even if i2 is 0, and any character reaching a
     * reverse table must be below 128.
     */
    public static int encodeText(CharSequence charSequence, int i, int i2, StringBuilder sb, int i3) {
        StringBuilder sb2 = new StringBuilder(i2);
        int i6 = i3;
        int i7 = 0;
        // A mode switch re-reads the same character in the new mode.
        while (true) {
            int i4 = i + i7;
            char charAt = charSequence.charAt(i4);
            if (i6 != 0) {
                if (i6 != 1) {
                    if (i6 == 2) {
                        if (upperReverse[charAt] != -1) {
                            sb2.append((char) upperReverse[charAt]);
                        } else if (isUpperCase(charAt)) {
                            sb2.append((char) 28);
                            i6 = 0;
                            continue;
                        } else if (isLowerCase(charAt)) {
                            sb2.append((char) 27);
                            i6 = 1;
                            continue;
                        } else if (i4 + 1 < i2 && lowerReverse[charSequence.charAt(i4 + 1)] != -1) {
                            sb2.append((char) 25);
                            i6 = 3;
                            continue;
                        } else {
                            sb2.append((char) 29);
                            sb2.append((char) lowerReverse[charAt]);
                        }
                    } else {
                        byte b = lowerReverse[charAt];
                        if (b == -1) {
                            sb2.append((char) 29);
                            i6 = 0;
                            continue;
                        }
                        sb2.append((char) b);
                    }
                } else if (isLowerCase(charAt)) {
                    // Space passes both isLowerCase and isUpperCase, so it never leaves sub-mode 0
                    // or 1 and is written as 26.
                    if (charAt == ' ') {
                        sb2.append((char) 26);
                    } else {
                        sb2.append((char) (charAt - 'a'));
                    }
                } else if (isUpperCase(charAt)) {
                    // An uppercase letter in sub-mode 1 is escaped with 27 for one character, and
                    // the mode stays 1.
                    sb2.append((char) 27);
                    sb2.append((char) (charAt - 'A'));
                } else if (upperReverse[charAt] != -1) {
                    sb2.append((char) 28);
                    i6 = 2;
                    continue;
                } else {
                    sb2.append((char) 29);
                    sb2.append((char) lowerReverse[charAt]);
                }
            } else if (isUpperCase(charAt)) {
                if (charAt == ' ') {
                    sb2.append((char) 26);
                } else {
                    sb2.append((char) (charAt - 'A'));
                }
            } else if (isLowerCase(charAt)) {
                sb2.append((char) 27);
                i6 = 1;
                continue;
            } else if (upperReverse[charAt] != -1) {
                sb2.append((char) 28);
                i6 = 2;
                continue;
            } else {
                sb2.append((char) 29);
                sb2.append((char) lowerReverse[charAt]);
            }
            i7++;
            if (i7 >= i2) {
                break;
            }
        }
        // Two values are packed per codeword; an odd count is padded with 29.
        int length = sb2.length();
        // Example: values 7, 4, 1 append 7 * 30 + 4 = 214, then the unpaired 1 as 1 * 30 + 29 =
        // 59.
        char c = 0;
        for (int i8 = 0; i8 < length; i8++) {
            if (i8 % 2 != 0) {
                c = (char) (sb2.charAt(i8) + (c * 30));
                sb.append(c);
            } else {
                c = sb2.charAt(i8);
            }
        }
        if (length % 2 != 0) {
            sb.append((char) ((c * 30) + 29));
        }
        return i6;
    }
}
