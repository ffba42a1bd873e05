// Replaces droidninja.filepicker.FilePickerBuilder (FilePicker library, not served): a small working
// replacement. Instead of the library's own file browser it lets the user pick documents with the
// system's document picker, through FilePickerActivity, which hands them back the way the library does.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

public class FilePickerBuilder {
    /**
     * The library's built-in document types, offered unless enableDocSupport(false).
     */
    private static final String[] DOC_EXTENSIONS = {"pdf", "ppt", "pptx", "doc", "docx", "dot", "dotx", "xls", "xlsx", "txt"};

    private int maxCount = 9;
    private boolean docSupport = true;
    private final ArrayList<String> extensions = new ArrayList<>();

    private FilePickerBuilder() {
    }

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /**
     * At most this many files are handed back.
     */
    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean status) {
        this.docSupport = status;
        return this;
    }

    /**
     * Offers files with these extensions. title and drawable label the type's tab in the library's
     * own browser; the system picker used here shows neither.
     */
    public FilePickerBuilder addFileSupport(String title, String[] extensions, int drawable) {
        this.extensions.addAll(Arrays.asList(extensions));
        return this;
    }

    /**
     * Opens the picker; the caller's onActivityResult gets requestCode and, when files were
     * picked, their Uris as the ArrayList extra "SELECTED_DOCS".
     */
    public void pickFile(Activity context, int requestCode) {
        ArrayList<String> types = new ArrayList<>(extensions);
        if (docSupport) {
            types.addAll(Arrays.asList(DOC_EXTENSIONS));
        }
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(FilePickerActivity.EXTRA_EXTENSIONS, types);
        context.startActivityForResult(intent, requestCode);
    }
}
