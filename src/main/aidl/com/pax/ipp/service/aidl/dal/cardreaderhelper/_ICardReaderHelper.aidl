package com.pax.ipp.service.aidl.dal.cardreaderhelper;

interface _ICardReaderHelper {
    PollingResult polling(in EReaderType type, int timeout);
    void setIsPause(boolean isPause);
    void stopPolling();
}
