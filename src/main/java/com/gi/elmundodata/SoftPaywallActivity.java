/*
 * Full-screen paywall notice built from the current user's behaviour in SoftPaywallManager. It
 * offers subscribe, more-options and FAQ links that all open the URL_QUIOSCO_WEB page in
 * InnerWebViewActivity, and a login through PayWallManagerElMundo. The back key does nothing here,
 * so the user leaves through the close button, which sets RESULT_CANCELED, or through the login
 * callback. Each creation also sends a tagging event for a section of type "muro".
 */
package com.gi.elmundodata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.data.SoftPaywallData;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.tagging.TaggingManagerData;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;

public class SoftPaywallActivity extends SherlockFragmentActivity {

    /**
     * Shared target of the subscribe, more-options and FAQ buttons.
     */
    public static final String URL_QUIOSCO_WEB = "https://seguro.kiosko.example/compras/quiosco?option=kioskoapp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.softpaywall);

        getSupportActionBar().hide();

        SoftPaywallData.Behaviour behaviour = SoftPaywallManager.INSTANCE.getCurrentUserBehaviour(this);
        // With no behaviour, the message view keeps whatever text the layout gives it.
        if (behaviour != null) {
            boolean hasUserStartedCounter = SoftPaywallManager.INSTANCE.getGeneralPaywall(this);

            String message;
            // Once the counter has started, the message is formatted with the behaviour's value
            // first and the readable time interval second. Otherwise a fixed no-counter text is
            // shown.
            if (hasUserStartedCounter) {
                final String readableTimeInterval = SoftPaywallManager.INSTANCE.getReadableTimeInterval(this, behaviour);
                final String aux = getResources().getString(R.string.softpaywall_message);
                message = String.format(aux, behaviour.getValue(), readableTimeInterval);
            } else {
                message = getString(R.string.softpaywall_message_nocounter);
            }

            TextView messageTextView = (TextView) findViewById(R.id.softpaywall_message);
            messageTextView.setText(message);
        }

        final ImageView close = (ImageView) findViewById(R.id.softpaywall_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishNoAction();
            }
        });

        LinearLayout subscribeButton = (LinearLayout) findViewById(R.id.softpaywall_subscribe_button);
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SoftPaywallActivity.this, InnerWebViewActivity.class);
                intent.putExtra(InnerWebViewActivity.EXTRAS_KEY_URL, URL_QUIOSCO_WEB);
                startActivity(intent);

            }
        });

        TextView more_options = (TextView) findViewById(R.id.softpaywall_more_options);
        more_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SoftPaywallActivity.this, InnerWebViewActivity.class);
                intent.putExtra(InnerWebViewActivity.EXTRAS_KEY_URL, URL_QUIOSCO_WEB);
                startActivity(intent);

            }
        });

        TextView faq = (TextView) findViewById(R.id.softpaywall_faq);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SoftPaywallActivity.this, InnerWebViewActivity.class);
                intent.putExtra(InnerWebViewActivity.EXTRAS_KEY_URL, URL_QUIOSCO_WEB);
                startActivity(intent);

            }
        });

        TextView login = (TextView) findViewById(R.id.softpaywall_login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLogin receives the Runnable and decides when to run it; running it closes
                // this screen.
                PayWallManagerElMundo.INSTANCE.showLogin(SoftPaywallActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        SoftPaywallActivity.this.finish();
                    }
                });
            }
        });

        // A throwaway Section exists only to carry the type for the tagging call and is not stored
        // anywhere.
        Section section = new Section();
        section.setType("muro");
        TaggingManagerData.getInstance().tag(null, section, null);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Sets a cancelled result before finishing, so a caller that started this screen for a result
     * can tell the user closed it without acting.
     */
    public void finishNoAction() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
