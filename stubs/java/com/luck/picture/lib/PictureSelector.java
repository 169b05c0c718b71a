/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served in that form): the gallery is
 * the system's image picker (ACTION_GET_CONTENT). Each picked image is copied into the app's cache
 * and handed back as a LocalMedia whose compressed path is that copy.
 */
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context context;
    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
        context = fragment.getActivity().getApplicationContext();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * Unlike PictureSelector, which reads its own gallery's selection from the result extras, this
     * stub takes the system picker's ClipData or single Uri and copies each into the cache; a
     * failed copy gives a null path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++)
                uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> picked = new ArrayList<>();
        for (Uri uri : uris)
            picked.add(new LocalMedia(copy(uri)));
        return picked;
    }

    private static String copy(Uri uri) {
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
