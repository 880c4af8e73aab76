/*
 * Contract for a swipe reader with open, reset and close calls, an isSwiped poll and a read
 * returning TrackData, each declaring MagDevException.
 */
package com.pax.ipp.dal;

import com.pax.ipp.dal.exceptions.MagDevException;
import com.pax.ipp.service.aidl.dal.mag.TrackData;

public interface _IMag {
    void open() throws MagDevException;

    void reset() throws MagDevException;

    boolean isSwiped() throws MagDevException;

    TrackData read() throws MagDevException;

    void close() throws MagDevException;
}
