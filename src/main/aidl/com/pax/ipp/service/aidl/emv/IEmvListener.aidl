package com.pax.ipp.service.aidl.emv;

/** The kernel's listener; no call on it is made in this library. */
interface IEmvListener {
}
