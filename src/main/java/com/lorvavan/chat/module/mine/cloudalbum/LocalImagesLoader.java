/*
 * Works as an RxJava mapping step that ignores its input, queries the MediaStore and collects one
 * path string per row into a new list.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lorvavan.chat.App;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the file paths of all images in external storage, newest first.
 */
final class LocalImagesLoader implements Function {
    final CloudAlbumViewModel viewModel;

    LocalImagesLoader(CloudAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List paths = new ArrayList();
        // Only the _data column is read below; in the MediaStore it holds each image's file path.
        String[] projection = new String[]{"_data", "_id"};
        ContentResolver resolver = App.getContext().getContentResolver();
        // Sorting by datetaken DESC gives the newest-first order.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        // Returns an empty list when the query yields no cursor.
        if (cursor == null) {
            return paths;
        } else {
            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                paths.add(path);
            }

            // The cursor is closed only after every row has been copied into the list.
            cursor.close();
            return paths;
        }
    }
}
