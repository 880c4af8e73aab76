/*
 * Stand-in for the GL library's loader, which a terminal loads from its dex file and no registry
 * serves. Here the parent class loader finds it on the class path. It keeps the support files it is
 * asked to load and hands out a GL holding them.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.IGL;
import com.pax.gl.IGLProxy;

import java.util.ArrayList;
import java.util.List;

public class GLProxy implements IGLProxy {
    /** The GL this proxy makes, with the support files loaded before it. */
    public static class GL implements IGL {
        public final List<String> supportFiles;

        GL(List<String> supportFiles) {
            this.supportFiles = supportFiles;
        }
    }

    private final List<String> loaded = new ArrayList<>();

    public GLProxy(Context context) {
    }

    @Override
    public void load(List<String> supportFiles) {
        loaded.addAll(supportFiles);
    }

    @Override
    public IGL getGL() {
        return new GL(loaded);
    }
}
