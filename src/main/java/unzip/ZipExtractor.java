package unzip;

import common.ZipHelper;

/**
 * The helper a downloaded course archive is unpacked with: the zip callback hands one to the
 * unpacking task (androidx.room.g_2 case 1), which uses it as a {@link ZipHelper}.
 */
public class ZipExtractor extends ZipHelper {

    /** The argument is not used (the zip callback passes null). */
    public ZipExtractor(Object unused) {
    }
}
