/*
 * A retained fragment that, when created, loads the app's menu through remote requests and menu
 * parsers. loadMenuData builds two lists of section types. If the master configuration is not
 * ready it requests that first; otherwise it loads parser rules, initialises ads and calls
 * loadMasterConfig. loadMasterConfig reads up to three URLs from the current edition and sends
 * each with its own callback. The three start parser methods each clear one of the request fields
 * and run a ParseMenuTask. The host listener is set in onAttach and cleared in onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;

public class MenuLoadingFragment extends androidx.fragment.app.Fragment {

    /**
     * Section type for app links. The same text is also added literally to the first section list.
     */
    private static final String LINK = "link_app";
    /**
     * Master configuration URL, requested only while MasterManager is not ready.
     */
    private static final String MENU_UE = "https://config.news-cdn.example/master/news-master-android.json";
    /**
     * Rules URL used when loadParserRules is called with true.
     */
    private static final String URL_RULES_WEBVIEW = "https://config.news-cdn.example/news/reglas/rules_parser_atomos_android.json";

    /**
     * Host callback taken from the attaching context. It is null before onAttach and after
     * onDetach.
     */
    public MenuCallback listener;
    /**
     * The three fields hold the results of the three menu loads. Each start parser method clears
     * its own field before parsing, and thirdRequest gets an empty MenuModel when there is no
     * nav-bar URL.
     */
    public MenuModel firstRequest = null;
    public MenuModel secondRequest = null;
    public MenuModel thirdRequest = null;

    /**
     * Reads the menu, menu-config and nav-bar URLs of the current edition and requests each one
     * with its own callback, passing both section lists along. Nothing at all is requested when
     * the menu URL is empty or the fragment has no context. Preferences are reloaded before each
     * read of the current edition.
     */
    public final void loadMasterConfig(ArrayList emptyItemListSections, ArrayList withItemListSections) {
        final String parserNoticias;
        final String parserNoticiasBackground;
        final String parserNoticiasAtomos;
        MasterManager.loadFromPreferences(getContext());
        parserNoticias = MasterManager.getCurrentEdition().getUrlMenu();
        MasterManager.loadFromPreferences(getContext());
        parserNoticiasBackground = MasterManager.getCurrentEdition().getUrlMenuConfig();
        MasterManager.loadFromPreferences(getContext());
        parserNoticiasAtomos = MasterManager.getCurrentEdition().getUrlMenuNavBar();
        if (!TextUtils.isEmpty(parserNoticias) && getContext() != null) {
            RemoteLoader provider = RemoteLoader.Companion.getInstance(getContext());
            // The main-menu callback also receives the menu-config URL along with both lists.
            provider.requestWithFlag(parserNoticias, true, new MainMenuLoadCallback(this, parserNoticiasBackground, emptyItemListSections, withItemListSections));

            if (!TextUtils.isEmpty(parserNoticiasBackground)) {
                // Enter the lock once so the shared instance is published before it is read.
                synchronized (AppContainer2.LOCK) {}
                // The shared container's edition is set to the current edition code before the
                // menu-config request goes out.
                AppContainer2 container = AppContainer2.INSTANCE;
                MasterManager.loadFromPreferences(getContext());
                container.edition = MasterManager.getCurrentEdition().getEditionCode();

                // Requests the menu-config URL with a ResourceHolder callback bound to this
                // fragment and both lists.
                provider.requestWithFlag(parserNoticiasBackground, true, new ResourceHolder(this, emptyItemListSections, withItemListSections, 8, false));
            }

            if (!TextUtils.isEmpty(parserNoticiasAtomos)) {
                RemoteLoader client = provider;
                // The atoms callback has its fragment and both lists set field by field before the
                // request is sent.
                AtomsMenuLoadCallback subscriber = new AtomsMenuLoadCallback();
                subscriber.fragment = this;
                subscriber.primarySections = emptyItemListSections;
                subscriber.secondarySections = withItemListSections;
                client.requestWithFlag(parserNoticiasAtomos, true, subscriber);
            } else {
                // Without a nav-bar URL, no third request is sent and thirdRequest is set to an
                // empty MenuModel instead.
                thirdRequest = new MenuModel();
            }
        }
    }

    /**
     * Builds the two section-type lists first, then returns early if there is no activity. When
     * the master configuration is missing it is requested. Otherwise parser rules are loaded, ads
     * are initialised and loadMasterConfig runs with both lists.
     */
    public final void loadMenuData() {
        // Section types passed to every loader and parser together with the second list.
        final ArrayList emptyItemListSections = new ArrayList<>();
        emptyItemListSections.add("portada");
        emptyItemListSections.add("ultimahora");
        emptyItemListSections.add("noticias");
        emptyItemListSections.add("noticia");
        emptyItemListSections.add("directo");
        emptyItemListSections.add("submenu");
        emptyItemListSections.add("anidado");
        emptyItemListSections.add("link_app");
        emptyItemListSections.add("conoce-apps");
        emptyItemListSections.add("tabs");
        emptyItemListSections.add("tabs_android");
        emptyItemListSections.add("elecciones_congreso");
        emptyItemListSections.add("elecciones_senado");
        emptyItemListSections.add("web");
        emptyItemListSections.add("guiatv");
        emptyItemListSections.add("parrilla");
        emptyItemListSections.add("embeddedWebview");
        emptyItemListSections.add("embeddedWebviewLogin");
        emptyItemListSections.add("juegos_estadisticas");
        emptyItemListSections.add("guardados");
        emptyItemListSections.add("mi_mundo");
        emptyItemListSections.add("alertas");
        emptyItemListSections.add("juegos");
        emptyItemListSections.add("resultadosFutbol");
        emptyItemListSections.add("clasificacionFutbol");
        emptyItemListSections.add("resultadosBaloncesto");
        emptyItemListSections.add("clasificacionBaloncesto");
        emptyItemListSections.add("resultadosTenis");
        emptyItemListSections.add("clasificacionTenis");
        emptyItemListSections.add("calendarioMotor");
        emptyItemListSections.add("clasificacionMotor");
        emptyItemListSections.add("resultadosMotor");
        emptyItemListSections.add("clasificacionCiclismo");
        emptyItemListSections.add("resultadosCiclismo");
        emptyItemListSections.add("ricos_ranking");
        emptyItemListSections.add("cotos_ranking");
        emptyItemListSections.add("empresas_ranking");
        emptyItemListSections.add("colegios_ranking");
        emptyItemListSections.add("universidades_ranking");
        emptyItemListSections.add("grados_ranking");
        emptyItemListSections.add("masters_ranking");
        emptyItemListSections.add("mba_ranking");
        emptyItemListSections.add("masters_online_ranking");
        emptyItemListSections.add("mba_online_ranking");
        emptyItemListSections.add("medicos_ranking");
        emptyItemListSections.add("loterias");
        emptyItemListSections.add("loteria-detalle");
        emptyItemListSections.add("resultadosAgenda");
        emptyItemListSections.add("suscripcion");
        emptyItemListSections.add("login");
        emptyItemListSections.add("estadisticasCompeticion");

        emptyItemListSections.add("newsletters");
        emptyItemListSections.add("gestionar_dispositivos");

        emptyItemListSections.add("separador");
        emptyItemListSections.add("collapsed");
        emptyItemListSections.add("micuenta");
        emptyItemListSections.add("apariencia");
        emptyItemListSections.add("ajustes_privacidad");
        emptyItemListSections.add("contacta_con_nosotros");
        emptyItemListSections.add("preguntas_frecuentes");
        emptyItemListSections.add("notificaciones");
        emptyItemListSections.add("elmundoportada");

        emptyItemListSections.add("edicion-impresa");

        // Holds the empty string and LINK, so "link_app" appears in both lists.
        final ArrayList withItemListSections = new ArrayList<>();
        withItemListSections.add("");
        withItemListSections.add(LINK);

        // Stops when there is no activity; the master request needs one to get the language.
        if (getActivity() == null) {
            return;
        }

        // The master request carries the app version code, the activity's language and a
        // ModuleHost callback that holds both lists.
        if (!MasterManager.isReady()) {
            MasterManager.requestMasterJson(getContext(), MENU_UE, com.gi.elmundo.main.utils.Utils.getAppVersionCode(getContext()), LanguageHelper.getLanguage(getActivity()), new ModuleHost(this, emptyItemListSections, withItemListSections, 4, false));
        } else {

            if (getContext() != null) {
                // Standard rules are loaded whenever a context exists. Webview rules are loaded as
                // well only when isEditionOptionC holds for the context.
                loadParserRules(false);

                if (MasterManager.isEditionOptionC(getContext())) {
                    loadParserRules(true);
                }
            }
            // Ads are initialised before any menu request is started.
            AdManager.initialize(getContext());
            loadMasterConfig(emptyItemListSections, withItemListSections);
        }
    }

    /**
     * Requests the webview rules URL when webView is true and the other rules URL otherwise. The
     * RulesCallback carries the same flag, and nothing happens without a context.
     */
    public final void loadParserRules(final boolean webView) {
        if (getContext() == null) {
            return;
        }
        final String rules = webView ? URL_RULES_WEBVIEW : "https://config.news-cdn.example/news/reglas/parser_cronicas_v2_android.json";
        RemoteLoader.Companion.getInstance(getContext()).requestWithFlag(rules, true, new RulesCallback(this, webView, 2));
    }

    /**
     * Parses listUrl with a ParseMenuTask on an executor. For the primary page, the host listener
     * receives the result directly; otherwise a MenuTaskCallback holding the lists and URL does.
     * firstRequest is cleared and the premium state checked before the task starts.
     */
    public final void startParserWithListener(final String listUrl, final boolean primaryPage, final ArrayList emptyItemList, final ArrayList dataList) {
        if (getContext() == null) {
            return;
        }

        firstRequest = null;
        com.gi.elmundo.main.utils.Utils.checkIsPremiumUser(getContext());
        // MenuTaskCallback is only built when primaryPage is false, so it always receives false.
        MenuCallback menuCallback = primaryPage ? listener : new MenuTaskCallback(this, primaryPage, emptyItemList, dataList, listUrl);
        ParseMenuTask parseMenuTask = new ParseMenuTask(listUrl, emptyItemList, dataList, true, menuCallback);
        // The task's single argument is the current context.
        parseMenuTask.executeOnExecutor(new Context[]{getContext()});
    }

    /**
     * Same flow as startParserWithListener, applied to the menu-config URL. It clears
     * secondRequest and parses with a SecondaryMenuCallback, passing false as the fourth
     * ParseMenuTask argument where the primary parser passes true.
     */
    public final void startSecondaryParser(final ArrayList empty, final ArrayList data, final String parserClassicR) {
        if (getContext() == null) {
            return;
        }

        secondRequest = null;

        com.gi.elmundo.main.utils.Utils.checkIsPremiumUser(getContext());
        SecondaryMenuCallback menuCallback = new SecondaryMenuCallback(this, parserClassicR);
        ParseMenuTask parseMenuTask = new ParseMenuTask(parserClassicR, empty, data, false, menuCallback);
        parseMenuTask.executeOnExecutor(new Context[]{getContext()});
    }

    /**
     * Same flow for the nav-bar URL. It clears thirdRequest and parses with a TertiaryMenuCallback
     * that also gets the URL and both lists.
     */
    public final void startTertiaryParser(final ArrayList empty, final ArrayList data, final String parserNoticiasAtomos) {
        if (getContext() == null) {
            return;
        }

        thirdRequest = null;

        com.gi.elmundo.main.utils.Utils.checkIsPremiumUser(getContext());
        TertiaryMenuCallback menuCallback = new TertiaryMenuCallback(this, parserNoticiasAtomos, empty, data);
        ParseMenuTask parseMenuTask = new ParseMenuTask(parserNoticiasAtomos, empty, data, false, menuCallback);
        parseMenuTask.executeOnExecutor(new Context[]{getContext()});
    }

    @Override
    public final void onAttach(Context context) {
        // The attaching context must implement MenuCallback. If it does not, attach fails with a
        // ClassCastException naming the expected interface.
        try {
            listener = (MenuCallback) context;
        } catch (ClassCastException e) {throw new ClassCastException("Activity or parent Fragment must implement OnGetMenuTaskListener.");}
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Keeps the instance across configuration changes and starts loading before the superclass
        // onCreate runs. loadMenuData returns early if no activity is available yet.
        setRetainInstance(true);
        loadMenuData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDetach() {
        // Drops the host reference so the fragment does not hold it while detached.
        listener = null;
        super.onDetach();
    }
}
