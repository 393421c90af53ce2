package bukhari.labelmaker.Utility;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the labels saved in the app's saved-labels folder (files/saved_labels, which the
 * FileProvider shares). Callers look positions up in this list, so its order is stable: newest
 * first, then by name.
 */
public class GetSavedFiles {

    private final Context context;

    public GetSavedFiles(Context context) {
        this.context = context;
    }

    public ArrayList<Uri> getAllSavedFiles() {
        ArrayList<Uri> savedFiles = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), "saved_labels").listFiles((dir, name) ->
                name.endsWith(Constants.PNG_EXE) || name.endsWith(Constants.WEBP_EXE));
        if (files == null) {
            return savedFiles;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed()
                .thenComparing(File::getName));
        for (File file : files) {
            savedFiles.add(Uri.fromFile(file));
        }
        return savedFiles;
    }
}
