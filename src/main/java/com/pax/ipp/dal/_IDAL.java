/*
 * Entry point that returns each device interface of this package. getPicc, getPed and getScanner
 * each take a type enum that chooses the variant returned.
 */
package com.pax.ipp.dal;

import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;
import com.pax.ipp.service.aidl.dal.scanner.EScannerType;

public interface _IDAL {

    _IMag getMag();

    _IIcc getIcc();

    _IPicc getPicc(EPiccType piccType);

    _IPrinter getPrinter();

    _IPed getPed(EPedType pedType);

    _ISys getSys();

    _IKeyBoard getKeyBoard();

    _IScanner getScanner(EScannerType scannerType);

    _IDalCommManager getCommManager();

    _ISignPad getSignPad();

}
