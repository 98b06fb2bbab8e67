package app.base;

import android.app.Activity;

/**
 * The one activity base of the app's screens.
 */
public class BillingServiceClient extends Activity {
}
