/*
 * Shows one article and reads it aloud with text to speech, with player controls and a share
 * button. onCreate takes the article from the launching intent and builds the rows the
 * RecyclerView shows: kicker, title, cleaned paragraphs and numbered ranking lines. It then hands
 * each body text, heading, bullet and ranking item to a DetailVozController in order and starts
 * speaking. The controller and the activity point at each other: the controller gets this activity
 * as its activity and view, is stored as the presenter, and becomes the shared TtsManager's
 * utterance listener. Pause, resume, rewind and fast-forward can come from the on-screen buttons,
 * the toolbar menu and the media keys. All three routes call the same controller steps. Collapsing
 * the app bar swaps the floating player for toolbar menu icons, and favorites are saved as a Gson
 * JSON list in SharedPreferences.
 */
package es.telvaro.uealtavoz.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import es.telvaro.uealtavoz.custom.CenterLayoutManager;
import es.telvaro.uealtavoz.custom.FavoritesRepository;
import es.telvaro.uealtavoz.ueviews.circleseekbar.HoloCircleSeekBar;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.Article2;
import unnamed.BulletList;
import unnamed.ConfigModel;
import unnamed.ContentBlock;
import unnamed.ContentElement;
import unnamed.DetailVozController;
import unnamed.Article;
import unnamed.IntegerStringHolder;
import unnamed.HeadingBlock;
import unnamed.ListItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import unnamed.MiscUtils2;
import unnamed.NewsItem;
import unnamed.RankingBlock;
import unnamed.TtsManager;
import unnamed.VozChatActivity;
import unnamed.VozDetailAdapter;

public class UEVozDetailActivity extends VozChatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Set only in onCreate and never replaced later. The menu, the favorite handler and the share
     * button read it and check it for null first.
     */
    public Article2              news;

    public HoloCircleSeekBar     seekBar;
    public ProgressBar           progressBar;
    public DetailVozController   controller;
    public View                  playButton;
    public View                  pauseButton;
    public MenuItem              previousMenuItem;
    public MenuItem              nextMenuItem;
    public MenuItem              favoriteMenuItem;
    public RecyclerView          recyclerView;
    public VozDetailAdapter      adapter;
    public AppBarLayout          appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public FloatingActionButton  fab;
    public ImageView             toolbarImage;
    /**
     * Holds the toolbar image's first drawable, taken the first time setPlayVisible or
     * setPauseVisible shows its button. Every later desaturation starts from this original, not
     * from a bitmap that was already processed.
     */
    public Drawable              toolbarDrawable;
    public MenuItem              pausePlayMenuItem;

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the superclass's
        // onCreate runs.
        layoutResId = R.layout.activity_altavoz_detail;

        super.onCreate(savedInstanceState);

        news = null;

        // news stays null when the intent carries no "ITEM" extra. The adapter and the spoken text
        // are then skipped, and the share button and the favorite action do nothing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            news = getIntent().getExtras().getParcelable("ITEM");
        }

        // A new controller starts at paragraph index 0, not speaking, with zero seconds. It holds
        // this activity as both activity and view, and is also installed as the inherited
        // presenter.
        controller = new DetailVozController();
        controller.detailIndex = 0;
        controller.isSpeakingDetail = false;
        controller.totalSeconds = 0;
        controller.activity = this;
        controller.view = this;
        presenter = controller;

        Toolbar toolbar = findViewById(R.id.ue_voz_toolbar);
        setSupportActionBar(toolbar);

        //Toolbar icons colors
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
        // SRC_IN keeps only the arrow's shape and fills it with the toolbar button color. The menu
        // icons get the same tint in onCreateOptionsMenu.
        drawable.setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationIcon(drawable);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The floating player starts hidden. onOffsetChanged shows it again once the app bar is
        // collapsed at least halfway.
        MiscUtils2.animateVisibility(View.GONE, 300, findViewById(R.id.playerContainer));

        appBarLayout = findViewById(R.id.ue_voz_app_bar);
        appBarLayout.addOnOffsetChangedListener(this);
        collapsingToolbar = findViewById(R.id.ue_voz_toolbar_layout);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        getApplicationContext();
        RecyclerView.LayoutManager lm
                = new CenterLayoutManager();
        recyclerView.setLayoutManager(lm);

        seekBar = findViewById(R.id.picker);
        progressBar = findViewById(R.id.progressBar);
        playButton = findViewById(R.id.fbPlayIcon);
        pauseButton = findViewById(R.id.fbPauseIcon);
        toolbarImage = findViewById(R.id.imageToolbar);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);

        if (news != null) {
            Collection<Multimedia> images = news.getMultimedia().values();
            for (Multimedia media : images) {
                if (media instanceof ConfigModel) {
                    ConfigModel config = (ConfigModel) media;
                    if (!TextUtils.isEmpty(config.summary)) {
                        break;
                    }
                }
            }

            // Row order is fixed: position 0 is the kicker, position 1 is the title, and body rows
            // start at position 2.
            ArrayList<ListItem> newItems = new ArrayList<>();

            // A null kicker becomes an empty string, so the title always stays at position 1.
            String cintillo = news.getCintillo() != null ? news.getCintillo() : "";
            newItems.add(new IntegerStringHolder(cintillo));

            String title = news.getTitulo();
            newItems.add(new IntegerStringHolder(title));

            Iterator<ListItem> it = news.getElementsArray().iterator();
            while (it.hasNext()) {
                ListItem item = it.next();
                if (item instanceof IntegerStringHolder &&
                        !TextUtils.isEmpty(((IntegerStringHolder) item).text)) {

                    IntegerStringHolder holder = (IntegerStringHolder) item;
                    // The text is trimmed, then blockquotes and tags are stripped. A paragraph is
                    // kept only when both the stripped text and its HTML-rendered plain text are
                    // non-empty, so a paragraph made only of markup or whitespace adds no row. The
                    // cleaned text is written back into the article's own holder.
                    String text = MiscUtils2.stripBlockquotesAndTags(holder.text.trim());

                    if (!TextUtils.isEmpty(text) &&
                            !TextUtils.isEmpty(Html.fromHtml(text).toString().trim())) {
                        holder.text = text;
                        newItems.add(item);
                    }
                } else if (item instanceof RankingBlock) {
                    // The counter moves only for lines that are kept. If the second of three
                    // ranking lines ends up empty, the rows read "1." and "2.", and no number is
                    // skipped. The number is wrapped in a strong tag for display.
                    int count = 1;
                    for (String line : ((RankingBlock) item).items) {
                        line = line.trim();
                        line = MiscUtils2.stripBlockquotesAndTags(line);

                        if (!TextUtils.isEmpty(line) && !TextUtils.isEmpty(Html.fromHtml(line).toString().trim())) {
                            IntegerStringHolder holder = new IntegerStringHolder();
                            holder.text = "<strong>" + (count++) + ". </strong>" + line;
                            newItems.add(holder);
                        }
                    }
                }
            }

            adapter = new VozDetailAdapter();
            // Starts at -1, below every row position, before any row has been highlighted.
            adapter.highlightIndex = -1;
            adapter.activity = this;
            adapter.items = newItems;
            recyclerView.setAdapter(adapter);
        }

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);

        findViewById(R.id.fbNextIcon).setOnClickListener(this);
        findViewById(R.id.fbPreviousIcon).setOnClickListener(this);
        findViewById(R.id.fbNextIcon).setAlpha(0.9f);
        findViewById(R.id.fbPreviousIcon).setAlpha(0.9f);
        findViewById(R.id.fbPauseIcon).setAlpha(0.9f);
        findViewById(R.id.fbPlayIcon).setAlpha(0.9f);

        // TtsManager.instance may be null. Then no listener is set, and the early return below
        // skips building the paragraphs and speakDetail. The screen still shows the article but
        // reads nothing, and controller.paragraphs stays unset.
        TtsManager tts = TtsManager.instance;
        controller.tts = tts;
        if (tts != null) {
            tts.utteranceListener = controller;
        }
        // Any recognizer already on the controller is cancelled, released and cleared, in that
        // order, before the info message is shown.
        if (controller.recognizer != null) {
            controller.recognizer.cancel();
            controller.recognizer.release();
            controller.recognizer = null;
            controller.showInfo("Te escucho");
        }

        // This local copy shadows the field and holds the same article.
        Article2 news = this.news;
        if (controller.tts == null)
            return;

        // paragraphs and model are set before any setArticleText call. The spoken text comes from
        // the getTexto blocks, not from the display rows built above.
        controller.paragraphs = new ArrayList<>();
        controller.model = news;

        // The seek bar and progress bar are reset to zero before playback starts.
        seekBar.setValue(0);
        progressBar.setProgress(0);

        if (news != null && news.getTexto() != null) {
            // Pieces are passed in document order: each paragraph's text, each heading's text,
            // each bullet item, and each ranking item with a plain "n. " prefix. This counter
            // numbers every ranking item, including ones the display rows dropped as empty.
            for (ContentBlock block : (List<ContentBlock>) news.getTexto()) {
                for (Object element : block.elements) {
                    if (element instanceof IntegerStringHolder) {
                        controller.setArticleText(((IntegerStringHolder) element).text);
                    } else if (element instanceof HeadingBlock) {
                        controller.setArticleText(((HeadingBlock) element).text);
                    } else if (element instanceof BulletList) {
                        for (String item : (List<String>) ((BulletList) element).items) {
                            controller.setArticleText(item);
                        }
                    } else if (element instanceof RankingBlock) {
                        int count = 1;
                        for (String item : ((RankingBlock) element).items) {
                            controller.setArticleText(count++ + ". " + item);
                        }
                    }
                }
            }
        }

        controller.speakDetail();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The four items are kept in fields, which stay null until this menu is built.
        // onOffsetChanged checks for that null before touching them.
        getMenuInflater().inflate(R.menu.ue_voz_menu_detail, menu);
        previousMenuItem = menu.findItem(R.id.avoz_action_previous);
        nextMenuItem = menu.findItem(R.id.action_next);
        favoriteMenuItem = menu.findItem(R.id.action_favorite);
        pausePlayMenuItem = menu.findItem(R.id.action_pause_play);

        // Shows the added-favorite icon when the article is already stored. Otherwise the menu's
        // default icon stays.
        if (news != null && FavoritesRepository.create(this).isFavorite(news)) {
            favoriteMenuItem.setIcon(R.mipmap.ic_added_fav);
        }

        // setColorFilter with SRC_IN tints each icon to the toolbar button color.
        previousMenuItem.getIcon().setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail)
                , PorterDuff.Mode.SRC_IN);
        nextMenuItem.getIcon().setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail)
                , PorterDuff.Mode.SRC_IN);
        favoriteMenuItem.getIcon().setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail)
                , PorterDuff.Mode.SRC_IN);
        pausePlayMenuItem.getIcon().setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail)
                , PorterDuff.Mode.SRC_IN);
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes with a null result, so no result intent is set.
        if (id == android.R.id.home) {
            finishWithResult(null);
        } else if (id == R.id.avoz_action_previous) {
            controller.rewind();
        } else if (id == R.id.action_next) {
            controller.fastForward();
        } else if (id == R.id.action_favorite && news != null) {
            // Removing a favorite keeps every stored entry whose id differs from this article's
            // id. It then rewrites the whole list as JSON under "FAVORITOS" in "MisPreferencias".
            // apply writes the change in the background.
            if (FavoritesRepository.create(this).isFavorite(news)) {
                if (FavoritesRepository.create(this).isFavorite(news)) {
                    favoriteMenuItem.setIcon(R.mipmap.ic_add_fav);
                    FavoritesRepository repository = FavoritesRepository.create(this);
                    Article2 article = news;
                    ArrayList<Article> remaining = new ArrayList<>();
                    for (Article favorite : repository.loadFavorites()) {
                        if (!favorite.getId().equals(article.getId())) {
                            remaining.add(favorite);
                        }
                    }
                    String json = new Gson().toJson(remaining);
                    SharedPreferences.Editor editor = repository.context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).edit();
                    editor.putString("FAVORITOS", json);
                    editor.apply();
                } else {
                    controller.showInfo(getString(R.string.noticia_no_favorita));
                }
            } else if (!FavoritesRepository.create(this).isFavorite(news)) {
                favoriteMenuItem.setIcon(R.mipmap.ic_added_fav);
                FavoritesRepository repository = FavoritesRepository.create(this);
                Article2 article = news;
                ArrayList<NewsItem> allNews = new ArrayList<>();
                ArrayList storedNews = repository.toItems();
                allNews.add(article);
                allNews.addAll(storedNews);
                ArrayList<Article> favorites = new ArrayList<>();
                for (NewsItem entry : allNews) {
                    Article favorite = new Article();
                    favorite.setId(entry.getId());
                    favorite.setTitulo(entry.getTitulo());
                    // Only the first signature's name is copied. An entry with a null or empty
                    // signature list gets no signature.
                    if (entry.getFirmas() != null && !entry.getFirmas().isEmpty()) {
                        favorite.setFirma(entry.getFirmas().get(0).name);
                    }
                    favorite.setEntradilla(entry.getEntradilla());
                    favorite.setCintillo(entry.getCintillo());
                    favorite.setFirstPublishedAt(entry.getFirstPublishedAt());
                    if (entry instanceof Article2) favorite.setAntetitulo(((Article2) entry).getAntetitulo());
                    favorite.setSectionId(entry.getSectionId());
                    favorite.setSectionName(entry.getSectionName());
                    favorite.setType(entry.getType());
                    favorite.setLink(entry.getLink());
                    String thumbnail;
                    if (entry.getMultimedia() != null) {
                        thumbnail = null;
                        // The loop does not break, so the thumbnail is the value of the last
                        // ConfigModel found. With no ConfigModel, or no multimedia map, no image
                        // is set.
                        for (Multimedia media : (Collection<Multimedia>) entry.getMultimedia().values()) {
                            if (media instanceof ConfigModel) {
                                thumbnail = ((ConfigModel) media).value;
                            }
                        }
                    } else {
                        thumbnail = null;
                    }
                    if (!TextUtils.isEmpty(thumbnail)) {
                        favorite.setImage(thumbnail);
                    }
                    favorites.add(favorite);
                }
                String json = new Gson().toJson(favorites);
                SharedPreferences.Editor editor = repository.context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).edit();
                editor.putString("FAVORITOS", json);
                editor.apply();
            } else {
                controller.showInfo(getString(R.string.noticia_ya_favorita));
            }
        } else if (id == R.id.action_pause_play) {
            // A visible pause button means speech is running, so this item pauses. Otherwise it
            // resumes. The pause steps match the pause button and the media-pause key.
            if (pauseButton.getVisibility() == View.VISIBLE) {
                setPlayVisible(true);
                setPauseVisible(false);
                controller.tts.ready = true;
                if (controller.tts.tts != null) {
                    controller.tts.tts.stop();
                }
            } else {
                controller.resumeDetail();
            }
        }

        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    //AppBarLayout listener
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses,
        // down to minus the total scroll range. alpha2 scales that fraction to 0–255.
        int alpha2 = 0;
        float range = 0;
        if (verticalOffset != 0) {
            range = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
            alpha2 = (int) (255 * range);
        }

        // With a scroll range of 400, any offset smaller in size than 200 counts as mostly
        // expanded. The icons are reset to full alpha and hidden, and the floating player is
        // hidden.
        if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
            if (nextMenuItem != null && previousMenuItem != null) {
                nextMenuItem.getIcon().setAlpha(255);
                previousMenuItem.getIcon().setAlpha(255);
                pausePlayMenuItem.getIcon().setAlpha(255);

                nextMenuItem.setVisible(false);
                previousMenuItem.setVisible(false);
                pausePlayMenuItem.setVisible(false);

                MiscUtils2.animateVisibility(View.GONE, 300, findViewById(R.id.playerContainer));
            }
        } else {
            if (nextMenuItem != null && previousMenuItem != null) {
                nextMenuItem.setVisible(true);
                previousMenuItem.setVisible(true);
                pausePlayMenuItem.setVisible(true);

                // Worked example with range 400 and offset -300: the fraction is 0.75, alpha2 is
                // 191, and alpha is (191-125)*2 = 132. At exactly half, alpha2 is 127 and alpha is
                // 4.
                int alpha = (alpha2 - 125) * 2;

                // At full collapse, alpha2 is 255 and alpha is 260, which is above 255. The alpha
                // is then not applied, and the icons keep their last alpha.
                if (alpha <= 255 && alpha2 > 0) {
                    nextMenuItem.getIcon().setAlpha(alpha);
                    previousMenuItem.getIcon().setAlpha(alpha);
                    pausePlayMenuItem.getIcon().setAlpha(alpha);
                }
                MiscUtils2.animateVisibility(View.VISIBLE, 300, findViewById(R.id.playerContainer));
            }
        }
    }

    /**
     * Only the visible case changes the toolbar image and the menu icon. Callers therefore pair
     * setPauseVisible(true) with setPlayVisible(false), and the other way round.
     */
    public final void setPauseVisible(boolean visible) {
        pauseButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (toolbarImage != null && visible) {
            Drawable bg = toolbarDrawable;
            if (toolbarDrawable == null) {
                bg = toolbarImage.getDrawable();
                toolbarDrawable = bg;
            }

            Bitmap bm = MiscUtils2.drawableToBitmap(bg);
            if (bm != null) {
                // The image is redrawn from the cached original with factor 0.0f. setPlayVisible
                // uses 1.0f.
                Bitmap bm2 = MiscUtils2.desaturate(bm, 0.0f);
                toolbarImage.setImageBitmap(bm2);
            }
        }

        if (pausePlayMenuItem != null && visible) {
            pausePlayMenuItem.setIcon(R.mipmap.ic_pause);
            // setIcon replaces the drawable, so the new icon is tinted again here.
            pausePlayMenuItem.getIcon().setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail)
                    , PorterDuff.Mode.SRC_IN);
        }
    }

    public final void setPlayVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (toolbarImage != null && visible) {
            Drawable bg = toolbarDrawable;
            if (toolbarDrawable == null) {
                bg = toolbarImage.getDrawable();
                toolbarDrawable = bg;
            }

            Bitmap bm = MiscUtils2.drawableToBitmap(bg);
            if (bm != null) {
                Bitmap bm2 = MiscUtils2.desaturate(bm, 1.0f);
                toolbarImage.setImageBitmap(bm2);
            }
        }

        if (pausePlayMenuItem != null && visible) {
            pausePlayMenuItem.setIcon(R.mipmap.ic_play);
            pausePlayMenuItem.getIcon().setColorFilter(getColor(R.color.ue_voz_buttonsToolbarDetail)
                    , PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final RecognitionProgressView getProgressView() {
        // Returns the inherited waveView.
        return waveView;
    }

    @Override
    public final void onFullSpeakVisibilityChanged(boolean visible) {
        // While the full-speak overlay is visible, the share button and the action bar are hidden.
        // They come back when the overlay goes away.
        if (visible) {
            fab.hide();
        } else {
            fab.show();
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (visible) {
                ab.hide();
            } else {
                ab.show();
            }
        }
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // One listener serves the player buttons, the share button and the next and previous
        // icons, matched by view id.
        if (view.getId() == R.id.fbPlayIcon) {
            controller.resumeDetail();
        } else if (view.getId() == R.id.fbPauseIcon) {
            // Pause shows play, hides pause, sets the engine's ready flag, then stops the engine
            // if it exists.
            setPlayVisible(true);
            setPauseVisible(false);
            controller.tts.ready = true;
            if (controller.tts.tts != null) {
                controller.tts.tts.stop();
            }
        } else if (view.getId() == R.id.fab && news != null) { //Share button
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The title goes in as the subject and the link as the text, shown through a chooser
            // titled "Compartir en".
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, news.getTitulo());
            shareIntent.putExtra(Intent.EXTRA_TEXT, news.getLink());
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, "Compartir en"));
        } else if (view.getId() == R.id.fbPreviousIcon) {
            controller.rewind();
        } else if (view.getId() == R.id.fbNextIcon) {
            controller.fastForward();
        }
    }

    /**
     * The controller's session is finished first. A result intent is set only for a non-null
     * result, so a null result leaves the activity's default result.
     */
    public final void finishWithResult(String result) {
        controller.finishSession();
        if (result != null) {
            Intent intent = new Intent();
            intent.putExtra("text_recognized", result);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
        // Called right after finish, so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Media keys do the same as the matching player buttons, and every handled key returns
        // true to consume it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_NEXT: {
                controller.fastForward();
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                controller.rewind();
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                setPlayVisible(true);
                setPauseVisible(false);
                controller.tts.ready = true;
                if (controller.tts.tts != null) {
                    controller.tts.tts.stop();
                }
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PLAY: {
                controller.resumeDetail();
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                // If full speak is visible, delegate to its back button
                if (fullSpeakLayout.getVisibility() == View.VISIBLE &&
                        fullSpeakBackButton != null) {
                    fullSpeakBackButton.performClick();
                } else {
                    // Otherwise leaves through finishWithResult with no result, not through the
                    // default back handling.
                    finishWithResult(null);
                }
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the controller's timer, when one exists, before the activity is torn down.
        if (controller.timer != null) {
            controller.timer.cancel();
        }
        super.onDestroy();
    }

}
