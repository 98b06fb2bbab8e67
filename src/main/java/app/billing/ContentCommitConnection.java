/*
 * Wraps an InputConnection so that content committed by an input method goes first to
 * BillingTask.handleCommitContent. Only when that returns false is the commit passed to the
 * wrapped connection.
 */
package app.billing;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import inputcompat.ContentCommitRequest;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final BillingTask handler;

    public ContentCommitConnection(InputConnection inputConnection, BillingTask handler) {
        // false makes the wrapper immutable, so its target cannot be replaced later.
        super(inputConnection, false);
        this.handler = handler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentCommitRequest contentCommitRequest = null;
        // Below API 25, or when the info is null, the request stays null and is still passed to
        // the handler.
        if (!(inputContentInfo == null || Build.VERSION.SDK_INT < 25)) {
            contentCommitRequest = new ContentCommitRequest(10, new ContentInfoWrapper(inputContentInfo));
        }
        if (this.handler.handleCommitContent(contentCommitRequest, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
