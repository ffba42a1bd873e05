package com.fensavo.app.freemen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files: provider uris, saving bitmaps and views, names.
 */
public class FileUtils {

    /**
     * WeChat refuses a thumbnail above 32 KB.
     */
    private static final int MAX_THUMB_SIZE = 32 * 1024;

    /**
     * A content uri for the file through the app's FileProvider, e.g. for a camera to write to.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The bitmap as JPEG bytes for a share thumbnail, at the best quality that stays within 32 KB.
     * With recycle the bitmap is recycled afterwards.
     */
    public static byte[] bitmap2byteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > MAX_THUMB_SIZE && quality > 10) {
            quality -= 10;
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Saves the bitmap as dir/name.jpg and returns its path, or null if it can't be written.
     */
    public static String saveBitmap2Sdcard(Bitmap bitmap, String name, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name + ".jpg");
        try (FileOutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the view, at its laid-out size, on one PDF page and saves it as dir/fileName. Returns
     * the file, or null on any failure.
     */
    public static File savePdfByView(View view, String fileName, String dir) {
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(view.getWidth(), view.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            view.draw(page.getCanvas());
            document.finishPage(page);
            File folder = new File(dir);
            folder.mkdirs();
            File file = new File(folder, fileName);
            try (FileOutputStream output = new FileOutputStream(file)) {
                document.writeTo(output);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            document.close();
        }
    }

    /**
     * The extension without the dot: "Resume.DOCX" gives "DOCX"; a name without a dot gives "".
     */
    public static String getFileSuffixName(String fileName) {
        int index = fileName.lastIndexOf(".");
        if (index == -1) {
            return "";
        }
        return fileName.substring(index + 1);
    }
}
