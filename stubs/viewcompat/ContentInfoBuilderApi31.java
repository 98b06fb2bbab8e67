package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Stand-in for androidx core's API 31 ContentInfoCompat builder; written from this app's callers.
 * It fills the platform's ContentInfo.Builder and builds an android.view.ContentInfo.
 */
public final class ContentInfoBuilderApi31 implements ContentInfoCompatBuilder {
    public final ContentInfo.Builder builder;

    public ContentInfoBuilderApi31(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
