package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for androidx core's ContentInfoCompat builder below API 31; written from this app's
 * callers. It keeps the values itself and build() returns it as the payload.
 */
public final class ContentInfoBuilderLegacy implements ContentInfoCompatBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public ContentInfoBuilderLegacy(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
