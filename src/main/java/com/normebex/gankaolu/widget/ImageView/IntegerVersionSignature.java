package com.normebex.gankaolu.widget.ImageView;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A Glide signature made of a number: an image loaded under another number is fetched again
 * instead of coming from the cache (the callers pass the current time, so an avatar that changed
 * under the same address shows anew).
 */
public class IntegerVersionSignature implements Key {

    private final int currentVersion;

    public IntegerVersionSignature(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntegerVersionSignature && ((IntegerVersionSignature) o).currentVersion == currentVersion;
    }

    @Override
    public int hashCode() {
        return currentVersion;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(4).putInt(currentVersion).array());
    }
}
