// Stands in for EasyPhotos: builds a request for the album (the Pictures folder) or the camera (no photo).
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class EasyPhotos {
    /** Result extras: the photos (ArrayList of Photo), their paths (ArrayList of String), original chosen (boolean). */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    private final Activity mActivity;
    private final boolean mCamera;
    private final ImageEngine mImageEngine;
    private int mCount = 1;

    private EasyPhotos(Activity activity, boolean camera, ImageEngine imageEngine) {
        mActivity = activity;
        mCamera = camera;
        mImageEngine = imageEngine;
    }

    public static EasyPhotos createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new EasyPhotos(activity, false, imageEngine);
    }

    public static EasyPhotos createCamera(Activity activity) {
        return new EasyPhotos(activity, true, null);
    }

    /** The camera takes no photo here, so it needs no file provider. */
    public EasyPhotos setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    /** The most photos the album hands back. */
    public EasyPhotos setCount(int selectorMaxCount) {
        mCount = selectorMaxCount;
        return this;
    }

    /** The album hands back the folder's photos, whatever was picked before. */
    public EasyPhotos setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        return this;
    }

    /** The album has no puzzle menu. */
    public EasyPhotos setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    public void start(int requestCode) {
        EasyPhotosActivity.start(mActivity, mCamera, mImageEngine, mCount, requestCode);
    }
}
