package app.billing;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Stand-in for androidx core's API 25 InputContentInfoCompat implementation; written from this
 * app's callers. Every call goes to the platform InputContentInfo the IME committed.
 */
public final class ContentInfoWrapper implements ContentInfoHolder {
    public final InputContentInfo inputContentInfo;

    public ContentInfoWrapper(InputContentInfo inputContentInfo) {
        this.inputContentInfo = inputContentInfo;
    }

    @Override
    public void requestPermission() {
        inputContentInfo.requestPermission();
    }

    @Override
    public Object getInputContentInfo() {
        return inputContentInfo;
    }

    @Override
    public ClipDescription getDescription() {
        return inputContentInfo.getDescription();
    }

    @Override
    public Uri getContentUri() {
        return inputContentInfo.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return inputContentInfo.getLinkUri();
    }
}
