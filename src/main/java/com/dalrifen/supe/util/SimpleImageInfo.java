/*
 * Finds the format from the first three bytes of the stream. It then reads the size from fixed
 * header offsets for GIF, PNG and BMP, or walks the JPEG segments to the first frame header.
 * readFile fills the fields that the getters return, so it must be called before they are read.
 */
package com.dalrifen.supe.util;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the width, height and MIME type of a GIF, PNG, JPEG or BMP image from its header,
 * without decoding the image.
 */
public class SimpleImageInfo {

    private int width;
    private int height;
    private String mimeType;

    public void readFile(File file) throws IOException {
        InputStream is = new BufferedInputStream(new FileInputStream(file));
        try {
            processStream(is);
        } finally {
            is.close();
        }
    }

    private void processStream(InputStream is) throws IOException {
        int c1 = read(is);
        int c2 = read(is);
        int c3 = read(is);

        // The reset comes after the three signature reads, so a stream shorter than three bytes
        // throws with any earlier results still in place; a later failure leaves -1 and null.
        mimeType = null;
        width = height = -1;

        if (c1 == 'G' && c2 == 'I' && c3 == 'F') { // GIF
            skip(is, 3);
            width = readInt(is, 2, false);
            height = readInt(is, 2, false);
            mimeType = "image/gif";
        } else if (c1 == 0xFF && c2 == 0xD8) { // JPG
            // Each JPEG segment starts with 0xFF, a marker byte and a big-endian length that
            // counts its own two bytes. A byte other than 0xFF where a segment should start ends
            // the loop with no type, and the method then throws.
            while (c3 == 0xFF) {
                int marker = read(is);
                int len = readInt(is, 2, true);
                // Frame headers are the markers 0xC0 to 0xCF other than 0xC4, 0xC8 and 0xCC; after
                // their one-byte precision come the height, then the width.
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    skip(is, 1);
                    height = readInt(is, 2, true);
                    width = readInt(is, 2, true);
                    mimeType = "image/jpeg";
                    break;
                }
                skip(is, len - 2);
                c3 = read(is);
            }
        } else if (c1 == 137 && c2 == 80 && c3 == 78) { // PNG
            // Three bytes read plus 15 skipped lands on byte 18, the lower half of the four-byte
            // big-endian width at 16; the height is read the same way from 20.
            skip(is, 15);
            width = readInt(is, 2, true);
            skip(is, 2);
            height = readInt(is, 2, true);
            mimeType = "image/png";
        } else if (c1 == 66 && c2 == 77) { // BMP
            skip(is, 15);
            width = readInt(is, 2, false);
            skip(is, 2);
            height = readInt(is, 2, false);
            mimeType = "image/bmp";
        }

        if (mimeType == null) {
            throw new IOException("Unsupported image type");
        }
    }

    private static int read(InputStream is) throws IOException {
        int b = is.read();
        if (b == -1) {
            throw new EOFException("Unexpected end of image");
        }
        return b;
    }

    private static void skip(InputStream is, long count) throws IOException {
        while (count > 0) {
            long skipped = is.skip(count);
            if (skipped <= 0) {
                read(is);
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static int readInt(InputStream is, int noOfBytes, boolean bigEndian) throws IOException {
        int ret = 0;
        // Example with two big-endian bytes 0x02 0x80: the shift starts at 8, giving 0x0200 | 0x80
        // = 640. Little-endian order gets the same 640 from the bytes 0x80 0x02.
        int sv = bigEndian ? ((noOfBytes - 1) * 8) : 0;
        int cnt = bigEndian ? -8 : 8;
        for (int i = 0; i < noOfBytes; i++) {
            ret |= read(is) << sv;
            sv += cnt;
        }
        return ret;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }
}
