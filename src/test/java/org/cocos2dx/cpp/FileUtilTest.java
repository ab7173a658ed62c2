/*
 * Exercises FileUtil's image and path helpers: saving a bitmap and reading it back, deleting the
 * file, scaling a large image down on reading, and turning file and content URIs into file paths.
 * Files go in a JUnit TemporaryFolder, which is removed after each test. Photos is a small content
 * provider that answers any query with one row holding a path built from the URI, so the
 * content-URI case has something to resolve.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class Photos extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"/sdcard/DCIM" + uri.getPath() + ".png"});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void imageIsSavedReadBackAndDeleted() throws Exception {
        String path = new File(folder.getRoot(), "shot.png").getPath();
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        FileUtil.saveImage(image, path);
        Bitmap read = FileUtil.resetImage(path);
        assertEquals(40, read.getWidth());
        assertEquals(Color.RED, read.getPixel(5, 5));
        // The first delete removes the file and should report true; deleteFile1 on the now missing
        // file should report false.
        assertTrue(FileUtil.deleteFile(path));
        assertFalse(FileUtil.deleteFile1(path));
    }

    @Test
    public void largePhotoIsScaledDownToTheScreen() {
        String path = new File(folder.getRoot(), "photo.png").getPath();
        // A 2600 by 1500 image is expected back at half its width, 1300, so reading it scales it
        // down.
        FileUtil.saveImage(Bitmap.createBitmap(2600, 1500, Bitmap.Config.ARGB_8888), path);
        assertEquals(1300, FileUtil.resetImage(path).getWidth());
    }

    @Test
    public void photoPathIsFoundForFileAndContentUris() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Photos.class, "photos");
        // A file URI needs no lookup: its own path is the answer.
        assertEquals("/sdcard/shot.png", FileUtil.getPhotoPathByLocalUri(context, Uri.parse("file:///sdcard/shot.png")));
        assertEquals("/sdcard/DCIM/7.png", FileUtil.getPhotoPathByLocalUri(context, Uri.parse("content://photos/7")));
        assertNull(FileUtil.getPhotoPathByLocalUri(context, Uri.parse("content://nobody/7")));
    }
}
