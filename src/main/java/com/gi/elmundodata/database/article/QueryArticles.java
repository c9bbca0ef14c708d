/*
 * Persists feed articles in the "data_base_articles" SQLite database and rebuilds them from stored
 * rows. Writes go through updateDBArticles, which matches each article to an existing row by link
 * within its section. It then updates or inserts that row and stores the article's media,
 * enclosures and thumbnails through QueryGenericDao. Reads go through the fetch methods, which
 * turn each row into an Article with HashMapToMessage, and that method in turn queries the three
 * child tables. The public methods open the database by name through DBAdapter and close it before
 * returning, while the overload taking an SQLiteDatabase expects the caller to hold it open.
 * Trailer fields are stored as comma-joined strings and split back into lists on read.
 */
package com.gi.elmundodata.database.article;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.dao.articles.ArticlesComparator;
import com.gi.elmundodata.dao.articles.EnclosureAudioRosa;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.dao.articles.Thumbnail;
import com.gi.elmundodata.database.DBAdapter;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.parser.trailers.TrailerData;
import com.gi.elmundodata.services.forecast.db.ConsultasForecast;
import com.gi.elmundodata.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class QueryArticles {

    //Instance
    public static QueryArticles queryArticles = null;

    /**
     * Returns the shared instance, creating it on the first call; later calls return the same
     * object.
     */
    public static QueryArticles getInstance(){
        if(queryArticles == null)
            queryArticles = new QueryArticles();
        return queryArticles;
    }

    /**
     * Saves each article: it counts as already stored when a row in its parent section has the
     * same TX_link, and then that row's columns are overwritten; otherwise a new row is inserted.
     * The database is closed at the end even when getDb returned null and nothing was written.
     */
    public void updateDBArticles(Collection<Article> messages) {
        SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");
        if (db != null) {
            for (Article message : messages) {
                // The parent section is required: its id both scopes the duplicate lookup and
                // becomes the row's FK_section_article.
                Section section = message.getParentSection();
                // The extra condition quotes the section id, so with id 12 it reads
                // FK_section_article = '12', and the same link in another section counts as a
                // different article.
                Object id = DBAdapter.getInstance().existsID(
                        db,
                        "TABLE_ARTICLE",
                        "TX_link",
                        message.getLink(),
                        "ID_article",
                        "FK_section_article" + " = '" + section.getIdSection() + "'");

                //Actualizar
                if (id != null){
                    update(db, id, message, section.getIdSection());
                }
                //Insertar
                else {
                    id = insert(db, message, section.getIdSection());
                }

                // The article receives the id of the row it was written to, existing or new, so
                // later calls such as updateDBFav can address that row.
                message.setId(id);
                // Children are saved on the same open connection, before the close at the end of
                // the method.
                updateDBDonwloadables(db, message);
            }
        }
        DBAdapter.getInstance().close("data_base_articles");
    }

    /**
     * Saves the children of every article in the set on one connection; a null set writes nothing,
     * but the database is still opened and closed.
     */
    public void updateDBDonwloadables(SortedSet<Article> messages) {
        SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");
        if (messages != null) {
            for (Article message : messages) {
                updateDBDonwloadables(db, message);
            }
        }
        DBAdapter.getInstance().close("data_base_articles");
    }

    /**
     * A null article is skipped, but the open and close still run.
     */
    public void updateDBDonwloadables(Article message) {
        SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");
        if (message != null) {
            updateDBDonwloadables(db, message);
        }
        DBAdapter.getInstance().close("data_base_articles");
    }

    /**
     * Upserts the article's media, enclosures and thumbnails, each matched by its own URL column
     * (TX_url_content, TX_url_enclosure, TX_url_thumbnail), and each gets its row id back from
     * QueryGenericDao. Null lists are skipped. The caller owns db: this method neither opens nor
     * closes it, which lets updateDBArticles reuse its connection.
     */
    public void updateDBDonwloadables(SQLiteDatabase db, Article message) {

        // INSERCION de Media
        List<Media> medias = message.getMedias();
        if (medias != null) {
            for (Media media : medias) {
                QueryGenericDao.getInstance().insertOrUpdate(
                        db,
                        "TABLE_MEDIA",
                        "TX_url_content",
                        "ID_media",
                        media);
            }
        }

        // INSERCION de Enclosure
        List<EnclosureAudioRosa> enclosures = message.getEnclosures();
        if (enclosures != null) {
            for (EnclosureAudioRosa enclosure : enclosures) {
                QueryGenericDao.getInstance().insertOrUpdate(
                        db,
                        "TABLE_ENCLOSURE",
                        "TX_url_enclosure",
                        "ID_enclosure",
                        enclosure);
            }
        }

        // INSERCION de Thumbnail
        List<Thumbnail> thumbnails = message.getThumbnails();
        if (thumbnails != null) {
            for (Thumbnail thumbnail : thumbnails) {
                QueryGenericDao.getInstance().insertOrUpdate(
                        db,
                        "TABLE_THUMBNAIL",
                        "TX_url_thumbnail",
                        "ID_thumbnail",
                        thumbnail);
            }
        }
    }

    /**
     * Sets NU_isfavorito on the article's row to the given value, matched by the id the article
     * carries, so the article must already have been saved or fetched for getId to be set.
     */
    public void updateDBFav(Article message, int favorito) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("NU_isfavorito", favorito);

        SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");

        DBAdapter.getInstance().update(
                db,
                "TABLE_ARTICLE",
                "ID_article",
                message.getId(),
                values);

        DBAdapter.getInstance().close("data_base_articles");
    }

    /**
     * Overwrites the stored row with the article's current columns. Failures are printed and
     * swallowed, so one bad article does not stop the loop in updateDBArticles.
     */
    private void update(SQLiteDatabase db, Object id, Article message, Integer idParentSection) {

        // INSERCION DE DATOS GENERALES
        HashMap<String, Object> values = valuesOfUpdate(message, idParentSection);

        try {
            DBAdapter.getInstance().update(
                    db,
                    "TABLE_ARTICLE",
                    "ID_article",
                    id,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a new row and returns the id DBAdapter reports for it.
     */
    private Object insert(SQLiteDatabase db, Article message, Integer idParentSection) {

        // INSERCION DE DATOS GENERALES
        HashMap<String, Object> values = valuesOfUpdate(message, idParentSection);
        // poner a 0 isFavorito para que por defecto no salga activo el favorito en los artículos
        values.put("NU_isfavorito", 0);
        Long id = DBAdapter.getInstance().insert(db, "TABLE_ARTICLE", values);
        return id;
    }

    /**
     * Builds the column map shared by insert and update. With a null article or a null section id
     * the map stays empty. NU_isfavorito is left out here, so only insert sets it.
     */
    private HashMap<String, Object> valuesOfUpdate(Article message, Integer idParentSection) {
        HashMap<String, Object> values = new HashMap<>();

        if (message != null && idParentSection != null) {
            // INSERCION DE DATOS GENERALES
            String title = message.getTitle();
            String date = message.getDBDateString();
            String link = null;
            // A null link is stored as null instead of failing on toString.
            if (message.getLink() != null) {
                link = message.getLink().toString();
            }
            String creator = message.getCreator();
            String description = message.getDescription();
            message.getFavorito();
            String media_title = message.getMediaTitle();
            String media_description = message.getMediaDescription();
            int order_in_server = message.getOrderInServer();
            int in_server = message.getInServer();


            values.put("TX_title", title);
            values.put("TX_date", date);
            values.put("TX_link", link);
            values.put("TX_creator", creator);
            values.put("TX_description", description);
            values.put("TX_media_title", media_title);
            values.put("TX_media_description", media_description);
            values.put("NU_order_in_server", order_in_server);
            values.put("NU_in_server", in_server);
            TrailerData trailerData = message.getTrailerData();
            // When trailer data exists, its description replaces the article description in
            // TX_description. Each non-null list is stored as one comma-joined string, which
            // setTrailerDataToMessage splits again.
            if(trailerData!=null){
                values.put("TX_description", trailerData.getDescription());
                values.put("TX_trailer_duration", trailerData.getDuration());
                values.put("TX_trailer_original_title", trailerData.getOriginalTitle());
                values.put("TX_trailer_linksite", trailerData.getLinkSite());
                values.put("TX_trailer_production_year", trailerData.getProductionYear());
                if(trailerData.getListCategories()!=null) values.put("TX_category", StringUtil.getStringFromListWithCharacter(trailerData.getListCategories(), ",", true));
                if(trailerData.getListActors()!=null) values.put("TX_trailer_actors", StringUtil.getStringFromListWithCharacter(trailerData.getListActors(), ",", true));
                if(trailerData.getListDirectors()!=null) values.put("TX_trailer_directors", StringUtil.getStringFromListWithCharacter(trailerData.getListDirectors(), ",", true));
                if(trailerData.getListProducers()!=null) values.put("TX_trailer_producers", StringUtil.getStringFromListWithCharacter(trailerData.getListProducers(), ",", true));
                if(trailerData.getListWriters()!=null) values.put("TX_trailer_writers", StringUtil.getStringFromListWithCharacter(trailerData.getListWriters(), ",", true));
                if(trailerData.getListCountries()!=null) values.put("TX_trailer_countries", StringUtil.getStringFromListWithCharacter(trailerData.getListCountries(), ",", true));
            }

            if (idParentSection != null) {
                values.put("FK_section_article", idParentSection);
            }
        }

        return values;
    }

    /**
     * Returns the articles of one section ordered by NU_order_in_server. A non-zero
     * isMostrarEliminados narrows the result to rows with NU_in_server = 1; zero returns every row
     * of the section.
     */
    public Collection<? extends Article> fetchArticles(Section parentSection, int isMostrarEliminados) {

        String whereIdSection = "FK_section_article" + " = " + parentSection.getIdSection();

        if (isMostrarEliminados != 0) whereIdSection += " AND " + "NU_in_server" + " = 1";

        Collection<Article> messages = new ArrayList<>();
        List<HashMap<String, Object>> articles = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_ARTICLE", null, whereIdSection, null, null, "NU_order_in_server");
        for (HashMap<String, Object> hashMapMessage : articles) {
            // Each row becomes a full Article, which costs three extra child-table queries per row
            // in HashMapToMessage.
            Article message = HashMapToMessage(hashMapMessage);
            message.setParentSection(parentSection);
            messages.add(message);
        }
        return messages;
    }

    /**
     * Loads one article by id, returning the first row found or null when no row matches.
     */
    private Article fetchArticle(Object id) {

        String whereIdSection = "ID_article" + " = " + id;

        Article articleResult = null;
        ArrayList<Article> messages = new ArrayList<>();
        List<HashMap<String, Object>> articles = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_ARTICLE", null, whereIdSection, null, null, "NU_order_in_server");
        for (HashMap<String, Object> hashMapMessage : articles) {
            Article message = HashMapToMessage(hashMapMessage);

            messages.add(message);
        }
        if (messages != null && !messages.isEmpty()) {
            articleResult = messages.get(0);
        }
        return articleResult;
    }

    /**
     * Returns every row with NU_isfavorito = 1 across all sections, each given the passed section
     * as parent. The final order comes from ArticlesComparator, not from the SQL ORDER BY, and the
     * TreeSet keeps only one of any articles the comparator ranks as equal.
     */
    public SortedSet<Article> fetchFavArticles(Section parentSection) {
        SortedSet<Article> messages = new TreeSet<>(new ArticlesComparator());
        List<HashMap<String, Object>> articles = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_ARTICLE", null, "NU_isfavorito" + " = 1", null, null, "ID_article" + " DESC");
        for (HashMap<String, Object> hashMapMessage : articles) {
            Article message = HashMapToMessage(hashMapMessage);
            message.setParentSection(parentSection);
            messages.add(message);
        }
        return messages;
    }

    /**
     * Substring search over TX_description: the text is wrapped in % wildcards, then escaped and
     * quoted by sqlEscapeString, so apostrophes in the search text do not break the clause.
     * COLLATE LOCALIZED compares using the device locale's collation. Matches from any section are
     * collected and ordered as in fetchFavArticles.
     */
    public SortedSet<Article> fetchSearchArticles(Section parentSection, String textToSearch) {
        SortedSet<Article> messages = new TreeSet<>(new ArticlesComparator());
        List<HashMap<String, Object>> articles = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_ARTICLE", null, "TX_description" + ConsultasForecast.LIKE + DatabaseUtils.sqlEscapeString("%" + textToSearch + "%") + " COLLATE LOCALIZED", null, null, "ID_article" + " DESC");
        for (HashMap<String, Object> hashMapMessage : articles) {
            Article message = HashMapToMessage(hashMapMessage);
            message.setParentSection(parentSection);
            messages.add(message);
        }
        return messages;
    }

    /**
     * Maps a TABLE_ARTICLE row to an Article, then loads its thumbnails, media and enclosures by
     * the article id. The row must contain ID_article, because getId().toString() builds those
     * three queries. Each child is filled with its raw row map through setData.
     */
    public Article HashMapToMessage(HashMap<String, Object> data) {
        Article message = new Article();
        GenericDao genericDao = new GenericDao(data);

        message.setFKSection      (genericDao.getInteger("FK_section_article"));
        message.setFavorito       (genericDao.getInteger("NU_isfavorito"));

        message.setCreator        (genericDao.getString("TX_creator"));
        message.setDate           (genericDao.getString("TX_date"));
        message.setDescription    (genericDao.getString("TX_description"));
        message.setId             (genericDao.getInteger("ID_article"));
        message.setLink           (genericDao.getString("TX_link"));
        message.setTitle          (genericDao.getString("TX_title"));
        message.setMediaTitle     (genericDao.getString("TX_media_title"));
        message.setMediaDescription(genericDao.getString("TX_media_description"));
        message.setOrderInServer  (genericDao.getInteger("NU_order_in_server"));
        message.setInServer       (genericDao.getInteger("NU_in_server"));
        // Trailer data is attached to every article, plain or not; columns that are null stay null
        // in it.
        setTrailerDataToMessage(genericDao, message);

        // Adjuntar thumbnails
        List<HashMap<String, Object>> hashMapThumbnails = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_THUMBNAIL", null, "FK_thumbnail_article" + " = " + message.getId().toString(), null, null, null);
        List<Thumbnail> thumbnails = new ArrayList<>();
        for (HashMap<String, Object> hashMap : hashMapThumbnails){
            Thumbnail thumbnail = new Thumbnail();
            thumbnail.setData(hashMap);
            thumbnails.add(thumbnail);
        }
        message.setThumbnails(thumbnails);

        // Adjuntar medias
        List<HashMap<String, Object>> hashMapMedia = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_MEDIA", null, "FK_table_article_enclosure" + " = " + message.getId().toString(), null, null, null);
        List<Media> medias = new ArrayList<>();
        for (HashMap<String, Object> hashMap : hashMapMedia){
            Media media = new Media();
            media.setData(hashMap);
            medias.add(media);
        }
        message.setMedias(medias);

        // Adjuntar enclosure
        List<HashMap<String, Object>> hashMapEnclosure = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_ENCLOSURE", null, "FK_table_article_enclosure" + " = " + message.getId().toString(), null, null, null);
        List<EnclosureAudioRosa> enclosures = new ArrayList<>();
        for (HashMap<String, Object> hashMap : hashMapEnclosure){
            EnclosureAudioRosa enclosure = new EnclosureAudioRosa();
            enclosure.setData(hashMap);
            enclosures.add(enclosure);
        }
        message.setEnclosures(enclosures);

        return message;
    }
    /**
     * Rebuilds TrailerData from the same row, using the article id as its id and TX_title as its
     * product title. The list columns are split on commas, the reverse of the join in
     * valuesOfUpdate, and a null column leaves its list unset.
     */
    private void setTrailerDataToMessage(GenericDao genericDao, Article message){
        if(message != null && genericDao !=null) {
            TrailerData trailerData = new TrailerData();

            trailerData.setId(String.valueOf(genericDao.getInteger("ID_article")));
            trailerData.setDescription(genericDao.getString("TX_description"));
            trailerData.setDuration(genericDao.getString("TX_trailer_duration"));
            trailerData.setProductTitle(genericDao.getString("TX_title"));
            trailerData.setOriginalTitle(genericDao.getString("TX_trailer_original_title"));
            trailerData.setProductionYear(genericDao.getString("TX_trailer_production_year"));
            trailerData.setLinkSite(genericDao.getString("TX_trailer_linksite"));
            String strActors = genericDao.getString("TX_trailer_actors");
            if(strActors!=null) trailerData.setListActors(StringUtil.getListFromString(strActors, ","));
            String strDirectors = genericDao.getString("TX_trailer_directors");
            if(strDirectors!=null) trailerData.setListDirectors(StringUtil.getListFromString(strDirectors, ","));
            String strProducers = genericDao.getString("TX_trailer_producers");
            if(strProducers!=null) trailerData.setListProducers(StringUtil.getListFromString(strProducers, ","));
            String strWriters = genericDao.getString("TX_trailer_writers");
            if(strWriters!=null) trailerData.setListWriters(StringUtil.getListFromString(strWriters, ","));

            String strCategories = genericDao.getString("TX_category");
            if(strCategories!=null) trailerData.setListCategories(StringUtil.getListFromString(strCategories, ","));
            String strCountries = genericDao.getString("TX_trailer_countries");
            if(strCountries!=null) trailerData.setListCountries(StringUtil.getListFromString(strCountries, ","));
            message.setTrailerData(trailerData);
        }
    }
    /**
     * Deletes the rows of a section. With isDeleteFav true the extra condition is null and every
     * row of the section goes; otherwise rows with NU_isfavorito = 1 are kept.
     */
    public void deleteDBArticles(Section parentSection, boolean isDeleteFav) {
        SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");

        String whereWithFav = null;
        if (!isDeleteFav) whereWithFav = "NU_isfavorito" + " <> 1";

        DBAdapter.getInstance().delete(
                db,
                "TABLE_ARTICLE",
                "FK_section_article",
                parentSection.getIdSection(),
                whereWithFav);
        DBAdapter.getInstance().close("data_base_articles");
    }

    /**
     * Deletes the given articles one by one, each matched by its id within its parent section.
     * When favourites are protected, the prefix ends in AND so it joins the id clause: id 7 gives
     * NU_isfavorito <> 1 AND ID_article = 7. Otherwise the prefix is empty and the clause is just
     * ID_article = 7.
     */
    public void deleteDBArticles(Collection<Article> messages, boolean isDeleteFav) {
        SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");

        String whereWithFav = "";
        if (!isDeleteFav) whereWithFav = "NU_isfavorito" + " <> 1 AND ";

        for (Article message : messages) {
            //Marcada de posible eliminación
            message.setInServer(0);

            Section section = message.getParentSection();
            String whereIdSection = "ID_article" + " = " + message.getId();
            DBAdapter.getInstance().delete(
                    db,
                    "TABLE_ARTICLE",
                    "FK_section_article",
                    section.getIdSection(),
                    whereWithFav + whereIdSection);
        }
        DBAdapter.getInstance().close("data_base_articles");
    }

}
