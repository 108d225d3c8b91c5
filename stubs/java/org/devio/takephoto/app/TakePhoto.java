// Stand-in for the TakePhoto library (not served pre-AndroidX): starts a gallery pick or a camera capture;
// the result comes back through TakePhotoActivity's takeSuccess / takeFail / takeCancel.
package org.devio.takephoto.app;

import android.net.Uri;

public interface TakePhoto {
    /** Picks up to limit images from the gallery. */
    void onPickMultiple(int limit);

    /** Takes a photo with the camera into outPutUri (a file: Uri). */
    void onPickFromCapture(Uri outPutUri);
}
