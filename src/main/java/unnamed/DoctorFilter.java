/*
 * Lists the doctor directory filters, each holding the string resource id used as its label.
 */
package unnamed;

import com.gi.elmundo.main.R;

public enum DoctorFilter {
    ESPECIALIDAD(R.string.doctors_specialty_filter),
    PROVINCIA(R.string.doctors_province),
    HOSPITAL(R.string.doctors_hospital),
    TIPO(R.string.doctors_type),
    GENERO(R.string.doctors_gender);

    public final int labelResId;

    private DoctorFilter(int labelResId) {
        this.labelResId = labelResId;
    }
}
