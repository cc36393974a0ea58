/* Stand-in for GalleryPick (com.yancy.gallerypick:gallerypick), which no registry serves: callbacks of one pick. */
package com.yancy.gallerypick.inter;

import java.util.List;

/**
 * Callbacks of GalleryPick.open/openCamera, on the main thread: onStart when the picker or camera
 * was started; then onSuccess(paths) or onCancel or onError; then always onFinish.
 */
public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
