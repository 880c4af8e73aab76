package com.pax.ipp.dal;

import com.pax.ipp.dal.exceptions.PedDevException;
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
import com.pax.ipp.service.aidl.dal.ped.RSAKeyInfo;
import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;
import com.pax.ipp.service.aidl.dal.ped.RSARecoverInfo;
import com.pax.ipp.service.aidl.dal.ped.SM2KeyPair;

/**
 * _IPed interface
 */
public interface _IPed {

    /**
     * Add _IPedInputPinListener
     *
     * @param listener
     */
    void setInputPinListener(_IPedInputPinListener listener);

    /**
     * Writes keys.
     *
     * @param keyType     original key type, it can be DUKPT group & apply to other key types
     * @param keyIndex    original key index, it can be groupIndex if DUKPT group & apply to other key types
     * @param maskKeyType mask key type
     * @param maskKeyIndex
     * @param keyData
     * @param checkMode   check value mode, if mask key type is {@code com.pax.ipp.service.aidl.dal.ped.EPedKeyType#INVALID_KEY_TYPE INVALID_KEY_TYPE}, this field is meaningless.
     * @param checkData   check value , if mask key type is {@code com.pax.ipp.service.aidl.dal.ped.EPedKeyType#INVALID_KEY_TYPE INVALID_KEY_TYPE}, this field is meaningless.
     * @throws PedDevException
     */
    void writeKey(EPedKeyType keyType, byte keyIndex, EPedKeyType maskKeyType, byte maskKeyIndex,
                  byte[] keyData, ECheckMode checkMode, byte[] checkData) throws PedDevException;

    /**
     * Write TIK
     * @param keyIndex
     * @param maskKeyIndex
     * @param keyData
     * @param initSn
     * @param checkMode
     * @param checkData
     * @throws PedDevException
     */
    void writeTIK(byte keyIndex, byte maskKeyIndex, byte[] keyData, byte[] initSn, ECheckMode checkMode, byte[] checkData) throws PedDevException;

    /**
     * Get PIN block.
     *
     * @param keyIndex
     * @param panBlock
     * @param pinLenRange
     * @param pinBlockMode
     * @param timeout
     * @return
     * @throws PedDevException
     */
    byte[] getPinBlock(byte keyIndex, String panBlock, byte[] pinLenRange, EPinBlockMode pinBlockMode, int timeout) throws PedDevException;

    /**
     * Get MAC
     *
     * @param keyIndex
     * @param input
     * @param macMode
     * @return
     * @throws PedDevException
     */
    byte[] getMac(byte keyIndex, byte[] input, EPedMacMode macMode) throws PedDevException;

    /**
     * Calculate des
     *
     * @param keyIndex
     * @param input
     * @param desMode
     * @return
     * @throws PedDevException
     */
    byte[] calcDes(byte keyIndex, byte[] input, EPedDesMode desMode) throws PedDevException;

    /**
     * Get DUKPT PIN.
     *
     * @param groupIdx
     * @param panBlock
     * @param pinLenRange
     * @param podMode
     * @param timeout
     * @return
     * @throws PedDevException
     */
    DUKPTResult getDUKPTPin(byte groupIdx, String panBlock, byte[] pinLenRange, EDUKPTPinMode podMode, int timeout) throws PedDevException;

    /**
     * Get DUKPT MAC
     *
     * @param groupIdx
     * @param data
     * @param macMode
     * @return
     * @throws PedDevException
     */
    DUKPTResult getDUPKTMac(byte groupIdx, byte[] data, EDUKPTMacMode macMode) throws PedDevException;

    /**
     * Get KCV
     *
     * @param keyType
     * @param keyIndex
     * @param keyEncryIndex
     * @param checkMode
     * @return
     * @throws PedDevException
     */
    byte[] getKCV(EPedKeyType keyType, byte keyIndex, byte keyEncryIndex, byte[] checkMode) throws PedDevException;

    /**
     * Write key var.
     *
     * @param eKeyType
     * @param keyIdx
     * @param keyIdxEncrypted
     * @param newKeyData
     * @param eCheckMode
     * @param checkData
     * @throws PedDevException
     */
    void writeKeyVar(EPedKeyType eKeyType, byte keyIdx, byte keyIdxEncrypted, byte[] newKeyData, ECheckMode eCheckMode, byte[] checkData) throws PedDevException;

    /**
     * Get version.
     *
     * @return
     * @throws PedDevException
     */
    String getVersion() throws PedDevException;

    /**
     * Erasing Key.
     *
     * @return
     * @throws PedDevException
     */
    boolean erase() throws PedDevException;

    /**
     * Setting the intervals time of inputting pin block.
     *
     * @param firstTimeOut
     * @param interTimeOut
     * @throws PedDevException
     */
    void setIntervalTime(int firstTimeOut, int interTimeOut) throws PedDevException;

    /**
     * For the particular AIDLs, make the settings for the usage of the Cancel and Clear keys.
     *
     * @param eFuncKeyMode
     * @throws PedDevException
     */
    void setFunctionKey(EFuncKeyMode eFuncKeyMode) throws PedDevException;

    /**
     * Write RSA key.
     *
     * @param keyIndex
     * @param keyInfo
     * @throws PedDevException
     */
    void writeRSAKey(byte keyIndex, RSAKeyInfo keyInfo) throws PedDevException;

    /**
     * RSA recover.
     *
     * @param keyIndex
     * @param source
     * @return
     * @throws PedDevException
     */
    RSARecoverInfo RSARecover(byte keyIndex, byte[] source) throws PedDevException;

    /**
     * Calculate DUKPT DeS.
     *
     * @param groupIdx
     * @param keyVersion
     * @param indata
     * @param ksn
     * @param desMode
     * @return
     * @throws PedDevException
     */
    DUKPTResult calcDUKPTDes(byte groupIdx, byte keyVersion, byte[] indata, byte[] ksn, EDUKPTDesMode desMode) throws PedDevException;

    /**
     * Get DUKPT KSN.
     *
     * @param groupIdx
     * @return
     * @throws PedDevException
     */
    byte[] getDUKPTKsn(byte groupIdx) throws PedDevException;

    /**
     * Increase DUKPT KSN.
     *
     * @throws PedDevException
     */
    void incDUKPTKsn(byte groupIdx) throws PedDevException;

    /**
     * Verify plain PIN.
     *
     * @param pedKeyType
     * @param keyIdx
     * @param timeout
     * @param promptFlag
     * @return
     * @throws PedDevException
     */
    byte[] verifyPlainPin(byte pedKeyType, String keyIdx, byte timeout, int promptFlag) throws PedDevException;

    /**
     * Verify cipher PIN.
     *
     * @param pedKeyType
     * @param keyIdx
     * @param rsaPinKey
     * @param timeout
     * @param promptFlag
     * @return
     * @throws PedDevException
     */
    byte[] verifyCipherPin(byte pedKeyType, String keyIdx, RSAPinKey rsaPinKey, byte timeout, int promptFlag) throws PedDevException;

    /**
     * Sets the attribute of the Pinpad UI for product certification.To configure surroundings of the Pinpad to interact with users.
     *
     * @param flag
     */
    void setExMode(int flag);

    /**
     * Clears the PIN pad display.
     */
    void clearScreen() throws PedDevException;

    /**
     * Reads a string of minLen to maxLen characters within timeOut; the echo byte sets how typed
     * characters are shown.
     */
    String inputStr(byte minLen, byte maxLen, byte echo, int timeOut) throws PedDevException;

    /**
     * Shows text at the given row and column of the PIN pad display.
     */
    void showStr(byte row, byte col, String str) throws PedDevException;

    /**
     * Returns the PIN pad serial number.
     */
    String getSN() throws PedDevException;

    /**
     * Shows input box.
     *
     * @param isOffLine  TRUE: reserved,meaningless. FALSE:online PIN
     * @param randomText Reserved
     * @throws PedDevException
     */
    void showInputBox(boolean isOffLine, String randomText) throws PedDevException;

    /**
     * Generate SM2 key pair.
     *
     * @param len
     * @return
     * @throws PedDevException
     */
    SM2KeyPair genSM2KeyPair(int len) throws PedDevException;

    /**
     * Write SM2 cipher key.
     *
     * @param keyType
     * @param keyIndex
     * @param maskKeyType
     * @param maskKeyIndex
     * @param keyData
     * @throws PedDevException
     */
    void writeSM2CipherKey(EPedKeyType keyType, byte keyIndex, EPedKeyType maskKeyType, byte maskKeyIndex, byte[] keyData) throws PedDevException;

    /**
     * Write SM2 key.
     *
     * @param keyIndex
     * @param keyType
     * @param keyData
     * @throws PedDevException
     */
    void writeSM2Key(byte keyIndex, EPedKeyType keyType, byte[] keyData) throws PedDevException;

    /**
     * SM2 recover.
     *
     * @param keyIndex
     * @param data
     * @param cryptOperate
     * @return
     * @throws PedDevException
     */
    byte[] SM2Recover(byte keyIndex, byte[] data, ECryptOperate cryptOperate) throws PedDevException;

    /**
     * SM2 sign.
     *
     * @param keyIndex
     * @param signKeyIndex
     * @param plainData
     * @param userId
     * @return
     * @throws PedDevException
     */
    byte[] SM2Sign(byte keyIndex, byte signKeyIndex, byte[] plainData, byte[] userId) throws PedDevException;

    /**
     * SM2 verify.
     *
     * @param keyIndex
     * @param plainData
     * @param signedData
     * @param userId
     * @throws PedDevException
     */
    void SM2Verify(byte keyIndex, byte[] plainData, byte[] signedData, byte[] userId) throws PedDevException;

    /**
     * SM3.
     *
     * @param data
     * @param mode
     * @return
     * @throws PedDevException
     */
    byte[] SM3(byte[] data, byte mode) throws PedDevException;

    /**
     * SM4.
     *
     * @param keyIndex
     * @param iv
     * @param data
     * @param cryptMode
     * @param cipherType
     * @return
     * @throws PedDevException
     */
    byte[] SM4(byte keyIndex, byte[] iv, byte[] data, ECryptOperate cryptMode, ECryptOpt cipherType) throws PedDevException;

    /**
     * Get MAC SM.
     *
     * @param pedKeyType
     * @param iv
     * @param data
     * @param macMode
     * @return
     * @throws PedDevException
     */
    byte[] getMacSM(byte pedKeyType, byte[] iv, byte[] data, byte macMode) throws PedDevException;

    /**
     * Get PIN block SM4.
     *
     * @param keyIndex
     * @param panBlock
     * @param pinLenIn
     * @param pinBlockMode
     * @param timeout
     * @return
     * @throws PedDevException
     */
    byte[] getPinBlockSM4(byte keyIndex, String panBlock, byte[] pinLenIn, EPinBlockMode pinBlockMode, int timeout) throws PedDevException;

    /**
     * Cancels an input that is in progress on the PIN pad.
     */
    void cancelInput() throws PedDevException;

    /**
     * Shows amount.
     *
     * @param amount Like $5,20 --> 5,20/ like $5.20 --> 5.20/ others...
     * @throws PedDevException
     */
    void setAmount(String amount) throws PedDevException;
}
