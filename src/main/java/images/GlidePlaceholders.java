package images;

import ab.java.programming.R;

/**
 * The drawables Glide shows while an offer image loads.
 */
public final class GlidePlaceholders {

    /** The special-discount placeholder, shown until the offer's own image arrives. */
    public static final int DEFAULT = R.drawable.ic_splecial_discount_placeholder;

    private GlidePlaceholders() {
    }
}
