package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gi.elmundo.main.R;

/**
 * Shown by the detail screens (tag "tag_detail_dialog") when a news item cannot be saved because
 * the favourites table is full (AppDataManager.toggleFavorite answered -1, 400 entries). It only
 * informs: the accept button closes it.
 */
public class TagDetailDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.fav_limit_title)
                .setPositiveButton(R.string.accept, (dialog, which) -> dismiss())
                .create();
    }
}
