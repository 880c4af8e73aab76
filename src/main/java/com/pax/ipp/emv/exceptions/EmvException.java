/*
 * Exception for the "EMV" module. Beside the EExceptions-based constructors, it accepts a raw
 * numeric error code. That code is mapped through tools.getErrIndex to an EExceptions constant, so
 * the message comes from the enum.
 */
package com.pax.ipp.emv.exceptions;

import com.pax.gl.exception.AGeneralException;
import com.pax.ipp.service.aidl.EExceptions;
import com.pax.utils.tools;

public class EmvException extends AGeneralException {

    private final static long serialVersionUID = 1L;
    private static final String MODULE = "EMV";

    /**
     * Parses decimal text, for example "5" to 5. Null or non-numeric text throws
     * NumberFormatException.
     */
    public EmvException(String errorCode)
    {
        this(Integer.parseInt(errorCode));
    }

    public EmvException(int errorCode)
    {
        // The mapped index selects from EExceptions.values(). An index outside that array throws
        // ArrayIndexOutOfBoundsException.
        this(EExceptions.values()[tools.getErrIndex(errorCode)]);
    }

    public EmvException(EExceptions exceptions){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg());
    }

    public EmvException(EExceptions exceptions, String message, Throwable cause){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg(), message, cause);
    }

    public EmvException(EExceptions exceptions, String message){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg(), message);
    }

    public EmvException(EExceptions exceptions, Throwable cause){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg(), cause);
    }
}
