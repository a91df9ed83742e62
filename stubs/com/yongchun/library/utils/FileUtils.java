// A small working replacement of the yongchun ImageSelector library's FileUtils, written from the app's calls.
package com.yongchun.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** A new, uniquely named file in the public Pictures folder for the camera to write into. */
    public static File createCameraFile(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
