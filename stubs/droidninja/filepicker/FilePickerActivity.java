// Part of the replacement for the FilePicker library (droidninja.filepicker, not served): an activity
// with no view of its own that opens the system's document picker (ACTION_OPEN_DOCUMENT) and returns
// the picked documents to the screen that called FilePickerBuilder.pickFile, as the ArrayList<Uri>
// extra "SELECTED_DOCS". It needs an entry in the app's manifest.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_EXTENSIONS = "EXTENSIONS";
    private static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    private static final int REQUEST_OPEN_DOCUMENT = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        if (savedInstanceState != null) {
            // The system picker is already open; its answer comes to onActivityResult.
            return;
        }
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (String extension : getIntent().getStringArrayListExtra(EXTRA_EXTENSIONS)) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType != null && !mimeTypes.contains(mimeType)) {
                mimeTypes.add(mimeType);
            }
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (!mimeTypes.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        startActivityForResult(intent, REQUEST_OPEN_DOCUMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> selectedDocs = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && selectedDocs.size() < maxCount; i++) {
                selectedDocs.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            selectedDocs.add(data.getData());
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_SELECTED_DOCS, selectedDocs));
        finish();
    }
}
