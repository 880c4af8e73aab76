package com.pax.ipp.service.aidl.dal.comm;

/** Binder form of com.pax.ipp.dal._IChannel. */
interface IChannel {
    void enable();
    void disable();
    boolean isEnabled();
}
