/*
 * Builds a School detail record from one school's JSON object, reading scalar fields directly and
 * turning groups of per-feature flag keys into lists of display labels. The constructor fills a
 * label list and four label maps before any parsing, and the private getters called from
 * parseColegio read them. Each getter reads its own set of keys from the same object, so call
 * order between them does not matter. Missing and JSON-null keys fall back to empty strings, empty
 * lists or -1, except the phone list, which comes back null when empty. Flag groups differ in what
 * counts as set: some need the exact string "1", others accept any non-empty value.
 */
package com.gi.elmundo.main.parser.clasificacion;

import com.gi.elmundo.main.datatypes.colegios.School;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONFichaColegioParser extends FichaColegioParser {

    /**
     * getSexo reads this by index: 0 "Mixto", 1 "Femenino", 2 "Masculino", 3 "Diferenciado", so
     * reordering the adds in initSexos changes every result.
     */
    private ArrayList<String> sexos;
    /**
     * Each map turns a JSON flag key into the label added to a result list; every key the getters
     * look up is put in its map, so no lookup yields null.
     */
    HashMap<String, String> parserIdiomas;
    HashMap<String, String> parserCentroExaminador;
    HashMap<String, String> parserBachilleratos;
    HashMap<String, String> parserOtrosServicios;

    /**
     * Runs once per instance, before parseColegio can be called; the tables are then only read, so
     * one parser can serve many objects.
     */
    public JSONFichaColegioParser() {
        sexos =  initSexos();
        parserIdiomas = initParserIdiomas();
        parserCentroExaminador = initParserCentroExaminador();
        parserBachilleratos = initParserBachilleratos();
        parserOtrosServicios = initParserOtrosServicios();
    }
    @Override
    public School parseColegio(JSONObject colegioObject) {


        if(colegioObject != null){
            String id = colegioObject.isNull("id") ? "" : colegioObject.optString("id");
            String nombre = colegioObject.isNull("titulo") ? "" : colegioObject.optString("titulo");
            JSONArray multimedia = colegioObject.isNull("multimedia") ? null : colegioObject.optJSONArray("multimedia");

            // Filled in array order, one entry per multimedia element, in step with origenes.
            List<String> thumbnails = new ArrayList<>();
            List<String> origenes = new ArrayList<>();
            String extension = "";
            String origen = "";

            // Every url is kept; height and author come from the last entry
            if(multimedia != null){
                for(int i = 0 ; i < multimedia.length() ; i++){
                    JSONObject imageMedia = multimedia.optJSONObject(i);

                    // optString returns "" for a missing key, so an entry without "url" still adds
                    // an empty string to thumbnails.
                    String url = imageMedia.optString("url");
                    origen = imageMedia.optString("autor");

                    thumbnails.add(url);
                    origenes.add(origen);
                    extension = imageMedia.optString("height");
                }
            }

            String descripcion = colegioObject.isNull("texto") ? "" : colegioObject.optString("texto");
            int puntuacionRanking = colegioObject.isNull("annoRanking") ? -1 : colegioObject.optInt("annoRanking");
            String urlRanking  = colegioObject.isNull("urlAnnoAnterior") ? "" : colegioObject.optString("urlAnnoAnterior");
            int ranking = colegioObject.isNull("ordenRanking") ? -1 : colegioObject.optInt("ordenRanking");
            String direccion = colegioObject.isNull("direccion") ? "" : colegioObject.optString("direccion");
            String codpostal = colegioObject.isNull("codPostal") ? "" : colegioObject.optString("codPostal");
            String ciudad = colegioObject.isNull("localidad") ? "" : colegioObject.optString("localidad");
            String provincia = colegioObject.isNull("provincia") ? "" : colegioObject.optString("provincia");
            String comunidad = colegioObject.isNull("comunidad") ? "" : colegioObject.optString("comunidad");
            String coordenadas = colegioObject.isNull("coordenadas") ? "" : colegioObject.optString("coordenadas");
            // May be null rather than an empty list; School receives it as is.
            List<String> telefonos = getTelefonos(colegioObject);
            String web = colegioObject.isNull("web") ? "" : colegioObject.optString("web");
            String urlRankingWeb = colegioObject.isNull("catalogacionRanking") ? "" : colegioObject.optString("catalogacionRanking");
            String lemaColegio = colegioObject.isNull("description") ? "" : colegioObject.optString("description");
            int puntuacion = colegioObject.isNull("puntuacion") ? -1 : colegioObject.optInt("puntuacion");
            // Each group score defaults to -1 on its own, so a record can have grupoA set and
            // grupoC at -1.
            int puntuacionA = colegioObject.isNull("grupoA") ? -1 : colegioObject.optInt("grupoA");
            int puntuacionB =colegioObject.isNull("grupoB") ? -1 : colegioObject.optInt("grupoB");
            int puntuacionC =  colegioObject.isNull("grupoC") ? -1 : colegioObject.optInt("grupoC");

            // Key and variable names cross here: the "tipologia" key fills titularidad, and the
            // "tipoColegio" key fills tipologia.
            String titularidad =  colegioObject.isNull("tipologia") ? "" : colegioObject.optString("tipologia");
            String tipologia =  colegioObject.isNull("tipoColegio") ? "" : colegioObject.optString("tipoColegio");
            String sexo = getSexo(colegioObject);
            int alumnos = colegioObject.isNull("numAlumnos") ? -1 : colegioObject.optInt("numAlumnos");
            int profesores = colegioObject.isNull("numProfesores") ? -1 : colegioObject.optInt("numProfesores");
            String precios =   colegioObject.isNull("precio") ? "" : colegioObject.optString("precio");
            List<String> sellosCalidad = getSellosCalidad(colegioObject);
            String otrosSellos = colegioObject.isNull("otrosSellosCalidad") ? "" : colegioObject.optString("otrosSellosCalidad");
            List<String> bachilleratos = getBachilleratos(colegioObject);
            String lenguas =   getLengua(colegioObject);
            List<String> otrosServicios = getOtrosServicios(colegioObject);
            List<String> idiomas = getIdiomas(colegioObject);
            List<String> examenes = getCentroExaminador(colegioObject);

            // Arguments are positional and many neighbours share a type, so a swapped pair would
            // still compile; the order must match School's constructor exactly.
            return new School(
                    id, nombre, ranking, descripcion, thumbnails,extension, puntuacionRanking,
                    urlRanking, origen, direccion, codpostal, ciudad, provincia, comunidad,
                    coordenadas, telefonos, web, lemaColegio, puntuacion, puntuacionA, puntuacionB,
                    puntuacionC, titularidad, tipologia, sexo, alumnos, profesores, precios, sellosCalidad,
                    otrosSellos, bachilleratos, lenguas, otrosServicios, idiomas, examenes, null, urlRankingWeb
            );
        }

        return null;
    }



    private ArrayList<String> initSexos(){

        ArrayList<String> sexos = new ArrayList<>();
        sexos.add("Mixto");
        sexos.add("Femenino");
        sexos.add("Masculino");
        sexos.add("Diferenciado");

        return sexos;
    }
    /**
     * Keys match the JSON keys getIdiomas reads; the result list follows getIdiomas' check order,
     * not this map.
     */
    private HashMap<String, String> initParserIdiomas() {
        HashMap<String, String> parser = new HashMap<>();
        parser.put("ingles", "Inglés");
        parser.put("aleman", "Alemán");
        parser.put("frances", "Francés");
        parser.put("chino", "Chino");
        parser.put("italiano", "Italiano");
        parser.put("portugues", "Portugues");
        parser.put("ruso", "Ruso");
        parser.put("japones", "Japonés");
        return parser;
    }
    /**
     * Keys match the JSON keys getCentroExaminador reads.
     */
    private HashMap<String, String> initParserCentroExaminador() {
        HashMap<String, String> parser = new HashMap<>();
        parser.put("cambridge", "Cambridge");
        parser.put("toefl", "Toefl");
        parser.put("trinity", "Trinity");
        parser.put("delf", "Delf");
        parser.put("goethe", "Goethe");
        parser.put("confucio", "Confucio");
        return parser;
    }
    /**
     * Keys match the JSON keys getOtrosServicios reads; its output order comes from its checks,
     * not from this HashMap.
     */
    private HashMap<String, String> initParserOtrosServicios() {
        HashMap<String, String> parser = new HashMap<>();
        parser.put("educacionInfantil", "Primer Ciclo de Educación Infantil");
        parser.put("aulaMatinal", "Aula Matinal");
        parser.put("comedor", "Comedor con Cocina Propia");
        parser.put("catering", "Catering");
        parser.put("ruta", "Ruta");
        parser.put("piscina", "Piscina");
        parser.put("conservatorio", "Conservatorio/Escuela de Música");
        parser.put("clubDeportivo", "Club deportivo");
        parser.put("anosIntermediosIB", "Años intermedios");
        parser.put("escuelaPrimariaIB", "Escuela primaria");
        parser.put("bInternacional", "Internacional");
        parser.put("bDual", "Bachillerato Dual");
        parser.put("fp", "FP");
        parser.put("internado", "Internado");
        parser.put("curriculoBritanico", "Currículo británico");
        parser.put("pizarrasDigitales", "Pizarras digitales");
        parser.put("usoTablets", "Uso habitual en las aulas de tablets/portátiles");
        parser.put("bachilleratoDualAmericano", "Bachillerato Dual Americano");
        parser.put("bachibac", "Bachibac");
        return parser;
    }
    /**
     * Only these three keys are looked up, by getBachilleratos.
     */
    private HashMap<String, String> initParserBachilleratos() {
        HashMap<String, String> parser = new HashMap<>();
        parser.put("bArtes", "Artes");
        parser.put("bCiencias", "Ciencias y Tecnología");
        parser.put("bHumanidades", "Humanidades y Ciencias Sociales");
        return parser;
    }

    /**
     * The first flag equal to 1 wins, in the order mixto, femenino, masculino, diferenciado;
     * femenino 1 and diferenciado 1 gives "Femenino". A string "1" counts too, since optInt parses
     * numeric strings. No flag at 1 gives "".
     */
    private String getSexo(JSONObject colegioObject)
    {
        int mixto = colegioObject.isNull("mixto") ? -1 : colegioObject.optInt("mixto");
        int femenino = colegioObject.isNull("femenino") ? -1 : colegioObject.optInt("femenino");
        int masculino = colegioObject.isNull("masculino") ? -1 : colegioObject.optInt("masculino");
        int diferenciado = colegioObject.isNull("diferenciado") ? -1 : colegioObject.optInt("diferenciado");

        if (mixto == 1)
            return sexos.get(0);
        else if (femenino == 1)
            return sexos.get(1);
        else if (masculino == 1)
            return sexos.get(2);
        else if (diferenciado == 1)
            return sexos.get(3);
        else return "";

    }

    /**
     * A service is listed whenever its key holds any non-empty text, so a value of "0" also adds
     * it, unlike getSellosCalidad and getBachilleratos, which need exactly "1". Labels appear in
     * the order of the checks below; an object with only "piscina" and "ruta" set gives ["Ruta",
     * "Piscina"].
     */
    private List<String> getOtrosServicios(JSONObject colegioObject) {
        List<String> otrosServicios = new ArrayList<String>();

        String educacionInfantil = colegioObject.isNull("educacionInfantil") ? "" : colegioObject.optString("educacionInfantil");
        if (!educacionInfantil.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("educacionInfantil"));
        String aulaMatinal = colegioObject.isNull("aulaMatinal") ? "" : colegioObject.optString("aulaMatinal");
        if (!aulaMatinal.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("aulaMatinal"));
        String comedor = colegioObject.isNull("comedor") ? "" : colegioObject.optString("comedor");
        if (!comedor.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("comedor"));
        String catering = colegioObject.isNull("catering") ? "" : colegioObject.optString("catering");
        if (!catering.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("catering"));
        String ruta = colegioObject.isNull("ruta") ? "" : colegioObject.optString("ruta");
        if (!ruta.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("ruta"));
        String piscina = colegioObject.isNull("piscina") ? "" : colegioObject.optString("piscina");
        if (!piscina.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("piscina"));
        String conservatorio = colegioObject.isNull("conservatorio") ? "" : colegioObject.optString("conservatorio");
        if (!conservatorio.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("conservatorio"));
        String clubDeportivo = colegioObject.isNull("clubDeportivo") ? "" : colegioObject.optString("clubDeportivo");
        if (!clubDeportivo.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("clubDeportivo"));
        // escuelaPrimariaIB is checked before anosIntermediosIB, so that is their order in the
        // result, the reverse of the map's insertion order.
        String escuelaPrimariaIB = colegioObject.isNull("escuelaPrimariaIB") ? "" : colegioObject.optString("escuelaPrimariaIB");
        if (!escuelaPrimariaIB.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("escuelaPrimariaIB"));
        String anosIntermediosIB = colegioObject.isNull("anosIntermediosIB") ? "" : colegioObject.optString("anosIntermediosIB");
        if (!anosIntermediosIB.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("anosIntermediosIB"));
        String bInternacional = colegioObject.isNull("bInternacional") ? "" : colegioObject.optString("bInternacional");
        if (!bInternacional.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("bInternacional"));
        String bDual = colegioObject.isNull("bDual") ? "" : colegioObject.optString("bDual");
        if (!bDual.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("bDual"));
        String fp = colegioObject.isNull("fp") ? "" : colegioObject.optString("fp");
        if (!fp.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("fp"));
        String internado = colegioObject.isNull("internado") ? "" : colegioObject.optString("internado");
        if (!internado.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("internado"));
        String curriculoBritanico = colegioObject.isNull("curriculoBritanico") ? "" : colegioObject.optString("curriculoBritanico");
        if (!curriculoBritanico.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("curriculoBritanico"));
        String pizarrasDigitales = colegioObject.isNull("pizarrasDigitales") ? "" : colegioObject.optString("pizarrasDigitales");
        if (!pizarrasDigitales.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("pizarrasDigitales"));
        String usoTablets = colegioObject.isNull("usoTablets") ? "" : colegioObject.optString("usoTablets");
        if (!usoTablets.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("usoTablets"));
        String bachilleratoDualAmericano = colegioObject.isNull("bachilleratoDualAmericano") ? "" : colegioObject.optString("bachilleratoDualAmericano");
        if (!bachilleratoDualAmericano.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("bachilleratoDualAmericano"));
        String bachibac = colegioObject.isNull("bachibac") ? "" : colegioObject.optString("bachibac");
        if (!bachibac.isEmpty())
            otrosServicios.add(parserOtrosServicios.get("bachibac"));

        return otrosServicios;
    }

    /**
     * Only the exact string "1" sets a flag; a missing or JSON-null key counts as false. Both
     * flags give "Bilingue/Plurilingue", one gives its own word, neither gives "".
     */
    private String getLengua(JSONObject colegioObject) {
        String resultado = "";
        Boolean bilingue = colegioObject.isNull("bilingue") ? false : colegioObject.optString("bilingue").equals("1");
        Boolean plurilingue = colegioObject.isNull("plurilingue") ? false : colegioObject.optString("plurilingue").equals("1");
        if (bilingue) resultado = "Bilingue";
        // The else belongs to the inner if: the "/Plurilingue" suffix is appended only when
        // bilingue already filled resultado.
        if (plurilingue)
            if (resultado.isEmpty())
                resultado = "Plurilingue";
            else
                resultado += "/Plurilingue";
        return resultado;
    }

    /**
     * Each seal needs exactly "1"; optString turns a JSON number 1 into "1" as well, but "true" or
     * "2" do not count. Labels come out in the fixed order EFQM, Normas ISO, Madrid Excelente.
     */
    private List<String> getSellosCalidad(JSONObject colegioObject) {
        String resultadoEfqm = colegioObject.isNull("efqm") ? "" : colegioObject.optString("efqm");
        String resultadoNormas = colegioObject.isNull("normasISO") ? "" : colegioObject.optString("normasISO");
        String resultadoMadrid = colegioObject.isNull("madridExcelente") ? "" : colegioObject.optString("madridExcelente");

        List<String> sellosCalidad = new ArrayList<String>();

        if (resultadoEfqm.equals("1")) sellosCalidad.add("EFQM");
        if (resultadoNormas.equals("1")) sellosCalidad.add("Normas ISO");
        if (resultadoMadrid.equals("1")) sellosCalidad.add("Madrid Excelente");

        return sellosCalidad;
    }

    /**
     * Same exact-"1" rule as the quality seals, with labels taken from parserBachilleratos in the
     * order Artes, Ciencias, Humanidades.
     */
    private List<String> getBachilleratos(JSONObject colegioObject) {
        String artes = colegioObject.isNull("bArtes") ? "" : colegioObject.optString("bArtes");
        String ciencias = colegioObject.isNull("bCiencias") ? "" : colegioObject.optString("bCiencias");
        String humanidades = colegioObject.isNull("bHumanidades") ? "" : colegioObject.optString("bHumanidades");

        List<String> bachilleratos = new ArrayList<String>();

        if (artes.equals("1")) bachilleratos.add(parserBachilleratos.get("bArtes"));
        if (ciencias.equals("1")) bachilleratos.add(parserBachilleratos.get("bCiencias"));
        if (humanidades.equals("1")) bachilleratos.add(parserBachilleratos.get("bHumanidades"));

        return bachilleratos;
    }

    /**
     * Scans telefono1, telefono2, and so on, stopping at the first index that is missing or JSON
     * null; empty values are skipped but do not end the scan. With telefono1 "", telefono2 "912"
     * and no telefono3 the result is ["912"]; with no telefono1 the scan ends at once and null is
     * returned even if telefono2 exists.
     */
    private List<String> getTelefonos(JSONObject colegioObject) {
        List<String> telefonos = new ArrayList<>();
        int i = 1;
        while (!colegioObject.isNull("telefono" + i)) {
            if(!colegioObject.optString("telefono" + i).equals("")) {
                telefonos.add(colegioObject.optString("telefono" + i));
            }
            i++;
        }

        // Null, not an empty list, signals that no phone was found.
        if (telefonos.isEmpty()) return null;
        else
            return telefonos;
    }

    /**
     * Any non-empty value counts as offered. Labels follow the check order ingles, frances,
     * aleman, chino, italiano, portugues, ruso, japones; a missing key adds nothing.
     */
    private List<String> getIdiomas(JSONObject colegioObject) {
        List<String> idiomas = new ArrayList<>();

        String ingles = colegioObject.isNull("ingles") ? "" : colegioObject.optString("ingles");
        if (!ingles.isEmpty())
            idiomas.add(parserIdiomas.get("ingles"));
        String frances = colegioObject.isNull("frances") ? "" : colegioObject.optString("frances");
        if (!frances.isEmpty())
            idiomas.add(parserIdiomas.get("frances"));
        String aleman = colegioObject.isNull("aleman") ? "" : colegioObject.optString("aleman");
        if (!aleman.isEmpty())
            idiomas.add(parserIdiomas.get("aleman"));
        String chino = colegioObject.isNull("chino") ? "" : colegioObject.optString("chino");
        if (!chino.isEmpty())
            idiomas.add(parserIdiomas.get("chino"));
        String italiano = colegioObject.isNull("italiano") ? "" : colegioObject.optString("italiano");
        if (!italiano.isEmpty())
            idiomas.add(parserIdiomas.get("italiano"));
        String portugues = colegioObject.isNull("portugues") ? "" : colegioObject.optString("portugues");
        if (!portugues.isEmpty())
            idiomas.add(parserIdiomas.get("portugues"));
        String ruso = colegioObject.isNull("ruso") ? "" : colegioObject.optString("ruso");
        if (!ruso.isEmpty())
            idiomas.add(parserIdiomas.get("ruso"));
        String japones = colegioObject.isNull("japones") ? "" : colegioObject.optString("japones");
        if (!japones.isEmpty())
            idiomas.add(parserIdiomas.get("japones"));

        return idiomas;
    }

    /**
     * Same non-empty rule as getIdiomas; labels follow the check order cambridge, trinity, toefl,
     * delf, goethe, confucio, which differs from the map's insertion order.
     */
    private List<String> getCentroExaminador(JSONObject colegioObject) {
        List<String> examenes = new ArrayList<>();

        String cambridge = colegioObject.isNull("cambridge") ? "" : colegioObject.optString("cambridge");
        if (!cambridge.isEmpty())
            examenes.add(parserCentroExaminador.get("cambridge"));
        String trinity = colegioObject.isNull("trinity") ? "" : colegioObject.optString("trinity");
        if (!trinity.isEmpty())
            examenes.add(parserCentroExaminador.get("trinity"));
        String toefl = colegioObject.isNull("toefl") ? "" : colegioObject.optString("toefl");
        if (!toefl.isEmpty())
            examenes.add(parserCentroExaminador.get("toefl"));
        String delf = colegioObject.isNull("delf") ? "" : colegioObject.optString("delf");
        if (!delf.isEmpty())
            examenes.add(parserCentroExaminador.get("delf"));
        String goethe = colegioObject.isNull("goethe") ? "" : colegioObject.optString("goethe");
        if (!goethe.isEmpty())
            examenes.add(parserCentroExaminador.get("goethe"));
        String confucio = colegioObject.isNull("confucio") ? "" : colegioObject.optString("confucio");
        if (!confucio.isEmpty())
            examenes.add(parserCentroExaminador.get("confucio"));

        return examenes;
    }

}
