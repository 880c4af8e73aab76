/*
 * Declares the PED calls: key loading, PIN block, MAC and DES calculation, DUKPT variants, RSA and
 * SM2, SM3 and SM4 operations, plus on-device prompt and display calls. Most calls pick a key by a
 * byte index and return raw bytes, while the DUKPT ones return DUKPTResult. Every method except
 * setExMode declares Exceptions.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.ped.DUKPTResult;
import com.pax.ipp.service.aidl.dal.ped.ECheckMode;
import com.pax.ipp.service.aidl.dal.ped.ECryptOperate;
import com.pax.ipp.service.aidl.dal.ped.ECryptOpt;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTDesMode;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTMacMode;
import com.pax.ipp.service.aidl.dal.ped.EDUKPTPinMode;
import com.pax.ipp.service.aidl.dal.ped.EFuncKeyMode;
import com.pax.ipp.service.aidl.dal.ped.EPedDesMode;
import com.pax.ipp.service.aidl.dal.ped.EPedKeyType;
import com.pax.ipp.service.aidl.dal.ped.EPedMacMode;
import com.pax.ipp.service.aidl.dal.ped.EPinBlockMode;
import com.pax.ipp.service.aidl.dal.ped.IPedInputPinListener;
import com.pax.ipp.service.aidl.dal.ped.RSAKeyInfo;
import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;
import com.pax.ipp.service.aidl.dal.ped.RSARecoverInfo;
import com.pax.ipp.service.aidl.dal.ped.SM2KeyPair;

public interface IPed {

    /**
     * Writes a key of pedKeyType at keyIndexwk, naming a second key by pedMkSk and keyIndexmk,
     * with checkMode and checkValue passed along with the key data.
     */
    void writeKey(EPedKeyType pedKeyType, byte keyIndexwk, EPedKeyType pedMkSk, byte keyIndexmk, byte[] pedKeyData, ECheckMode checkMode, byte[] checkValue) throws Exceptions;

    void writeTIK(byte groupIndex, byte srcKeyIndex, byte[] keyValue, byte[] ksn, ECheckMode checkMode, byte[] checkValue) throws Exceptions;

	/**
	 * Expected PIN lengths arrive as a byte array here, while verifyPlainPin and verifyCipherPin
	 * take a single byte expLen.
	 */
	byte[] getPinBlock(byte keyIndex, String panBlock, byte[] expPinLen, EPinBlockMode pinBlockMode, int timeout) throws Exceptions;

	byte[] getMac(byte keyIndex, byte[] bInData, EPedMacMode wcMacType) throws Exceptions;

	byte[] calcDes(byte keyIndex, byte[] bInData, EPedDesMode wcDesMode) throws Exceptions;

    DUKPTResult getDUKPTPin(byte keyIndex, String panBlock, byte[] expPinLen, EDUKPTPinMode pinBlockMode, int timeout) throws Exceptions;

	/**
	 * Spelled getDUPKTMac, unlike getDUKPTPin; callers must use this exact name.
	 */
	DUKPTResult getDUPKTMac(byte keyIndex, byte[] bInData, EDUKPTMacMode wcMacType) throws Exceptions;

	byte[] getKCV(EPedKeyType pedKeyType, byte KeyIndex, byte bPurpose, byte[] pcValue) throws  Exceptions;

	void writeKeyVar(EPedKeyType pedKeyType, byte keyIndex, byte mkIndex, byte[] bInData, ECheckMode checkMode, byte[] pcValue) throws Exceptions;

    String getVersion() throws Exceptions;

    boolean erase() throws Exceptions;

    void setIntervalTime(int intervalAscii, int intervalFunction) throws Exceptions;

    void setFunctionKey(EFuncKeyMode mode) throws Exceptions;

	void writeRSAKey(byte n_SKID, RSAKeyInfo theRSAKey) throws Exceptions;

	RSARecoverInfo RSARecover(byte pke, byte[] Tdata) throws Exceptions;

	/**
	 * Takes both a key set ID and a key index plus a KSN array, and returns DUKPTResult rather
	 * than bytes.
	 */
	DUKPTResult calcDUKPTDes(byte bKeySetID,byte bKeyIndex, byte[] pdata,byte[] pKsn,  EDUKPTDesMode wcDesMode)throws Exceptions;

	byte[] getDUKPTKsn(byte bKeySetID) throws  Exceptions;

	void incDUKPTKsn(byte bKeySetID) throws Exceptions;

	/**
	 * Selects the key by a keySystem byte and names its timeout timeoutMS, while getPinBlock's
	 * timeout name carries no unit.
	 */
	byte[] verifyPlainPin(byte keySystem, String panData, byte expLen, int timeoutMS)throws Exceptions;

	byte[] verifyCipherPin(byte keySystem, String panData, RSAPinKey rsaPinKey, byte expLen, int timeoutMS) throws Exceptions;

    /**
     * The only method in this interface that declares no Exceptions.
     */
    void setExMode(int mode);

    void clearScreen() throws Exceptions;

    /**
     * Row, column and maximum length are bytes while Timeout is an int; the entered text comes
     * back as a String.
     */
    String inputStr(byte Row, byte Col, byte Maxlen, int Timeout) throws Exceptions;

    void showStr(byte Row, byte Col, String str) throws Exceptions;

	void setInputPinListener(IPedInputPinListener listener) throws Exceptions;

	String getSN() throws Exceptions;

    void showInputBox(boolean showSoftKey, String title) throws Exceptions;

    /**
     * longkey is a short, not a byte like the index arguments elsewhere.
     */
    SM2KeyPair genSM2KeyPair(short longkey) throws Exceptions;

    /**
     * Names a source key by type and index and a destination by type and index, with destKeyBody
     * as the data written.
     */
    void writeSM2CipherKey(EPedKeyType sourceKeyType, byte srcDeviceKeyIndex, EPedKeyType destKeyType, byte destDeviceKeyIndex, byte destKeyBody[]) throws Exceptions;

    void writeSM2Key(byte destDeviceKeyIndex, EPedKeyType destKeyType, byte destKeyBody[]) throws Exceptions;

    byte[] SM2Recover(byte deviceKeyIndex, byte[] data, ECryptOperate wcMode) throws Exceptions;

    byte[] SM2Sign(byte sDeviceKeyIndex, byte dDeviceKeyIndex, byte[] inputData, byte[] signId) throws Exceptions;

    void SM2Verify(byte deviceKeyIndex, byte[] data, byte[] sm2Sign, byte[] userId) throws Exceptions;

    byte[] SM3(byte[] data, byte mode) throws Exceptions;

    byte[] SM4(byte bKeyID, byte[] pdwInDataHex, byte[] bInData, ECryptOperate wcMode, ECryptOpt wcOpt)throws Exceptions;

    /**
     * wcOpt is a raw byte here, whereas SM4 takes an ECryptOpt.
     */
    byte[] getMacSM(byte mkSK, byte[] src, byte[] iv, byte wcOpt) throws Exceptions;

    /**
     * Mirrors getPinBlock's argument order, with panLen in the place of expPinLen.
     */
    byte[] getPinBlockSM4(byte pinKeyIndex, String panBlock, byte[] panLen, EPinBlockMode PinFormat, int timeout) throws Exceptions;

	void cancelInput() throws Exceptions;

	void setAmount(String amount) throws Exceptions;

}
