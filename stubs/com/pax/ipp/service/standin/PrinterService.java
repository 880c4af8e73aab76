/*
 * Stand-in for the terminal's printer: settings and content are queued, start prints the queue
 * onto the paper (a list of what was printed) and returns the status. A charset the machine does
 * not have records PRINTER_ERR_LACK_OF_FONT.
 */
package com.pax.ipp.service.standin;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeAscii;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeExtCode;
import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ipp.service.aidl.dal.printer._IPrinter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class PrinterService extends _IPrinter.Stub {
    private static final String MODULE = "PRINTER";
    private static final int STATUS_OK = 0;

    private final NeptuneService service;
    /** What start printed, in order: text lines, and "[bitmap WxH]" for pictures. */
    public final List<String> paper = new ArrayList<>();
    private final List<String> queue = new ArrayList<>();
    private int dotLines;
    private int fontHeight = 24;
    private int lineSpace;
    private boolean doubleHeight;
    public int gray;
    public int indent;
    public boolean inverted;
    public boolean doubleWidth;

    PrinterService(NeptuneService service) {
        this.service = service;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        service.answer();
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public void init() {
        queue.clear();
        dotLines = 0;
    }

    @Override
    public void fontSet(EFontTypeAscii asciiFontType, EFontTypeExtCode cFontType) {
        // The height is the second number of the name, FONT_12_24 being 24 dots high.
        String name = asciiFontType.name();
        fontHeight = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
    }

    @Override
    public void spaceSet(byte wordSpace, byte lineSpace) {
        this.lineSpace = lineSpace;
    }

    @Override
    public void step(int pixel) {
        dotLines += pixel;
    }

    @Override
    public void printStr(String str, String charset) {
        if (charset != null && !Charset.isSupported(charset)) {
            service.record(EExceptions.PRINTER_ERR_LACK_OF_FONT, MODULE, "printStr " + charset);
            return;
        }
        for (String line : str.split("\n", -1)) {
            queue.add(line);
            dotLines += fontHeight * (doubleHeight ? 2 : 1) + lineSpace;
        }
    }

    @Override
    public int start() {
        paper.addAll(queue);
        return STATUS_OK;
    }

    @Override
    public int getStatus() {
        return STATUS_OK;
    }

    @Override
    public void leftIndent(int indent) {
        this.indent = indent;
    }

    @Override
    public int getDotLine() {
        return dotLines;
    }

    @Override
    public void setGray(int level) {
        gray = level;
    }

    @Override
    public void doubleWidth(boolean isAscDouble, boolean isLocalDouble) {
        doubleWidth = isAscDouble;
    }

    @Override
    public void doubleHeight(boolean isAscDouble, boolean isLocalDouble) {
        doubleHeight = isAscDouble;
    }

    @Override
    public void invert(boolean isInvert) {
        inverted = isInvert;
    }

    @Override
    public void printBitmap(Pic pic) {
        Bitmap bitmap = pic.getBitmap();
        queue.add("[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        dotLines += bitmap.getHeight();
    }

    @Override
    public void printBitmapWithMonoThreshold(Pic pic, int grayThreshold) {
        // grayThreshold is not read here; the picture is queued exactly as printBitmap queues it.
        printBitmap(pic);
    }
}
