package unnamed;

import java.util.ArrayList;

/**
 * A commercial preference of the user's account ("preferenciasComerciales" of the registration
 * service): its code ("codigo"), its text ("descripcion"), whether it is shown ("visible") and
 * accepted ("seleccionado"), and the narrower preferences it groups, if any.
 */
public final class CommercialPreference {
    public String code;
    public String description;
    public boolean visible;
    public boolean selected;
    public ArrayList<CommercialPreference> subPreferences;
}
