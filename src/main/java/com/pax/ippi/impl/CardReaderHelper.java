/*
 * Forwards card-reader polling to a remote helper taken from the DAL binder. That helper is
 * fetched on the first getInstance call and kept in a static field shared by the single instance.
 * polling reports service errors through checkExceptions, while pause and stop only log their
 * failures.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.EReaderType;
import com.pax.ipp.service.aidl.dal.cardreaderhelper.PollingResult;
import com.pax.ipp.service.aidl.dal.cardreaderhelper._ICardReaderHelper;
import com.pax.ippi.dal.interfaces.ICardReaderHelper;
import com.pax.utils.log;

class CardReaderHelper implements ICardReaderHelper {

    private CardReaderHelper() {}

    private static _ICardReaderHelper aidlCardReaderHelper = null;

    private static class holder {
        public static final CardReaderHelper instance = new CardReaderHelper();
    }

    /**
     * The argument is used only while the static helper is still null; once the helper is fetched,
     * later arguments are ignored, and a failed fetch leaves it null so the next call tries again.
     */
    public static CardReaderHelper getInstance(_IDal svrAidl) {
        if (aidlCardReaderHelper == null) {
            try {
                aidlCardReaderHelper = svrAidl.getCardReaderHelper();
            } catch (RemoteException e) {
                log.e(e);
            }
        }

        return holder.instance;
    }

    @Override
    public PollingResult polling(EReaderType type, int timeout) throws Exceptions {
        // Returned as is when the binder call fails and checkExceptions finds no recorded error.
        PollingResult pollingResult = new PollingResult();
        try {
            pollingResult = aidlCardReaderHelper.polling(type, timeout);
        }catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return pollingResult;
    }

    @Override
    public void setIsPause(boolean isPause) {
        try {
            aidlCardReaderHelper.setIsPause(isPause);
        }catch (RemoteException e) {
            log.e(e);
        }
    }

    @Override
    public void stopPolling() {
        try {
            aidlCardReaderHelper.stopPolling();
        }catch (RemoteException e) {
            log.e(e);
        }
    }

}
