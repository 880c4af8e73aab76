/*
 * Contract for a scanner that reports through the _IScanListener passed to start.
 */
package com.pax.ipp.dal;

public interface _IScanner {

    boolean open();

    void start(_IScanListener listener);

    void close();
}
