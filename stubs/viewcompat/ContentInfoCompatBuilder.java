package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for androidx core's ContentInfoCompat.Builder; written from BillingTask's calls. build()
 * gives the payload ViewContentCompat.performReceiveContent takes.
 */
public interface ContentInfoCompatBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
