/*
 * Gives presenters the Android Activity behind a view.
 */
package es.telvaro.uealtavoz.interfaces;

import android.app.Activity;

public interface IVozActivity {
    Activity getActivity();
}
