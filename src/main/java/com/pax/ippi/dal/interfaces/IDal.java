/*
 * Serves as the factory for device interfaces, one getter each; the IPicc, IPed and IScanner
 * getters take an enum selecting the variant returned. Unlike those interfaces, none of its
 * getters declares Exceptions.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;
import com.pax.ipp.service.aidl.dal.scanner.EScannerType;

public interface IDal {

    IMag getMag();

    IIcc getIcc();

    IPicc getPicc(EPiccType piccType);

    IPrinter getPrinter();

    IPed getPed(EPedType pedType);

    ISys getSys();

    IKeyBoard getKeyBoard();

    IScanner getScanner(EScannerType eScannerType);

    ICommManager getCommManager();

    ISignPad getSignPad();

    ICardReaderHelper getCardReaderHelper();
}
