/*
 * Declares reader polling: polling takes a reader type and a timeout and returns a PollingResult,
 * while setIsPause and stopPolling act on polling separately. Every method can throw Exceptions.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.EReaderType;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.PollingResult;

public interface ICardReaderHelper {

	PollingResult polling(EReaderType readerType, int timeoutMills) throws Exceptions;
	
	void setIsPause(boolean isPause) throws Exceptions;
	
	void stopPolling() throws Exceptions;
}
