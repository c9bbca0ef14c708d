package com.gi.elmundo.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;

import contentserver.ContentServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What the job tests share (not a test itself). As a rule, it serves each test's data from the stand-in content server:
 * the named folders of src/test/resources/ (<folder>/<host>/<path>) are copied in turn into one temporary tree, a later
 * folder's files replacing an earlier one's; the content.server setting points the app's requests at it and Picasso's
 * provider is started. Its static steps start the app as a user finds it (the consent screen answered, the device
 * online), tap the menu's and the lists' rows as the user does, run the main looper until a condition holds and read the
 * texts a screen shows.
 */
public class JobTestSupport implements TestRule {

    private final String[] folders;

    private final TemporaryFolder served = new TemporaryFolder();

    private ContentServer server;

    /** Serves the files of these resource folders (for example "start", then the job's own folder). */
    public JobTestSupport(String... folders) {
        this.folders = folders;
    }

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                startServer();
                try {
                    test.evaluate();
                } finally {
                    System.out.println(description.getTestClass().getSimpleName() + " requests: " + server.getRequests());
                    stopServer();
                }
            }
        };
    }

    private void startServer() throws Exception {
        served.create();
        for (String folder : folders) {
            copy(new File(JobTestSupport.class.getResource("/" + folder).toURI()).toPath(), served.getRoot().toPath());
        }
        server = new ContentServer(served.getRoot());
        System.setProperty(ServerSettings.PROPERTY_CONTENT_SERVER, server.getUrl());
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    private void stopServer() {
        System.clearProperty(ServerSettings.PROPERTY_CONTENT_SERVER);
        server.stop();
        served.delete();
    }

    /** The requests the content server answered so far ("GET /<host>/<path>"). */
    public List<String> getRequests() {
        return server.getRequests();
    }

    /**
     * Serves text as the file <host>/<path> from now on (for data that must be dated when the test runs, such as the
     * day's TV schedule), replacing a served file of that name.
     */
    public void serve(String hostAndPath, String text) throws Exception {
        Path file = served.getRoot().toPath().resolve(hostAndPath);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Copies the files under from into to, replacing those already there. */
    private static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Starts the app from its launcher screen (MainContainerActivity). The consent screen shows first and is accepted as
     * a user would; the menu and the home load once it is answered.
     */
    static MainContainerActivity startAppAndAcceptConsent() throws InterruptedException {
        MainContainerActivity activity = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.didomi__btn__accept) != null);
        View accept = activity.findViewById(R.id.didomi__btn__accept);
        if (accept != null) {
            accept.performClick();
        }
        return activity;
    }

    /** Puts the device online (Wi-Fi with internet), as screens ask before they read from the network. */
    static void goOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /**
     * On a device Retrofit answers on the main thread (its Android platform, chosen by the "Dalvik" VM name); this JVM has
     * another name, so the platform is chosen once under the device's name.
     */
    static void useRetrofitMainThreadPlatform() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, JobTestSupport.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
    }

    /** Taps the row of the drawer menu that shows title, as the user does, once the menu shows it. */
    static void tapMenuRow(MainContainerActivity activity, String title) throws InterruptedException {
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, title) != null);
        View row = rowShowing(menu, title);
        assertTrue("menu: " + texts(menu), row != null);
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
    }

    /**
     * Taps the drawer menu's user header (its row 0), as the user does, once the menu has its rows; gives the screen the
     * tap opens for a result.
     */
    static Intent tapUserHeader(MainContainerActivity activity) throws InterruptedException {
        idleUntil(() -> activity.findViewById(R.id.menu_listview) != null
                && ((ListView) activity.findViewById(R.id.menu_listview)).getCount() > 1);
        ListView menu = activity.findViewById(R.id.menu_listview);
        menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * Taps the list row (a RecyclerView's item view) holding the text view that ends with title, once the activity shows
     * it; gives the screen the tap opens.
     */
    static Intent tapListRow(Activity activity, String title) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> shown(root, title) != null);
        View shown = shown(root, title);
        assertNotNull(texts(root).toString(), shown);
        return tapRowOf(activity, shown);
    }

    /**
     * Taps the home's first news row (the article data's), as the user does; gives the article screen the tap opens (the
     * detail pager CMSDetailActivity) once it shows the article's title.
     */
    static CMSDetailActivity openFirstArticle(MainContainerActivity home) throws InterruptedException {
        Intent opened = tapListRow(home, "Primera noticia de la portada");
        assertEquals(opened.toString(), CMSDetailActivity.class.getName(), opened.getComponent() == null ? null : opened.getComponent().getClassName());

        CMSDetailActivity article = Robolectric.buildActivity(CMSDetailActivity.class, opened).setup().get();
        idleUntil(() -> shown(article.getWindow().getDecorView(), "Primera noticia de la portada, al completo") != null);
        return article;
    }

    /** Taps the list row (a RecyclerView's item view) that holds view, as the user does; gives the screen the tap opens. */
    static Intent tapRowOf(Activity activity, View view) {
        View row = view;
        while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the title is not inside a list row", row.getParent() instanceof RecyclerView);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap opened no screen", opened);
        return opened;
    }

    /**
     * Opens the menu's "Resultados Liga" (the footballresults data), scrolls its list to the match and taps the match's
     * row; gives the screen the tap opens.
     */
    static Intent tapLeagueMatch(MainContainerActivity activity) throws InterruptedException {
        tapMenuRow(activity, "Resultados Liga");
        idleUntil(() -> activity.findViewById(R.id.fragment_classification__rw) != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_classification__rw)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_classification__rw)).getAdapter().getItemCount() > 1);
        RecyclerView list = activity.findViewById(R.id.fragment_classification__rw);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> texts(list).contains("Equipo Visitante"));
        return tapRowOf(activity, textViews(list).stream().filter(t -> "Equipo Visitante".contentEquals(t.getText())).findFirst().get());
    }

    /**
     * Taps the text view of root that shows text, or the nearest view holding it that answers a tap (a row of a list),
     * as the user's tap on the text reaches it.
     */
    static void tapShowing(View root, String text) {
        View view = textViews(root).stream().filter(textView -> textView.getText().toString().equals(text)).findFirst().get();
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Runs the main looper until done answers true (downloads run on background threads), for at most 10 seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text views of view and its descendants, in layout order (none for a missing view). */
    static List<TextView> textViews(View view) {
        List<TextView> out = new ArrayList<>();
        textViews(view, out);
        return out;
    }

    private static void textViews(View view, List<TextView> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts view and its descendants show. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView textView : textViews(view)) {
            out.add(textView.getText().toString());
        }
        return out;
    }

    /** The first shown text view of root and its descendants whose text ends with end, or null. */
    static TextView shown(View root, String end) {
        return textViews(root).stream().filter(view -> view.getText().toString().endsWith(end)).findFirst().orElse(null);
    }

    /** The row of the list that shows text (a direct child of the list), or null. */
    static View rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
