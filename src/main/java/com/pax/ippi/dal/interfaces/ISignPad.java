package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.signpad.SignPadResp;

/**
 * Signature capture; cancel and showIdleScreen return int status codes.
 */
public interface ISignPad {

	SignPadResp signStart(String signDataFormat) throws Exceptions;

	/**
	 * Coordinates, font, alignment, length and timeout are passed through as given.
	 */
	int displayWord(int X, int Y, byte Font, byte Align, byte Len, int Timeout) throws Exceptions;
	
	/**
	 * cancel sign pad
	 */
	int cancel() throws Exceptions;
	
	/**
	 * switch to idle homepage of sign pad
	 */
	int showIdleScreen() throws Exceptions;
}
