package com.pax.ipp.service.aidl.dal.printer;

interface _IPrinter {
    void init();
    void fontSet(in EFontTypeAscii asciiFontType, in EFontTypeExtCode cFontType);
    void spaceSet(byte wordSpace, byte lineSpace);
    void step(int pixel);
    void printStr(String str, String charset);
    int start();
    int getStatus();
    void leftIndent(int indent);
    int getDotLine();
    void setGray(int level);
    void doubleWidth(boolean isAscDouble, boolean isLocalDouble);
    void doubleHeight(boolean isAscDouble, boolean isLocalDouble);
    void invert(boolean isInvert);
    void printBitmap(in Pic pic);
    void printBitmapWithMonoThreshold(in Pic pic, int grayThreshold);
}
