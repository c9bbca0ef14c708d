package unnamed;

/**
 * A screen of the registration activity that keeps the section title it shows in the toolbar.
 * RegistroActivity.updateMenuVisibility shows the close item only while that title is the club's
 * (R.string.el_club).
 */
public class SectionFragment extends androidx.fragment.app.Fragment {
    public String title;
}
