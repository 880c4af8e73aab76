/*
 * Callback passed to _IScanner.start: onRead receives content text, alongside onFinish and
 * onCancel.
 */
package com.pax.ipp.dal;

public interface _IScanListener {
    public void onRead(String content);

    public void onFinish();

    public void onCancel();
}
