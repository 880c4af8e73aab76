package com.pax.ipp.service.aidl.dal.mag;

interface _IMag {
    void open();
    void reset();
    boolean isSwiped();
    TrackData read();
    void close();
}
