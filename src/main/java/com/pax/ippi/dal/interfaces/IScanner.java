/*
 * Declares open, which returns a boolean, start taking an IScanListener, and close.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.scanner.IScanListener;

public interface IScanner {
	boolean open() throws Exceptions;
	
	void start(IScanListener listener) throws Exceptions;
	
	void close() throws Exceptions;
}
