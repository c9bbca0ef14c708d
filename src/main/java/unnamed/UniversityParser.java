package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one entry of the universities ranking JSON into a University. Missing fields take the ""
 * or -1 defaults; the grades come from the entry's "grados" array.
 */
public final class UniversityParser {

    private UniversityParser() {
    }

    /**
     * Null input returns null. The address joins street, number and postal code with single spaces,
     * e.g. "Calle Mayor 5 28001". The image is universidad_imagenes.jpgMedium, falling back to the
     * top-level jpgMedium when that is missing or empty.
     */
    public static University fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        String street = jsonObject.optString(University.CALLE, "");
        String number = jsonObject.optString(University.NUM_CALLE, "");
        String postalCode = jsonObject.optString(University.CP, "");
        String image = "";
        JSONObject images = jsonObject.optJSONObject(University.IMAGES);
        if (images != null) {
            image = images.optString(University.IMAGE_MEDIUM, "");
        }
        if (TextUtils.isEmpty(image)) {
            image = jsonObject.optString(University.IMAGE_MEDIUM, "");
        }
        return new University(jsonObject.optString(University.ID, ""), jsonObject.optString(University.NOMBRE_UNIVERSIDAD, ""),
                jsonObject.optString(University.TIPO, ""), jsonObject.optInt(University.ORDEN, -1),
                jsonObject.optInt(University.NUM_GRADOS, -1), street + " " + number + " " + postalCode,
                jsonObject.optString(University.LOCALIDAD, ""), jsonObject.optString(University.COMUNIDAD, ""),
                jsonObject.optString(University.TELEFONO, ""), jsonObject.optString(University.WEB, ""),
                jsonObject.optInt(University.ANNO, -1), jsonObject.optString(University.RECTOR, ""),
                jsonObject.optInt(University.NUM_TITULOS, -1), jsonObject.optString(University.NUM_PROFESORES, ""),
                jsonObject.optString(University.NUM_ALUMNOS, ""), jsonObject.optString(University.CAMPUS, ""),
                jsonObject.optString(University.DESCRIPCION, ""), image, parseGrades(jsonObject.optJSONArray(University.GRADOS)));
    }

    /**
     * Entries that are not objects or parse to null are left out. A null array or an empty result
     * gives null, as the universities screen treats a university without grades.
     */
    private static List<GradeRanking> parseGrades(JSONArray array) {
        List<GradeRanking> grades = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                GradeRanking grade = parseGrade(array.optJSONObject(i));
                if (grade != null) {
                    grades.add(grade);
                }
            }
        }
        return grades.isEmpty() ? null : grades;
    }

    /**
     * One grade of the entry. Years 2030 down to 2011 are scanned for "grado_YEAR_ranking": the newest
     * year found is the current one and the next newest the previous one; non-empty rankings are
     * kept, newest first. With no non-empty ranking both years are "".
     */
    private static GradeRanking parseGrade(JSONObject json) {
        if (json == null) {
            return null;
        }
        ArrayList<String> rankings = new ArrayList<>();
        String previousYear = "";
        String currentYear = "";
        for (int year = 2030; year > 2010; year--) {
            if (!json.isNull("grado_" + year + "_ranking")) {
                String ranking = json.optString("grado_" + year + "_ranking");
                if (currentYear.isEmpty()) {
                    currentYear = String.valueOf(year);
                } else if (previousYear.isEmpty()) {
                    previousYear = String.valueOf(year);
                }
                if (!ranking.equals("")) {
                    rankings.add(ranking);
                }
            }
        }
        if (rankings.isEmpty()) {
            previousYear = "";
            currentYear = "";
        }
        String postalCode = optString(json, "grado_CP");
        return new GradeRanking(optString(json, "id"), optString(json, "grado_nombre"), optString(json, "universidad"),
                previousYear, currentYear, rankings,
                optString(json, "grado_calle") + " " + optString(json, "grado_numerocalle") + " " + postalCode,
                postalCode, optString(json, "grado_localidad"), optString(json, "grado_comunidad"),
                optString(json, "grado_telefono"), optString(json, "grado_web"), optInt(json, "grado_numero_alumnos"),
                optInt(json, "grado_numeroprofesores"), optString(json, "grado_notadecorte"), optInt(json, "grado_plazas"),
                optInt(json, "grado_duracion"), optString(json, "grado_precio"), optString(json, "grado_descripcion"), "N");
    }

    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key);
    }

    private static int optInt(JSONObject json, String key) {
        return json.isNull(key) ? -1 : json.optInt(key);
    }
}
