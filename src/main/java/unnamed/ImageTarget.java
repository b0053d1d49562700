package unnamed;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target that hands the loaded resource to onResourceReady and is told in onLoadCleared
 * when it must let go of it; used raw, so the loaded resource arrives as an Object.
 */
public abstract class ImageTarget extends CustomTarget {
}
