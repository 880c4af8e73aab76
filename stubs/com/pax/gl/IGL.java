/*
 * Stand-in for the GL library's entry interface, which no registry serves; this library calls none
 * of its members.
 */
package com.pax.gl;

public interface IGL {
}
