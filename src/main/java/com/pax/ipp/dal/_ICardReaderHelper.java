/*
 * Contract for polling card readers of a given EReaderType up to a timeout and returning a
 * PollingResult, with separate calls to pause or stop polling.
 */
package com.pax.ipp.dal;

import com.pax.ipp.dal.exceptions.IccDevException;
import com.pax.ipp.dal.exceptions.MagDevException;
import com.pax.ipp.dal.exceptions.PiccDevException;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.EReaderType;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.PollingResult;

public interface _ICardReaderHelper {

    PollingResult polling(EReaderType readerType, int timeout) throws MagDevException, IccDevException, PiccDevException;

    void setIsPause(boolean isPause);

    void stopPolling();
}
