/*
 * Replacement file-stream constructors that open the real stream, then pass its path and the
 * stream to CreativeInfoManager.a under the "com.qq.e" key. If opening fails,
 * FileNotFoundException propagates before anything is reported.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Guangpoint files class partial
 */
public class GuangpointFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("GuangpointFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GuangpointFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        FileOutputStream res =  new FileOutputStream(file);
        // The caller receives whatever this call returns, so writes may go through a wrapper
        // rather than the raw FileOutputStream.
        res = CreativeInfoManager.a("com.qq.e", file.getPath(), res);
        return res;
    }

    public static FileInputStream fileInputStreamCtor(String fileName) throws FileNotFoundException {
        Logger.d("GuangpointFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GuangpointFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        FileInputStream res =  new FileInputStream(fileName);
        // This overload's result is not used, so the caller always gets the FileInputStream opened
        // above.
        CreativeInfoManager.a("com.qq.e", res, fileName);
        return res;
    }
}
