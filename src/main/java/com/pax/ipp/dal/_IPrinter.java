/*
 * Contract for a printer with init, setting calls such as font, spacing, indent, gray and double
 * width or height, content calls for strings and bitmaps, and start and getStatus, which return
 * int codes.
 */
package com.pax.ipp.dal;

import com.pax.ipp.dal.exceptions.PrinterDevException;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeAscii;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeExtCode;
import com.pax.ipp.service.aidl.dal.printer.Pic;

public interface _IPrinter {

   void init() throws PrinterDevException;

   void fontSet(EFontTypeAscii fontTypeAscii, EFontTypeExtCode fontTypeExtCode) throws PrinterDevException;

   void spaceSet(byte wordSpace, byte lineSpace) throws PrinterDevException;

   void step(int pixel) throws PrinterDevException;

   /**
    * The caller passes the charset name to use for str along with the text.
    */
   void printStr(String str, String charsetName) throws PrinterDevException;

   void printBitmap(Pic pic) throws PrinterDevException;

   /**
    * Takes an int gray threshold along with the Pic, unlike printBitmap.
    */
   void printBitmapWithMonoThreshold(Pic bitmap, int gray) throws PrinterDevException;

   int start() throws PrinterDevException;

   int getStatus() throws PrinterDevException;

   void leftIndent(int indent) throws PrinterDevException;

   int getDotLine() throws PrinterDevException;

   void setGray(int level) throws PrinterDevException;

   void doubleWidth(boolean eWidthSingle, boolean eLineSingle) throws PrinterDevException;

   void doubleHeight(boolean eHeightSingle, boolean eHeightFirst) throws PrinterDevException;

   void invert(boolean eInvertSingle) throws PrinterDevException;
}
