package com.pax.ipp.service.aidl.dal.scanner;

/** Binder form of com.pax.ipp.dal._IScanListener. */
interface IScanListener {
    void onRead(String content);
    void onFinish();
    void onCancel();
}
