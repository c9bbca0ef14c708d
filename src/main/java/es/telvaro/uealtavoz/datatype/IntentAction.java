/*
 * String constants that name voice intents: unknown input, screen navigation, news search, reading
 * and rereading, yes, no and continue answers, and saving or deleting favourites. Each is a public
 * static final String literal, so Java inlines its value into the classes that use it at compile
 * time, and changing a value means recompiling those classes.
 */
package es.telvaro.uealtavoz.datatype;

/**
 * Class with the voice action constants.
 */
public class IntentAction {

    // UNKNOW COMMAND
    public static final String UNKNOW = "input.unknown";

    public final static String SHOW_PORTADA = "show.portada";
    public final static String SHOW_SECTION = "navigate.section";
    /**
     * The value spells "favourites" while the constant name says FAVORITES.
     */
    public final static String SHOW_FAVORITES = "show.favourites";
    public final static String SHOW_AJUSTES = "show.ajustes";
    public final static String SEARCH_NEWS = "search.news";

    public final static String COMMAND_SILENCE = "command.silence";
    public final static String COMMAND_BACK = "command.back";
    public final static String READ_NEWS = "read.news";
    public final static String COMMAND_RELOAD = "command.reload";
    /**
     * This constant and the next differ only by "title" and "titles" in their values.
     */
    public final static String COMMAND_REPEAT_LAST = "command.repeat.last.title";
    public final static String COMMAND_REPEAT_LASTS = "command.repeat.last.titles";
    public final static String COMMAND_READ_AGAIN = "command.read.again";
    /**
     * The value is "command.rereadnew", which does not follow the dotted pattern of the constant
     * name.
     */
    public final static String COMMAND_READ_AGAIN_DETAIL = "command.rereadnew";

    public final static String COMMAND_CONTINUE = "command.continue";
    public final static String COMMAND_YES = "command.yes";
    public final static String COMMAND_NO = "command.no";
    public final static String COMMAND_SAVE = "command.save";
    public final static String COMMAND_CONTINUE_READING_NEWS = "command.continue.reading.news";
    /**
     * The value begins with "read." even though the constant name begins with COMMAND_.
     */
    public final static String COMMAND_READ_LAST = "read.last.news";
    public final static String COMMAND_DELETE_FAV = "command.delete.favourite";

    public final static String COMMAND_READ = "command.read";

}
