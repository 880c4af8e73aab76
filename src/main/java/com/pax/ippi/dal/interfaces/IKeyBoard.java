/*
 * Declares keypad calls: isHit and getKey read key input as a boolean and an EKeyCode, with clear
 * and setMute alongside.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;

public interface IKeyBoard {
	boolean isHit() throws Exceptions;
	
	void clear() throws Exceptions;
	
	EKeyCode getKey() throws Exceptions;
	
	void setMute(boolean isMute) throws Exceptions;
}
