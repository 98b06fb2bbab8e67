/*
 * Tests ContentCommitConnection, which wraps an input connection and carries a BillingTask of kind
 * 0 that holds a view. When a keyboard commits content, the connection turns it into a ContentInfo
 * and gives it to the view's receive-content listener. The listener here records each payload, and
 * the wrapped connection records whatever reaches it and always reports false. The cases cover
 * content the view takes, content it hands back, and a read permission that cannot be taken.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import com.android.internal.inputmethod.IInputContentUriToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContentCommitConnectionTest {
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final List<ContentInfo> received = new ArrayList<>();
    private final List<InputContentInfo> passedOn = new ArrayList<>();
    private final InputContentInfo info = new InputContentInfo(Uri.parse("content://pictures/1"),
            new ClipDescription("cat", new String[] {"image/gif"}), Uri.parse("https://example.com/cat"));

    private InputConnection connection(boolean viewTakesAll) {
        // The listener accepts image MIME types only. Returning null means the view consumed the
        // whole payload; returning the payload unchanged means the view took nothing.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (target, payload) -> {
            received.add(payload);
            return viewTakesAll ? null : payload;
        });
        BaseInputConnection wrapped = new BaseInputConnection(view, false) {
            @Override
            public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
                passedOn.add(inputContentInfo);
                return false;
            }
        };
        return new ContentCommitConnection(wrapped, new BillingTask(0, view));
    }

    @Test
    public void commitReachesTheViewsListener() {
        Bundle imeExtras = new Bundle();
        imeExtras.putString("sticker", "cat");

        // Passing the grant-read flag makes the connection take the URI permission before the view
        // sees the content. True means the view's listener consumed everything.
        assertTrue(connection(true).commitContent(info, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, imeExtras));

        ContentInfo payload = received.get(0);
        assertEquals(Uri.parse("content://pictures/1"), payload.getClip().getItemAt(0).getUri());
        assertEquals("cat", payload.getClip().getDescription().getLabel());
        assertEquals(Uri.parse("https://example.com/cat"), payload.getLinkUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals("cat", payload.getExtras().getString("sticker"));
        // The original InputContentInfo travels inside the payload's extras under the androidx
        // key. The assertion on the next line checks that the keyboard's own bundle does not gain
        // that key.
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertFalse(imeExtras.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertTrue(passedOn.isEmpty());
    }

    @Test
    public void contentTheViewLeavesGoesToTheWrappedConnection() {
        // With no flags and null options the payload has no extras. The handed-back payload
        // reaches the wrapped connection, and its false becomes the result.
        assertFalse(connection(false).commitContent(info, 0, null));

        assertNull(received.get(0).getExtras());
        assertSame(info, passedOn.get(0));
    }

    @Test
    public void failedReadPermissionRejectsTheCommit() {
        // Replacing the URI token makes take() throw SecurityException. The commit must then
        // return false without calling the view's listener, and the info goes on to the wrapped
        // connection instead.
        ReflectionHelpers.setField(info, "mUriToken", new IInputContentUriToken.Default() {
            @Override
            public void take() {
                throw new SecurityException("no grant");
            }
        });

        assertFalse(connection(true).commitContent(info, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null));

        assertTrue(received.isEmpty());
        assertSame(info, passedOn.get(0));
    }
}
