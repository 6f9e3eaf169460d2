/*
 * Declares an app-level activity base that adds nothing to BaseActivity.
 */
package app.base;

import core.BaseActivity;

public class AppBaseActivity extends BaseActivity {

}
