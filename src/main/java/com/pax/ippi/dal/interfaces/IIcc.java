/*
 * Declares card access keyed by a slot byte: init returns a byte array, isoCommand exchanges raw
 * command bytes, and close ends use of the slot. The sle4442 calls take an int iccMode, an address
 * and a count instead of a slot.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;

public interface IIcc {

	byte[] init(byte slot) throws Exceptions;
	
	void close(byte slot) throws Exceptions;
	
	void autoResp(byte slot, boolean autoResp) throws Exceptions;
	
	byte[] isoCommand(byte slot, byte[] apduSend) throws Exceptions;
	
	boolean detect(byte slot) throws Exceptions;
	
	void light(boolean isOn) throws Exceptions;
	
	/**
	 * Takes accNo rather than a slot and wraps the exchange in ApduSendInfo and ApduRespInfo, the
	 * same signature as IPicc.isoCommandByApdu.
	 */
	ApduRespInfo isoCommandByApdu(byte accNo, ApduSendInfo apduSendInfo) throws Exceptions;

    void sle4442Open(int iccMode)throws Exceptions;

    void sle4442Close(int iccMode)throws Exceptions;

    byte[] sle4442Reset(int iccMode)throws Exceptions;

    byte[] sle4442ReadMMem(int iccMode, int address, int count)throws Exceptions;

    void sle4442WriteMMem(int iccMode, int address, int count, byte[] data)throws Exceptions;

    /**
     * Unlike its write counterpart, this read takes no iccMode, only an address.
     */
    byte[] sle4442ReadProMMem(int address)throws Exceptions;

    void sle4442WriteProMMem(int iccMode, int address, int count, byte[] data)throws Exceptions;

    void sle4442VerifySc(int iccMode, byte[] securityCode)throws Exceptions;

    void sle4442UpdateSc(int iccMode, byte[] securityCode)throws Exceptions;
}
