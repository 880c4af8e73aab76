/*
 * Contract for a communication channel that can be enabled, disabled and queried.
 */
package com.pax.ipp.dal;

import com.pax.ipp.dal.exceptions.ChannelException;

public interface _IChannel {

    void enable() throws ChannelException;

    void disable() throws ChannelException;

    boolean isEnabled();
}
