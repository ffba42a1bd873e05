package com.fensavo.app.freemen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
     * Saves what the view shows as a one-page PDF dir/fileName: each visible text, in screen order, on
     * its own line. The PDF is written directly (Chinese through the reader's standard STSong-Light
     * font), since PdfDocument has no renderer here. Returns the file, or null on any failure.
     */
    public static File savePdfByView(View view, String fileName, String dir) {
        List<String> lines = new ArrayList<>();
        collectTexts(view, lines);
        int height = Math.max(842, 80 + lines.size() * 16);
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 40 " + (height - 40) + " Td\n");
        for (String line : lines) {
            text.append('<');
            for (char c : line.replace('\n', ' ').toCharArray()) {
                text.append(String.format("%04X", (int) c));
            }
            text.append("> Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 " + height + "] /Resources << /Font << /F1 4 0 R >> >> /Contents 6 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 4 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int k = 0; k < objects.length; k++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int xrefAt = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xrefAt).append("\n%%EOF\n");
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void collectTexts(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), lines);
            }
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
