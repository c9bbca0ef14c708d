package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signwall job: the served master turns the edition's signwall on, and the home's news marked for the signwall
 * (tipoAcceso "signwall") shows the signwall mark next to its author. The app starts as in AppStartTest, with the
 * master and the home of src/test/resources/signwall/ over the start's files.
 */
@RunWith(RobolectricTestRunner.class)
public class SignwallJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "signwall");

    @Test
    public void theHomeMarksSignwallNews() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        View home = activity.getWindow().getDecorView();
        idleUntil(() -> texts(home).contains("ANA AUTORA"));

        ImageView mark = home.findViewById(R.id.portadilla_item_author_icon_prem);
        assertEquals(texts(home).toString(), View.VISIBLE, mark.getVisibility());
        assertEquals(R.drawable.ic_signature_signwall, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }
}
