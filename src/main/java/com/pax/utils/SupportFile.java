/*
 * Holds fixed file names under one public resource directory, plus a static list of full paths to
 * two native libraries that is filled once when the class loads.
 */
package com.pax.utils;

import java.util.ArrayList;
import java.util.List;

public class SupportFile {
    public static List<String> glSupportFileList = new ArrayList<>();

    public static final String SUPPORT_FILE_GL = "libimgprocessing.so";
    public static final String SUPPORT_FILE_GL_SQLCIPHER = "libsqlcipher.so";

    public static final String PATH_TARGET = "/data/resource/public/";
    public static final String FILE_NAME = "PaxGLImpl.dex";

    static {
        glSupportFileList.add(PATH_TARGET + SUPPORT_FILE_GL);
        glSupportFileList.add(PATH_TARGET + SUPPORT_FILE_GL_SQLCIPHER);
    }
}
