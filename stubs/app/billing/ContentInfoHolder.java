package app.billing;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for androidx core's InputContentInfoCompat implementation interface; written from
 * BillingTask.handleCommitContent, which reads the committed content through it.
 */
public interface ContentInfoHolder {
    /**
     * Has no releasePermission, which androidx's InputContentInfoCompatImpl also declares.
     */
    void requestPermission();

    Object getInputContentInfo();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
