// Stand-in for the built-in printer of the terminal (a device that can't be had here): it reports a
// ready printer with paper and writes each thing printed to the log under the tag "Printer".
package android.pt.printer;

import android.graphics.Bitmap;
import android.util.Log;

public class Printer {
    private static final String TAG = "Printer";

    public int open() {
        return 0;
    }

    public int close() {
        return 0;
    }

    /** 1 would mean out of paper; the stand-in always has paper. */
    public int queState() {
        return 0;
    }

    public void setBold(boolean bold) {
    }

    public void setAlignment(int alignment) {
    }

    public void setFontwidthZoomIn(int zoom) {
    }

    public int printString(String text) {
        Log.i(TAG, text);
        return 0;
    }

    public int printBlankLines(int lines) {
        Log.i(TAG, "(" + lines + " blank lines)");
        return 0;
    }

    public int printPicture(Bitmap picture, int width, int height) {
        if (picture == null) {
            return -1;
        }
        Log.i(TAG, "[picture " + width + "x" + height + "]");
        return 0;
    }

    public int printCODE128(String code) {
        Log.i(TAG, "[CODE128 " + code + "]");
        return 0;
    }

    public int printQR(String text, int size) {
        Log.i(TAG, "[QR " + text + "]");
        return 0;
    }

    public int printDataMatrix(String text, int size) {
        Log.i(TAG, "[DataMatrix " + text + "]");
        return 0;
    }

    /** Prints a picture that lies at the given path in the app's package. */
    public int printPictureByRelativePath(String path, int width, int height) {
        if (Printer.class.getResource(path) == null) {
            return -1;
        }
        Log.i(TAG, "[picture " + path + " " + width + "x" + height + "]");
        return 0;
    }
}
