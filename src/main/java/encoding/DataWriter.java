/*
 * Chainable writer of string and boolean values; each add returns a writer for the next call and
 * may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface DataWriter {
    DataWriter add(String str) throws IOException;

    DataWriter add(boolean z) throws IOException;
}
