/*
 * Static file and image helpers that share no state. They delete a file, resolve a content or file
 * Uri to a filesystem path, decode an image downsampled toward 1280 by 720, and write a bitmap as
 * PNG.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * Returns false, without throwing, when the path does not exist or names a directory;
     * otherwise returns the result of File.delete.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Makes the same checks and returns the same result as deleteFile.
     */
    public static boolean deleteFile1(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * A file: Uri returns its path directly; any other Uri is queried for the DATA column of the
     * first row. A null cursor or an empty result throws inside the try, the stack trace is
     * printed and null is returned. The cursor is closed in every case.
     */
    public static String getPhotoPathByLocalUri(Context context, Uri contentUri) {
        String result = null;

        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            if ("file".equals(contentUri.getScheme())) {
                result = contentUri.getPath();
            } else {
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                cursor.moveToFirst();
                result = cursor.getString(cursor.getColumnIndex(proj[0]));
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }
        return result;
    }

    /**
     * Decodes twice. The first pass, with inJustDecodeBounds, reads only the size; the second
     * decodes the pixels with a sample size taken from the larger of height/720 and width/1280.
     * For a 4000 by 3000 image, 3000/720 is about 4.17 and 4000/1280 is 3.125, so inSampleSize is
     * 4. Images at or below 1280 by 720 give 0, which BitmapFactory treats as 1.
     */
    public static Bitmap resetImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        Log.e("---->", "options.outHeight:" + options.outHeight);

        Log.e("---->", "options.outWidth:" + options.outWidth);

        float heightScale = options.outHeight / 720f;
        float widthScale = options.outWidth / 1280f;

        options.inSampleSize = (int) Math.max(widthScale, heightScale);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);

    }

    /**
     * Overwrites any file at path. The quality value 80 has no effect because PNG is lossless.
     * Failures are printed, not thrown, and the stream is closed in finally.
     */
    public static void saveImage(Bitmap data, String path) {
        BufferedOutputStream bos = null;

        try {
            bos = new BufferedOutputStream(
                    new FileOutputStream(path, false));
            data.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
