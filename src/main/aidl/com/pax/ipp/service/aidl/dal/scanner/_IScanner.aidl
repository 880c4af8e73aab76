package com.pax.ipp.service.aidl.dal.scanner;

interface _IScanner {
    boolean open();
    void close();
    void start(IScanListener listener);
}
