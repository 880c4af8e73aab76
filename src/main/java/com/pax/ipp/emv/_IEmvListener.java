package com.pax.ipp.emv;

/**
 * The listener that _IEmv.setListener takes; it declares no callback.
 */
public interface _IEmvListener {
}
