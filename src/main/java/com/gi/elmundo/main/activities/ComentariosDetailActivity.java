/*
 * Shows the comment area for one article: onCreate reads the article id, publication date and
 * comment TTL from the intent extras, wires the buttons and views, and sets this activity as the
 * static registroListener of UERegistroManager. refreshViews picks one of three panels (closed,
 * login prompt, comment form) from isCommentingAllowed and the login state, and the login
 * callbacks call it again so the panels follow sign-in and sign-out. sendComment posts a form
 * carrying the cookie built by updateCookie, so updateCookie must run before any send. The options
 * menu is kept in a field so later login changes can show or hide the profile item and its avatar.
 */
package com.gi.elmundo.main.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsTracker;
import unnamed.AvatarCallback;
import unnamed.BaseActivity;
import unnamed.CommentRequest;
import unnamed.CommentRequestCallback;
import unnamed.CommentsFragment;
import com.ue.projects.framework.ueconnectivity.UECookiesManager;
import unnamed.ClickHandler9;
import com.squareup.picasso.Picasso;
import unnamed.MessageCallback;
import unnamed.IndexedClickListener;
import unnamed.UERegistroManager;
import unnamed.NextClickListener;
import unnamed.OnItemSelectedHandler;
import unnamed.RegistroCallback;
import unnamed.AppContext;
import unnamed.CommentErrorCallback;

public class ComentariosDetailActivity extends BaseActivity implements RegistroCallback {

    /**
     * One instance is attached in onCreate to the register, publish, send and cancel buttons and
     * to the captcha-retry text.
     */
    public final NextClickListener clickListener = new NextClickListener(0,this);

    public EditText commentEditText;
    public EditText captchaEditText;
    public ImageView captchaImage;
    public AppCompatSpinner commentTypeSpinner;
    public FloatingActionButton goTopButton;

    public static String commentsTitle;
    public String commentsId;
    public String publishedDate;

    /**
     * Hours that comments stay open after publication, read from the ttlComments extra; a missing
     * extra leaves it 0, which isCommentingAllowed treats as closed.
     */
    public int ttlComments;

    public View captchaProgress, captchaErrorView, successView, loginView, commentView, captchaView,noCommentsView;

    /**
     * Null until onCreateOptionsMenu runs, so the login callbacks check it before touching the
     * profile item.
     */
    public Menu menu;

    /**
     * Value sent as the Cookie header of every comment request; set by updateCookie in onCreate
     * and after a login once the menu exists.
     */
    public String cookie;

    /**
     * Built with a CommentErrorCallback, so messages sent to it are handled by that callback on
     * the thread that created it, the main thread in onCreate.
     */
    public Handler handler;
    public CommentsFragment presenter;

    public TextView numCommentsText;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_comentarios_detail;
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onLoginSuccess() {
        // The panels are switched before the menu check, so they update even when the menu has not
        // been created yet.
        refreshViews();
        if (menu != null) {
            MenuItem menuItemLogin = menu.findItem(R.id.action_mi_perfil);
            loadAvatar(menuItemLogin);

            menuItemLogin.setVisible(true);
            // The cookie is refreshed only inside this branch, so a login before the menu exists
            // keeps the cookie read in onCreate.
            updateCookie();
        }
    }

    @Override
    public final void onLogout(String metodo) {
        // The sign-out method passed to the callback is reported as part of the logout event.
        AnalyticsTracker.sendPageEvent("logout", "login", null , null, metodo, null);
        refreshViews();
        if (menu != null) {
            menu.findItem(R.id.action_mi_perfil).setVisible(false);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UERegistroManager.getInstance().getClass();
        // Every result is forwarded whatever its request code, leaving the manager to pick out the
        // ones it started.
        UERegistroManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        // The toolbar must become the action bar before getSupportActionBar is read below, or that
        // call could return null and setHomeAsUpIndicator would fail.
        setSupportActionBar(toolbar);

        // Read before the views are built so the cookie is ready for the first sendComment.
        updateCookie();
        String commentsSubtitle="";
        Bundle bundle = getIntent().getExtras();
        // Without extras the subtitle stays empty, commentsId and publishedDate stay null and
        // ttlComments stays 0, so comments show as closed.
        if (bundle != null) {
            commentsSubtitle = bundle.getString("toolbar_subtitle_key", "");
            commentsId = bundle.getString("comments_id_key", "");
            publishedDate = bundle.getString("published");
            ttlComments = bundle.getInt("ttlComments");
        }

        toolbar.setTitle("Comentarios");
        toolbar.setSubtitle(commentsSubtitle);

        ActionBar actionBar = getSupportActionBar();
        Drawable homeDrawable = getResources().getDrawable(R.drawable.ue_close_white);
        // SRC_ATOP keeps the close icon's shape while replacing its colour with ue_negro.
        homeDrawable.setColorFilter(getResources().getColor(R.color.ue_negro), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(homeDrawable);

        handler = new Handler(new CommentErrorCallback(this));


        View registerButton = findViewById(R.id.registerButton);
        registerButton.setOnClickListener(clickListener);

        findViewById(R.id.publishButton).setOnClickListener(clickListener);
        findViewById(R.id.sendButton).setOnClickListener(clickListener);
        findViewById(R.id.cancelButton).setOnClickListener(clickListener);

        commentEditText = findViewById(R.id.editComment);
        captchaEditText = findViewById(R.id.editCaptcha);
        captchaImage = findViewById(R.id.imageCaptcha);


        captchaProgress = findViewById(R.id.progressSendCaptcha);
        captchaErrorView = findViewById(R.id.captcha_error_view);
        TextView captchaOtroTv = findViewById(R.id.captcha_otro_tv);
        captchaOtroTv.setOnClickListener(clickListener);

        goTopButton = findViewById(R.id.go_top_comments_view);
        goTopButton.setOnClickListener(new IndexedClickListener(2,this));

        // The captcha progress and error views both start hidden.
        captchaErrorView.setVisibility(View.GONE);
        captchaProgress.setVisibility(View.GONE);

        successView = findViewById(R.id.successView);
        loginView = findViewById(R.id.loginView);
        commentView = findViewById(R.id.commentView);
        captchaView = findViewById(R.id.captchaView);
        noCommentsView = findViewById(R.id.noCommentsView);
        commentTypeSpinner = findViewById(R.id.spinnerText);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.comments_types, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // If the layout has no spinner, findViewById returns null and the adapter is left unused.
        if (commentTypeSpinner != null) {
            commentTypeSpinner.setOnItemSelectedListener(new OnItemSelectedHandler(0,this));
            commentTypeSpinner.setAdapter(adapter);
        }

        numCommentsText = findViewById(R.id.activity_comentarios_detail_num_comments);

        final View closeButton = successView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new ClickHandler9(2,this));

        UERegistroManager.getInstance().getClass();
        // The listener is a static field, so only one activity receives registration callbacks at
        // a time; onDestroy clears it again.
        UERegistroManager.registroListener = this;
        UERegistroManager.getInstance().getClass();
        UERegistroManager.getPref(this, "id");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Kept so onLoginSuccess and onLogout can change the profile item after the menu is built.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_comments, this.menu);
        boolean isLoggedIn = UERegistroManager.getInstance().isLoggedIn(this);
        if (!isLoggedIn) {
            this.menu.findItem(R.id.action_mi_perfil).setVisible(false);
        } else {
            MenuItem menuItem = this.menu.findItem(R.id.action_mi_perfil);
            loadAvatar(menuItem);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_perfil:

                // The login-shown event is tracked only for signed-out users, but the registration
                // screen opens either way; it is started without a request code, so its result
                // never reaches onActivityResult.
                if (!UERegistroManager.getInstance().isLoggedIn(this)) {
                    AnalyticsTracker.trackLoginShown("comentarios");
                }

                Intent intent = new Intent(this, EMRegistroActivity.class);
                com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(this, intent);
                startActivity(intent);
                return true;

            case R.id.action_close:
                UERegistroManager.getInstance().logout(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void refreshViews() {
        // Closed comments hide both the login prompt and the form; otherwise exactly one of the
        // two is shown, chosen by login state.
        if (isCommentingAllowed()) {
            noCommentsView.setVisibility(View.GONE);

            boolean isLoggedIn = UERegistroManager.getInstance().isLoggedIn(this);

            if (isLoggedIn) {
                loginView.setVisibility(View.GONE);
                commentView.setVisibility(View.VISIBLE);
            } else {
                loginView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.GONE);
            }
        } else {
            loginView.setVisibility(View.GONE);
            commentView.setVisibility(View.GONE);
            noCommentsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its result comes back through onActivityResult, which forwards it to UERegistroManager.
     */
    public final void openRegisterActivity() {
        Intent intent = new Intent(this, EMRegistroActivity.class);
        com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(this, intent);
        // Request code 1000 marks this launch, and the slide-up animation replaces the default
        // transition.
        startActivityForResult(intent, 1000);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    public final void updateCookie() {
        UERegistroManager.getInstance().getClass();
        AppContext appHolder = UERegistroManager.appContext;
        String cookieAux = null;
        if (appHolder != null) {
            // Cookies stored for the application take priority; the cast requires
            // appHolder.application to be an ElMundoApplication.
            cookieAux = UECookiesManager.get().getStringCookies((ElMundoApplication) appHolder.application);
        }

        // A null or empty cookie string falls through to the token-based cookie below.
        if (!TextUtils.isEmpty(cookieAux)) {
            this.cookie = cookieAux;
            return;
        }

        UERegistroManager.getInstance().getClass();
        // The fallback is a single REGMUNDO cookie holding the stored token, scoped to path / and
        // the site's domain.
        cookie = "REGMUNDO=" + UERegistroManager.getToken(getApplicationContext()) + "; path=/; domain=.news-portal.example;";
    }

    // A TTL of 0 closes comments, 99999 leaves them open; otherwise they stay open that many hours after publication
    public final boolean isCommentingAllowed() {
        boolean result = false;
        if (ttlComments != 0) {
            if (ttlComments != 99999) {
                // Negative values other than the two sentinels close comments.
                if (ttlComments > 0) {
                    // The pattern has day precision, so the TTL window starts at midnight of the
                    // publication day in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    long publishedTs = 0;
                    try {
                        // A date that does not match dd/MM/yyyy leaves publishedTs at 0, which the
                        // check below treats as closed.
                        publishedTs = sdf.parse(publishedDate).getTime();
                    } catch (ParseException ignore) { }
                    // Example: a TTL of 48 gives 48 × 3,600,000 = 172,800,000 ms, so comments stay
                    // open until two days after that midnight.
                    long expireTimeOnHours = TimeUnit.MILLISECONDS.convert(ttlComments, TimeUnit.HOURS);
                    if (publishedTs > 0 && System.currentTimeMillis() <= (publishedTs+expireTimeOnHours)) {
                        result = true;
                    }
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Option 1 posts the comment text with an empty reglas field; any other option posts the
     * captcha answer instead of the text. Both carry the article id and version v2, and
     * LinkedHashMap keeps the fields in insertion order.
     */
    public final void sendComment(int option, String mensaje, String captchaText) {
        Map<String, String> headers = new LinkedHashMap<>();
        // Sends the value last set by updateCookie.
        headers.put("Cookie", cookie);

        Map<String, Object> params = new LinkedHashMap<>();
        if (option == 1) {
            params.put("opcion",option);
            params.put("noticia",commentsId);
            params.put("texto",mensaje);
            params.put("reglas", "");
        } else {
            params.put("opcion",option);
            params.put("noticia",commentsId);
            params.put("captcha",captchaText);
        }
        params.put("version", "v2");

        CommentRequestCallback callback = new CommentRequestCallback(this,option);
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.callback = callback;
        commentRequest.isPost = true;
        commentRequest.url = "https://www.news-portal.example/servicios/noticias/scroll/comentarios/comunidad/comentar.html";
        commentRequest.params = params;
        commentRequest.headers = headers;
        // The request goes out as a POST with the params and headers maps, and its outcome goes to
        // the CommentRequestCallback built with this option.
        commentRequest.execute();
    }

    public final void loadAvatar(MenuItem menuItem) {
        // The plain circle is set first so the item has an icon even if both letter drawables
        // below fail.
        menuItem.setIcon(R.drawable.ue_avatar_letter_circle);

        UERegistroManager.getInstance().getClass();
        String avatar = UERegistroManager.getPref(this, "urlAvatar");

        UERegistroManager.getInstance().getClass();
        String nick = UERegistroManager.getPref(this, "nick");

        // A non-empty nick supplies the letter, so the nick ana draws A; the substring cannot fail
        // here, so only IllegalArgumentException from drawing is caught.
        if (!TextUtils.isEmpty(nick)) {
            try {
                Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                Drawable letterDrawable = com.gi.elmundo.main.utils.Utils.getCircleDrawableWithText(getApplicationContext(), R.drawable.ue_avatar_letter_circle, nick.substring(0, 1).toUpperCase(), boldTypeface, R.color.white, 20);
                menuItem.setIcon(letterDrawable);
            } catch (IllegalArgumentException iae) {
                menuItem.setIcon(R.drawable.elmundo_avatar_letter_circle);
            }
        } else {
            // Without a nick, the first letter of the stored email is used; a null or empty email
            // throws, which is caught and falls back to the other placeholder drawable.
            UERegistroManager.getInstance().getClass();
            String userId = UERegistroManager.getPref(this, "email");

            try {
                Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                Drawable letterDrawable = com.gi.elmundo.main.utils.Utils.getCircleDrawableWithText(getApplicationContext(), R.drawable.ue_avatar_letter_circle, userId.substring(0, 1).toUpperCase(), boldTypeface, R.color.white, 20);
                menuItem.setIcon(letterDrawable);
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException iae) {
                menuItem.setIcon(R.drawable.elmundo_avatar_letter_circle);
            }
        }

        // Picasso loads the remote avatar asynchronously into an AvatarCallback bound to this
        // item, while the letter icon is already shown.
        if (!TextUtils.isEmpty(avatar)) {
            Picasso.get().load(avatar).into(new AvatarCallback (this,menuItem));
        }

    }


    @Override
    public final void onDestroy() {
        UERegistroManager.getInstance().getClass();
        // The static listener is cleared only if it still points here, so an instance that
        // registered later stays registered and this destroyed activity is not kept reachable.
        if (UERegistroManager.registroListener == this) {
            UERegistroManager.registroListener = null;
        }
        super.onDestroy();
    }

    public final void setGoTopVisible(boolean visible) {
        // show or hide is called only when the button is not already in or heading to that state,
        // so repeated calls do nothing.
        if (visible && goTopButton.isOrWillBeHidden()) {
            goTopButton.show();
        } else if (!visible && goTopButton.isOrWillBeShown()) {
            goTopButton.hide();
        }
    }
}
