package com.beltara.hoood.push.dialogs;

/**
 * Receives the user's answer in {@link CustomPermissionDialog}: the page's "pns.ok" event is the
 * positive answer; any other event, or cancelling the dialog, the negative one.
 */
public interface BeltaraDialogClickListener {
    void onPositiveButtonClick();

    void onNegativeButtonClick();
}
