/*
 * Copies every byte from an input stream to an output stream in 1024-byte chunks.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils
{
    public static void CopyStream(final InputStream inputStream, final OutputStream outputStream) {
        try {
            final byte[] array = new byte[1024];
            while (true) {
                final int read = inputStream.read(array, 0, 1024);
                if (read == -1) {
                    break;
                }
                // Writes only the count actually read, until read returns -1. Neither stream is
                // flushed or closed here.
                outputStream.write(array, 0, read);
            }
        }
        catch (Exception ex) {
            // Any exception is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(ex);
        }
    }
}
