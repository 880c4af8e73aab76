/*
 * Declares the interface IDal.getPicc returns: open and close, readParam and setParam exchanging a
 * PiccPara, detect returning PiccCardInfo for an EDetectMode, and isoCommand sending raw bytes
 * under an accNo. The m1 calls work on byte block numbers, and initFelica takes its system code as
 * a high and a low byte.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;
import com.pax.ipp.service.aidl.dal.picc.EDetectMode;
import com.pax.ipp.service.aidl.dal.picc.EM1KeyType;
import com.pax.ipp.service.aidl.dal.picc.EM1OperateType;
import com.pax.ipp.service.aidl.dal.picc.EPiccRemoveMode;
import com.pax.ipp.service.aidl.dal.picc.PiccCardInfo;
import com.pax.ipp.service.aidl.dal.picc.PiccPara;

public interface IPicc {
	
	void open() throws Exceptions;
	
	PiccPara readParam() throws Exceptions;
	
	void setParam(PiccPara para) throws Exceptions;
	
	PiccCardInfo detect(EDetectMode detectMode) throws Exceptions;
	
	byte[] isoCommand(byte accNo, byte[] apdu) throws Exceptions;
	
	void remove(EPiccRemoveMode removeMode, byte type) throws Exceptions;
	
	void close() throws Exceptions;

	void m1Auth(EM1KeyType keyType, byte block, byte[] key, byte[] snr) throws Exceptions;
	
	byte[] m1Read(byte block) throws Exceptions;
	
	void m1Write(byte block, byte[] data) throws Exceptions;
	
	/**
	 * Carries both a source block and a targetBlock, plus data bytes, for the EM1OperateType
	 * chosen.
	 */
	void m1Operate(EM1OperateType type, byte block, byte[] data, byte targetBlock) throws Exceptions;
	
	void initFelica(byte sysCodeH, byte sysCodeL) throws Exceptions;
	
	void setLed(byte ledStatus) throws Exceptions;

	ApduRespInfo isoCommandByApdu(byte accNo, ApduSendInfo apduSendInfo) throws Exceptions;
}
