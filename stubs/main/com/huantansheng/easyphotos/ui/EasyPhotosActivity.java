// Stands in for EasyPhotos' album screen: offers the Pictures folder's images; in camera mode returns no photo.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class EasyPhotosActivity extends Activity {
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_COUNT = "count";
    /** The engine cannot travel in an Intent; the album being opened reads it from here. */
    private static ImageEngine sImageEngine;

    public static void start(Activity activity, boolean camera, ImageEngine imageEngine, int count, int requestCode) {
        sImageEngine = imageEngine;
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EXTRA_CAMERA, camera).putExtra(EXTRA_COUNT, count), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final ArrayList<Photo> photos = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // The user picks nothing here: the first count .jpg or .png files, sorted by path,
                // are returned as chosen, unlike the library's album, where the user ticks photos.
                // Files in subfolders and of other formats are skipped.
                if (photos.size() < count && file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png"))) {
                    photos.add(new Photo(file.getAbsolutePath()));
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setEnabled(!photos.isEmpty());
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = new ArrayList<>();
                for (Photo photo : photos) {
                    paths.add(photo.path);
                }
                // The original-quality flag is always false here, whatever the library's album
                // would report.
                setResult(RESULT_OK, new Intent()
                        .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                        .putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths)
                        .putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
                finish();
            }
        });
        root.addView(done);

        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        for (Photo photo : photos) {
            ImageView thumbnail = new ImageView(this);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            grid.addView(thumbnail, size, size);
            if (sImageEngine != null) {
                sImageEngine.loadPhoto(this, photo.path, thumbnail);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        root.addView(scroll);
        setContentView(root);
    }
}
