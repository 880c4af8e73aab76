/*
 * Declares open, reset, isSwiped, read returning TrackData, and close for the reader IDal.getMag
 * returns; each can throw Exceptions.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.mag.TrackData;

public interface IMag {

    void open() throws Exceptions;

    void reset() throws Exceptions;

	boolean isSwiped() throws Exceptions;

	TrackData read() throws Exceptions;

    void close() throws Exceptions;
}
