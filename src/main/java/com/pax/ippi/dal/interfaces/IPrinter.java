/*
 * Declares printer calls: setup of font, spacing, indent, gray level, double width or height and
 * inversion; content such as strings with a code name, bitmaps and step; and start and getStatus,
 * which return int codes. Every method declares Exceptions.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeAscii;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeExtCode;
import com.pax.ipp.service.aidl.dal.printer.Pic;

public interface IPrinter {
	void init() throws Exceptions;
	
	void fontSet(EFontTypeAscii eAscSize, EFontTypeExtCode eHzSize) throws Exceptions;
	
	void spaceSet(byte wordSpace, byte lineSpace) throws Exceptions;
	
	void step(int pixel) throws Exceptions;
	
	void printBitmap(Pic PicMsg) throws Exceptions;
	
	/**
	 * Same arguments as printBitmap with an int monoThreshold added.
	 */
	void printBitmapWithMonoThreshold(Pic pic, int monoThreshold) throws Exceptions;
	
	void printStr(String str, String codeName) throws Exceptions;
	
	int start() throws Exceptions;

	int getStatus() throws Exceptions;

	void leftIndent(int pixel) throws Exceptions;

	int getDotLine() throws Exceptions;

    void setGray(int level) throws Exceptions;

    void doubleWidth(boolean ascFontZoom, boolean cnFontZoom) throws Exceptions;

    void doubleHeight(boolean ascFontZoom, boolean cnFontZoom) throws Exceptions;

    void invert(boolean enableInvert) throws Exceptions;
}
