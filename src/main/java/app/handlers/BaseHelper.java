package app.handlers;

import dialog.BaseDialog;

/**
 * Empty subclass; all behaviour comes from BaseDialog.
 */
public class BaseHelper extends BaseDialog {

}
