/*
 * Stand-in for the GL library's loader interface, which no registry serves.
 */
package com.pax.gl;

import java.util.List;

public interface IGLProxy {
    void load(List<String> supportFiles);

    IGL getGL();
}
