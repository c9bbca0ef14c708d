package unnamed;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;

import java.util.ArrayList;

/**
 * The newsletters' local details (label, description, periodicity, example, images), kept in
 * res/raw/newsletter_details.json as groups of code -> detail objects.
 */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /**
     * The details of every newsletter in the local file, in file order; an empty list when it
     * cannot be read.
     */
    public static ArrayList loadNewsletterDetails() {
        return SdkUtils.parseNewsletterDetails(UECoreApplication.getInstance().getResources().openRawResource(R.raw.newsletter_details));
    }
}
