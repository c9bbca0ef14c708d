/*
 * Turns one JSON school record into a School, reading every key through isNull first so that a
 * missing key or JSON null becomes "" for text and -1 for numbers. Yes/no keys become display
 * labels: gender is picked by index from the schoolTypes list, seals and language type come from
 * "1" flags, and bachillerato modes, services, languages and certifications are looked up by key
 * in the four maps. Those tables are filled once in the constructor and are only read by
 * parseSchool.
 */
package unnamed;

import com.cyratra.androidinternal.utils.MapUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns school JSON into School objects. parseSchool needs the five fields to be the list and maps
 * set by the no-argument constructor.
 */
public final class SchoolParser {
   /**
    * Gender labels in index order 0 Mixto, 1 Femenino, 2 Masculino, 3 Diferenciado. parseSchool
    * reads them by position, so reordering the adds in the constructor changes which label each
    * flag yields.
    */
   public final Object schoolTypes;
   /**
    * Maps language keys to display names. Each key equals a JSON key that parseSchool tests and
    * then uses for the lookup, so renaming only one side puts null into the languages list.
    */
   public final Object languages;
   /**
    * Certification names by JSON key, looked up by parseSchool under the same rule as languages.
    */
   public final Object certifications;
   /**
    * Bachillerato mode names keyed by the JSON flags bArtes, bCiencias and bHumanidades.
    */
   public final Object bachilleratoModes;
   /**
    * Service display names keyed by the JSON keys parseSchool checks; its nineteen entries match
    * the nineteen service checks one to one.
    */
   public final Object schoolServices;

   /**
    * Each map starts from a two-pair hashMapOf and gets the rest through put. HashMap order does
    * not matter, because parseSchool builds its lists in the order of its own checks, not by
    * iterating the maps.
    */
   public SchoolParser() {
      ArrayList genderTypes = new ArrayList();
      genderTypes.add("Mixto");
      genderTypes.add("Femenino");
      genderTypes.add("Masculino");
      genderTypes.add("Diferenciado");
      this.schoolTypes = genderTypes;
      HashMap languageNames = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("ingles", "Ingl\u00e9s"), new kotlin.Pair("aleman", "Alem\u00e1n"));
      languageNames.put("frances", "Franc\u00e9s");
      languageNames.put("chino", "Chino");
      languageNames.put("italiano", "Italiano");
      languageNames.put("portugues", "Portugues");
      languageNames.put("ruso", "Ruso");
      languageNames.put("japones", "Japon\u00e9s");
      this.languages = languageNames;
      HashMap certificationNames = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("cambridge", "Cambridge"), new kotlin.Pair("toefl", "Toefl"));
      certificationNames.put("trinity", "Trinity");
      certificationNames.put("delf", "Delf");
      certificationNames.put("goethe", "Goethe");
      certificationNames.put("confucio", "Confucio");
      this.certifications = certificationNames;
      HashMap modeNames = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("bArtes", "Artes"), new kotlin.Pair("bCiencias", "Ciencias y Tecnolog\u00eda"));
      modeNames.put("bHumanidades", "Humanidades y Ciencias Sociales");
      this.bachilleratoModes = modeNames;
      HashMap serviceNames = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("educacionInfantil", "Primer Ciclo de Educaci\u00f3n Infantil"), new kotlin.Pair("aulaMatinal", "Aula Matinal"));
      serviceNames.put("comedor", "Comedor con Cocina Propia");
      serviceNames.put("catering", "Catering");
      serviceNames.put("ruta", "Ruta");
      serviceNames.put("piscina", "Piscina");
      serviceNames.put("conservatorio", "Conservatorio/Escuela de M\u00fasica");
      serviceNames.put("clubDeportivo", "Club deportivo");
      serviceNames.put("anosIntermediosIB", "A\u00f1os intermedios");
      serviceNames.put("escuelaPrimariaIB", "Escuela primaria");
      serviceNames.put("bInternacional", "Internacional");
      serviceNames.put("bDual", "Bachillerato Dual");
      serviceNames.put("fp", "FP");
      serviceNames.put("internado", "Internado");
      serviceNames.put("curriculoBritanico", "Curr\u00edculo brit\u00e1nico");
      serviceNames.put("pizarrasDigitales", "Pizarras digitales");
      serviceNames.put("usoTablets", "Uso habitual en las aulas de tablets/port\u00e1tiles");
      serviceNames.put("bachilleratoDualAmericano", "Bachillerato Dual Americano");
      serviceNames.put("bachibac", "Bachibac");
      this.schoolServices = serviceNames;
   }

   /**
    * Reads the record top to bottom into local values and passes them positionally to School. Text
    * keys fall back to "" and integer keys to -1. The flag-derived lists are new empty lists when
    * no flag is set, while phones are passed as null when none are found.
    */
   public School parseSchool(JSONObject jsonObj) {
      // isNull is true both for a missing key and for an explicit JSON null, so either case lands
      // on "" before optString is called.
      String id = jsonObj.isNull("id") ? "" : jsonObj.optString("id");
      String title = jsonObj.isNull("titulo") ? "" : jsonObj.optString("titulo");
      // This is null for a missing key, for JSON null, or for a value that is not an array. The
      // image loop is then skipped and both lists stay empty.
      JSONArray multimedia = jsonObj.isNull("multimedia") ? (JSONArray)null : jsonObj.optJSONArray("multimedia");
      ArrayList imageUrls = new ArrayList();
      ArrayList imageAuthors = new ArrayList();
      // imageHeight and imageAuthor are overwritten for every image, so they end up holding the
      // last element's values: with three images they come from the third, and with none they stay
      // "".
      String imageHeight = "";
      String imageAuthor = "";
      if (multimedia != null) {
         for(int i = 0; i < multimedia.length(); ++i) {
            JSONObject imageData = multimedia.optJSONObject(i);
            String imageUrl = imageData.optString("url");
            imageAuthor = imageData.optString("autor");
            imageUrls.add(imageUrl);
            imageAuthors.add(imageAuthor);
            imageHeight = imageData.optString("height");
         }
      }

      String description = jsonObj.isNull("texto") ? "" : jsonObj.optString("texto");
      // -1 marks a missing or null number. A present value that optInt cannot read as a number
      // gives 0 instead, so 0 and -1 mean different things.
      int rankingYear = jsonObj.isNull("annoRanking") ? -1 : jsonObj.optInt("annoRanking");
      String previousYearUrl = jsonObj.isNull("urlAnnoAnterior") ? "" : jsonObj.optString("urlAnnoAnterior");
      int rankingOrder = jsonObj.isNull("ordenRanking") ? -1 : jsonObj.optInt("ordenRanking");
      String address = jsonObj.isNull("direccion") ? "" : jsonObj.optString("direccion");
      String postalCode = jsonObj.isNull("codPostal") ? "" : jsonObj.optString("codPostal");
      String phone = jsonObj.isNull("localidad") ? "" : jsonObj.optString("localidad");
      String province = jsonObj.isNull("provincia") ? "" : jsonObj.optString("provincia");
      String city = jsonObj.isNull("comunidad") ? "" : jsonObj.optString("comunidad");
      String coordinates = jsonObj.isNull("coordenadas") ? "" : jsonObj.optString("coordenadas");
      // phoneIdx starts at 1 because the keys are numbered from telefono1.
      ArrayList phones = new ArrayList();
      int phoneIdx = 1;

      // phone numbers come as telefono1, telefono2, ... until the first missing key
      while(!jsonObj.isNull("telefono" + phoneIdx)) {
         // An empty telefonoN is skipped but the scan goes on, while a missing or JSON-null key
         // ends it. For example, telefono1 "911", telefono2 "", telefono3 "922" and no telefono4
         // give ["911", "922"]. A missing telefono2 would stop the scan before telefono3 is read.
         if (!jsonObj.optString("telefono" + phoneIdx).equals("")) {
            phones.add(jsonObj.optString("telefono" + phoneIdx));
         }

         ++phoneIdx;
      }

      // An empty phone list is handed to School as null rather than as an empty list.
      ArrayList phoneList = phones.isEmpty() ? null : phones;
      String website = jsonObj.isNull("web") ? "" : jsonObj.optString("web");
      String rankingCategorization = jsonObj.isNull("catalogacionRanking") ? "" : jsonObj.optString("catalogacionRanking");
      String descriptionFull = jsonObj.isNull("description") ? "" : jsonObj.optString("description");
      int score = jsonObj.isNull("puntuacion") ? -1 : jsonObj.optInt("puntuacion");
      int groupA = jsonObj.isNull("grupoA") ? -1 : jsonObj.optInt("grupoA");
      int groupB = jsonObj.isNull("grupoB") ? -1 : jsonObj.optInt("grupoB");
      int groupC = jsonObj.isNull("grupoC") ? -1 : jsonObj.optInt("grupoC");
      String schoolTypology = jsonObj.isNull("tipologia") ? "" : jsonObj.optString("tipologia");
      String schoolType = jsonObj.isNull("tipoColegio") ? "" : jsonObj.optString("tipoColegio");
      // The cast relies on schoolTypes holding the constructor's ArrayList, and indexes 0 to 3
      // below need all four of its entries.
      ArrayList genderTypes = (ArrayList)this.schoolTypes;
      String schoolGender = "";
      // The flags are tested in the order mixto, femenino, masculino, diferenciado, and the first
      // one equal to 1 wins. femenino 1 with masculino 1 gives "Femenino". If no flag is 1, or a
      // flag holds a value such as 2, schoolGender stays "".
      if ((jsonObj.isNull("mixto") ? -1 : jsonObj.optInt("mixto")) == 1) {
         schoolGender = (String)genderTypes.get(0);
      } else if ((jsonObj.isNull("femenino") ? -1 : jsonObj.optInt("femenino")) == 1) {
         schoolGender = (String)genderTypes.get(1);
      } else if ((jsonObj.isNull("masculino") ? -1 : jsonObj.optInt("masculino")) == 1) {
         schoolGender = (String)genderTypes.get(2);
      } else if ((jsonObj.isNull("diferenciado") ? -1 : jsonObj.optInt("diferenciado")) == 1) {
         schoolGender = (String)genderTypes.get(3);
      }

      int studentsNumber = jsonObj.isNull("numAlumnos") ? -1 : jsonObj.optInt("numAlumnos");
      int teachersNumber = jsonObj.isNull("numProfesores") ? -1 : jsonObj.optInt("numProfesores");
      String tuition = jsonObj.isNull("precio") ? "" : jsonObj.optString("precio");
      String efqm = jsonObj.isNull("efqm") ? "" : jsonObj.optString("efqm");
      String isoNorms = jsonObj.isNull("normasISO") ? "" : jsonObj.optString("normasISO");
      String madridExcellent = jsonObj.isNull("madridExcelente") ? "" : jsonObj.optString("madridExcelente");
      ArrayList qualitySeals = new ArrayList();
      // Seals are added only for the exact string "1", in the order EFQM, Normas ISO, Madrid
      // Excelente. Values such as "0", "2" or "" add nothing.
      if (efqm.equals("1")) {
         qualitySeals.add("EFQM");
      }

      if (isoNorms.equals("1")) {
         qualitySeals.add("Normas ISO");
      }

      if (madridExcellent.equals("1")) {
         qualitySeals.add("Madrid Excelente");
      }

      // otrosSellosCalidad is kept as raw text next to the seal list rather than added to it.
      String otherQualitySeals = jsonObj.isNull("otrosSellosCalidad") ? "" : jsonObj.optString("otrosSellosCalidad");
      HashMap modeNames = (HashMap)this.bachilleratoModes;
      String arts;
      if (jsonObj.isNull("bArtes")) {
         arts = "";
      } else {
         arts = jsonObj.optString("bArtes");
      }

      String sciences;
      if (jsonObj.isNull("bCiencias")) {
         sciences = "";
      } else {
         sciences = jsonObj.optString("bCiencias");
      }

      String humanities;
      if (jsonObj.isNull("bHumanidades")) {
         humanities = "";
      } else {
         humanities = jsonObj.optString("bHumanidades");
      }

      // Modes follow the order arts, sciences, humanities. Each is added only for the string "1",
      // with its name taken from modeNames.
      ArrayList bachilleratoModes = new ArrayList();
      if (arts.equals("1")) {
         bachilleratoModes.add(modeNames.get("bArtes"));
      }

      if (sciences.equals("1")) {
         bachilleratoModes.add(modeNames.get("bCiencias"));
      }

      if (humanities.equals("1")) {
         bachilleratoModes.add(modeNames.get("bHumanidades"));
      }

      String languageType;
      if ((jsonObj.isNull("bilingue") ? "" : jsonObj.optString("bilingue")).equals("1")) {
         languageType = "Bilingue";
      } else {
         languageType = "";
      }

      // plurilingue adds a slash only when bilingue already set the text. Both "1" gives
      // "Bilingue/Plurilingue", plurilingue alone gives "Plurilingue", and neither gives "".
      if ((jsonObj.isNull("plurilingue") ? "" : jsonObj.optString("plurilingue")).equals("1")) {
         if (languageType.isEmpty()) {
            languageType = languageType.concat("Plurilingue");
         } else {
            languageType = languageType.concat("/Plurilingue");
         }
      }

      HashMap serviceNames = (HashMap)this.schoolServices;
      // Services use a looser test than the "1" flags above: any non-empty value, even "0", adds
      // the service. Only a missing key, JSON null or "" leaves it out. The list follows the order
      // of the checks below.
      ArrayList goodServices = new ArrayList();
      // value is shared by every service, language and certification check. Each check assigns it
      // before testing it, so no earlier result carries over into the next.
      String value;
      if (jsonObj.isNull("educacionInfantil")) {
         value = "";
      } else {
         value = jsonObj.optString("educacionInfantil");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("educacionInfantil"));
      }

      if (jsonObj.isNull("aulaMatinal")) {
         value = "";
      } else {
         value = jsonObj.optString("aulaMatinal");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("aulaMatinal"));
      }

      if (jsonObj.isNull("comedor")) {
         value = "";
      } else {
         value = jsonObj.optString("comedor");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("comedor"));
      }

      if (jsonObj.isNull("catering")) {
         value = "";
      } else {
         value = jsonObj.optString("catering");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("catering"));
      }

      if (jsonObj.isNull("ruta")) {
         value = "";
      } else {
         value = jsonObj.optString("ruta");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("ruta"));
      }

      if (jsonObj.isNull("piscina")) {
         value = "";
      } else {
         value = jsonObj.optString("piscina");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("piscina"));
      }

      if (jsonObj.isNull("conservatorio")) {
         value = "";
      } else {
         value = jsonObj.optString("conservatorio");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("conservatorio"));
      }

      if (jsonObj.isNull("clubDeportivo")) {
         value = "";
      } else {
         value = jsonObj.optString("clubDeportivo");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("clubDeportivo"));
      }

      // escuelaPrimariaIB is checked before anosIntermediosIB, so that is their order in
      // goodServices, unlike the order of the puts in the constructor.
      if (jsonObj.isNull("escuelaPrimariaIB")) {
         value = "";
      } else {
         value = jsonObj.optString("escuelaPrimariaIB");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("escuelaPrimariaIB"));
      }

      if (jsonObj.isNull("anosIntermediosIB")) {
         value = "";
      } else {
         value = jsonObj.optString("anosIntermediosIB");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("anosIntermediosIB"));
      }

      if (jsonObj.isNull("bInternacional")) {
         value = "";
      } else {
         value = jsonObj.optString("bInternacional");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("bInternacional"));
      }

      if (jsonObj.isNull("bDual")) {
         value = "";
      } else {
         value = jsonObj.optString("bDual");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("bDual"));
      }

      if (jsonObj.isNull("fp")) {
         value = "";
      } else {
         value = jsonObj.optString("fp");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("fp"));
      }

      if (jsonObj.isNull("internado")) {
         value = "";
      } else {
         value = jsonObj.optString("internado");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("internado"));
      }

      if (jsonObj.isNull("curriculoBritanico")) {
         value = "";
      } else {
         value = jsonObj.optString("curriculoBritanico");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("curriculoBritanico"));
      }

      if (jsonObj.isNull("pizarrasDigitales")) {
         value = "";
      } else {
         value = jsonObj.optString("pizarrasDigitales");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("pizarrasDigitales"));
      }

      if (jsonObj.isNull("usoTablets")) {
         value = "";
      } else {
         value = jsonObj.optString("usoTablets");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("usoTablets"));
      }

      if (jsonObj.isNull("bachilleratoDualAmericano")) {
         value = "";
      } else {
         value = jsonObj.optString("bachilleratoDualAmericano");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("bachilleratoDualAmericano"));
      }

      if (jsonObj.isNull("bachibac")) {
         value = "";
      } else {
         value = jsonObj.optString("bachibac");
      }

      if (!value.isEmpty()) {
         goodServices.add(serviceNames.get("bachibac"));
      }

      HashMap languageNames = (HashMap)this.languages;
      // Languages use the same non-empty test as services, in the order ingles, frances, aleman,
      // chino, italiano, portugues, ruso, japones.
      ArrayList contains = new ArrayList();
      if (jsonObj.isNull("ingles")) {
         value = "";
      } else {
         value = jsonObj.optString("ingles");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("ingles"));
      }

      if (jsonObj.isNull("frances")) {
         value = "";
      } else {
         value = jsonObj.optString("frances");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("frances"));
      }

      if (jsonObj.isNull("aleman")) {
         value = "";
      } else {
         value = jsonObj.optString("aleman");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("aleman"));
      }

      if (jsonObj.isNull("chino")) {
         value = "";
      } else {
         value = jsonObj.optString("chino");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("chino"));
      }

      if (jsonObj.isNull("italiano")) {
         value = "";
      } else {
         value = jsonObj.optString("italiano");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("italiano"));
      }

      if (jsonObj.isNull("portugues")) {
         value = "";
      } else {
         value = jsonObj.optString("portugues");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("portugues"));
      }

      if (jsonObj.isNull("ruso")) {
         value = "";
      } else {
         value = jsonObj.optString("ruso");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("ruso"));
      }

      if (jsonObj.isNull("japones")) {
         value = "";
      } else {
         value = jsonObj.optString("japones");
      }

      if (!value.isEmpty()) {
         contains.add(languageNames.get("japones"));
      }

      HashMap certificationNames = (HashMap)this.certifications;
      // Certifications use the same non-empty test, in the order cambridge, trinity, toefl, delf,
      // goethe, confucio.
      ArrayList certificationList = new ArrayList();
      if (jsonObj.isNull("cambridge")) {
         value = "";
      } else {
         value = jsonObj.optString("cambridge");
      }

      if (!value.isEmpty()) {
         certificationList.add(certificationNames.get("cambridge"));
      }

      if (jsonObj.isNull("trinity")) {
         value = "";
      } else {
         value = jsonObj.optString("trinity");
      }

      if (!value.isEmpty()) {
         certificationList.add(certificationNames.get("trinity"));
      }

      if (jsonObj.isNull("toefl")) {
         value = "";
      } else {
         value = jsonObj.optString("toefl");
      }

      if (!value.isEmpty()) {
         certificationList.add(certificationNames.get("toefl"));
      }

      if (jsonObj.isNull("delf")) {
         value = "";
      } else {
         value = jsonObj.optString("delf");
      }

      if (!value.isEmpty()) {
         certificationList.add(certificationNames.get("delf"));
      }

      if (jsonObj.isNull("goethe")) {
         value = "";
      } else {
         value = jsonObj.optString("goethe");
      }

      if (!value.isEmpty()) {
         certificationList.add(certificationNames.get("goethe"));
      }

      if (jsonObj.isNull("confucio")) {
         value = "";
      } else {
         value = jsonObj.optString("confucio");
      }

      if (!value.isEmpty()) {
         certificationList.add(certificationNames.get("confucio"));
      }

      // School's constructor takes these thirty-seven values by position, so their order here must
      // match it. The ranking order comes third, before the description, the 36th argument is
      // null, and the ranking categorization is last.
      return new School(id, title, rankingOrder, description, imageUrls, imageHeight, rankingYear, previousYearUrl, imageAuthor, address, postalCode, phone, province, city, coordinates, phoneList, website, descriptionFull, score, groupA, groupB, groupC, schoolTypology, schoolType, schoolGender, studentsNumber, teachersNumber, tuition, qualitySeals, otherQualitySeals, bachilleratoModes, languageType, goodServices, contains, certificationList, null, rankingCategorization);
   }
}
