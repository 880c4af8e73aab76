/*
 * Stand-in for the GL library's communication link, which no registry serves; this library calls
 * none of its members.
 */
package com.pax.gl.comm;

public interface IComm {
}
