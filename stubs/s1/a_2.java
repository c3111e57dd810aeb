// Stand-in for AndroidX (font file helper), not served here: only the members this project calls.
package s1;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class a_2 {
    public static MappedByteBuffer D(Context context, Uri uri) {
        return null;
    }

    public static Object J(MappedByteBuffer buffer) {
        return buffer;
    }
}
