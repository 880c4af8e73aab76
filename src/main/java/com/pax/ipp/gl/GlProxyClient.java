/*
 * Loads a GL implementation at run time from a separate dex file. It does this by building a
 * DexClassLoader, reflectively constructing GLProxy with the Context, and loading the support
 * files. The resulting IGL is kept in a static field, so getGl on any instance returns the same
 * object.
 */
package com.pax.ipp.gl;

import android.content.Context;

import com.pax.gl.IGL;
import com.pax.gl.IGLProxy;
import com.pax.utils.SupportFile;
import com.pax.utils.log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;

public class GlProxyClient
{
    private static final String GLPROXY_CLASS_NAME = "com.pax.gl.impl.GLProxy";
    /**
     * Once non-null, it stops getInstance from loading again.
     */
    private static IGL iGl = null;
    private static GlProxyClient instance = null;

    public static GlProxyClient getInstance(Context context)
    {
        if (iGl == null)
        {
            // Loading is tried again on each call until it gives a GL; until then getGl returns
            // null.
            instance = new GlProxyClient();
            try
            {
                File optimizedDirectory = context.getDir("dex", Context.MODE_PRIVATE);
                // The parent is the app's class loader, so IGLProxy resolves to the app's own
                // interface and the cast below succeeds.
                DexClassLoader cl = new DexClassLoader(SupportFile.PATH_TARGET + SupportFile.FILE_NAME,
                        optimizedDirectory.getAbsolutePath(), null, context.getClassLoader());
                Class<?> loadClass = cl.loadClass(GLPROXY_CLASS_NAME);
                // GLProxy must expose a public constructor taking a Context.
                Constructor<?> constructor = loadClass.getConstructor(Context.class);
                IGLProxy iGLProxy = (IGLProxy) constructor.newInstance(context);
                iGLProxy.load(SupportFile.glSupportFileList);
                iGl = iGLProxy.getGL();
            }
            catch (Exception e)
            {
                // Load and reflection failures are only logged, leaving iGl null.
                log.e(e);
            }
        }
        return instance;
    }

    public IGL getGl(){
        return iGl;
    }
}
