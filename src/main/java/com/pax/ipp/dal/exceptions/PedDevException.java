/*
 * Exception for the "PED" module. Each constructor passes AGeneralException the module tag, the
 * index tools.getErrIndex computes from the EExceptions value, and that value's getErrMsg text.
 * Some constructors also pass a detail message, a cause, or both.
 */
package com.pax.ipp.dal.exceptions;

import com.pax.gl.exception.AGeneralException;
import com.pax.ipp.service.aidl.EExceptions;
import com.pax.utils.tools;

public class PedDevException extends AGeneralException {
    private final static long serialVersionUID = 1L;
    /**
     * Module tag given first to every super call in this class.
     */
    private static final String MODULE = "PED";

    public PedDevException(EExceptions exceptions){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg());
    }

    public PedDevException(EExceptions exceptions, String message, Throwable cause){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg(), message, cause);
    }

    public PedDevException(EExceptions exceptions, String message){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg(), message);
    }

    public PedDevException(EExceptions exceptions, Throwable cause){
        super(MODULE, tools.getErrIndex(exceptions), exceptions.getErrMsg(), cause);
    }
}
