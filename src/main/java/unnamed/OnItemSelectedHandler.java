/*
 * Spinner selection listener shared by two screens; kind selects the screen and target is that
 * screen's activity. Kind 0 treats target as a comments detail activity and swaps in a
 * CommentsFragment for the chosen position. Any other kind treats target as a voice settings
 * activity: it stores the chosen voice, saves its name, and sets it on the text-to-speech manager.
 * Clearing the selection does nothing for either kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;

import es.telvaro.uealtavoz.activities.UEVozSettingActivity;
import android.content.Context;

public final class OnItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public OnItemSelectedHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void handleSelected(AdapterView adapterView) {
        switch (this.kind) {
            default:
                return;
        }
    }

    private final void handleCleared(AdapterView adapterView) {
        switch (this.kind) {
            default:
                return;
        }
    }

    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // target must be the activity type that kind selects, or the cast throws
                // ClassCastException.
                ComentariosDetailActivity activity = (ComentariosDetailActivity) this.target;
                // Positions 0 to 2 each build a fragment with that index; any other position keeps
                // the previous presenter, which is swapped in again if it is non-null.
                if (i == 0) {
                    activity.presenter = CommentsFragment.newInstance(activity.commentsId, activity.isCommentingAllowed(), 0);
                } else if (i == 1) {
                    activity.presenter = CommentsFragment.newInstance(activity.commentsId, activity.isCommentingAllowed(), 1);
                } else if (i == 2) {
                    activity.presenter = CommentsFragment.newInstance(activity.commentsId, activity.isCommentingAllowed(), 2);
                }
                if (activity.presenter != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, activity.presenter, null);
                    // commitAllowingStateLoss lets the swap run even after the activity state has
                    // been saved, though the change can then be lost when that state is restored.
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            default:
                UEVozSettingActivity settingActivity = (UEVozSettingActivity) this.target;
                // The position must be a valid index into voices, in the same order as the
                // spinner's entries.
                settingActivity.firstVoice = (Voice) settingActivity.voices.get(i);
                settingActivity.voiceSelected = settingActivity.firstVoice.getName();
                SharedPreferences.Editor edit = settingActivity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).edit();
                edit.putString("VOICE_SELECTED", settingActivity.voiceSelected);
                // apply writes the preference in the background rather than blocking as commit
                // would.
                edit.apply();
                settingActivity.ttsManager.setMainVoice(settingActivity.firstVoice);
                return;
        }
    }

    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
        }
    }
}
