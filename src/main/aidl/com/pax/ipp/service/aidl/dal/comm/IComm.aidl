package com.pax.ipp.service.aidl.dal.comm;

/** A link opened for modem or UART parameters; no call on it is made in this library. */
interface IComm {
}
