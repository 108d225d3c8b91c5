// Stand-in for the TakePhoto library (not served pre-AndroidX): one picked or captured image.
package org.devio.takephoto.model;

public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /** File path of the image. */
    public String getOriginalPath() {
        return originalPath;
    }
}
