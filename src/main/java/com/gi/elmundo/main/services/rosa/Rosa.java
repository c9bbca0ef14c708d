package com.gi.elmundo.main.services.rosa;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.FilesDownloader;

import java.io.IOException;
import java.util.List;

/**
 * Clase encargada de reproducir audio de un Article cuando este posee enclosure
 */
public class Rosa {
	/**
	 * Created when audio playback starts and kept afterwards; stopAudio releases it but leaves the
	 * reference in place.
	 */
	MediaPlayer mMediaPlayer;
	List<TextView> textViews;
	ImageView lastView;

	/**
	 * Shared instance, created lazily on the first call to getInstance.
	 */
	public static Rosa rosaService;

	/**
	 * Devuelve la instance singleton de la clase
	 */
	public static Rosa getInstance() {
		if (rosaService == null) {
			rosaService = new Rosa();
		}
		return rosaService;
	}

	/**
	 * Initializa el ImagView asociado a Rosa
	 */
	public void initRosa(ImageView rosaImageView, Article article,
			List<TextView> textViews) {
		this.textViews = textViews;
		if (rosaImageView != null) {
		  // Icon priority: playing audio first, then "talk" when there is no article or the
		  // article has an enclosure, otherwise "no rosa".
		  if(mMediaPlayer != null && isPlaying()){
			  rosaImageView.setImageResource(R.drawable.rss_detail_menu_icon_talking);
		  } else if(article == null || article.getEnclosureUrl() != null){
			  rosaImageView.setImageResource(R.drawable.rss_detail_menu_icon_talk);
		  } else {
			  rosaImageView.setImageResource(R.drawable.rss_detail_menu_icon_no_rosa);
		  }
		  // Remembered so the completion listener and the background thread in playAudio can
		  // refresh this same icon later.
		  this.lastView = rosaImageView;
		}
		// Refresh calls pass a null article, so the listeners set by the first call stay attached.
		if (article != null && rosaImageView != null) {
			rosaImageView.setOnClickListener(new OnRosaClickListener(article));
			rosaImageView.setOnLongClickListener(new OnRosaLongClickListener(article, textViews));
		}
	}

	/**
	 * Reproduce el audio al que hace referencia el enclosure del Articulo
	 */
	public void play(Article article, Context context) {
		// Any previous player is stopped and released before playAudio creates a new one.
		stopAudio();
		String urlEnclosure = article.getEnclosureUrl();
		if (urlEnclosure != null){
			try{
				playAudio(urlEnclosure, context, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Reproduce el audio de una url
	 */
	public void playAudio(final String urlEnclosure, final Context context,
			final boolean outSide) throws Exception {
		mMediaPlayer = new MediaPlayer();
		// When outSide is true there is no completion listener and no icon refresh after start.
		if(!outSide){
			mMediaPlayer.setOnCompletionListener(new OnCompletionListenerChangeRosaImageViewStatus());
		}
		mMediaPlayer.setDataSource(urlEnclosure);

		if (lastView != null)
			lastView.setImageResource(R.drawable.rss_detail_menu_icon_talking_waiting);
		// Created on the calling thread so the posted icon refresh runs back on that thread's
		// looper.
		final Handler handler = new Handler();
		final MediaPlayer player = mMediaPlayer;
		new Thread() {
			public void run() {
				try {
					// prepare() blocks while the stream is fetched, so it runs off the calling
					// thread.
					player.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					// Speech is stopped only when there is a connection.
					if (FilesDownloader.thereIsConnection(context))
						TTSAndroid.stopTTS(); 
					player.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Posted even if prepare or start failed; with a null article initRosa redraws the
				// icon from isPlaying().
				handler.post(new Runnable() {

					@Override
					public void run() {
						if(!outSide){
							initRosa(lastView, null,
									textViews);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Para el audio que esta reproduciendose
	 */
	public void stopAudio() {
		// Exceptions are swallowed, so this does nothing when there is no player yet or it was
		// already released.
		try {
			mMediaPlayer.stop();
		} catch (Exception e) {
		}
		try {
			mMediaPlayer.release();
		} catch (Exception e) {
		}
	}

	/**
	 * Devuelve si se esta reproduciendo o no audio
	 */
	public boolean isPlaying() {
		boolean playing = false;
		if (mMediaPlayer != null) {
			try {
				// A released player throws here, which is read as not playing.
				playing= mMediaPlayer.isPlaying();
			} catch (Exception e) {

			}
		}
		return playing;
	}
	
	public class OnCompletionListenerChangeRosaImageViewStatus implements MediaPlayer.OnCompletionListener{
		public void onCompletion(MediaPlayer mp) {
			// Only the icon is redrawn; the null article keeps the existing listeners.
			initRosa(lastView, null, textViews);
		}

	}

	/**
	 * Listener de la Vista donde este asociado Rosa.
	 * 
	 * OnClickListener para una vista asociada a un Article.
	 * Si se esta reproduciendo audio, para la reproducción, en otro caso reproduce el audio.
	 */
	public class OnRosaClickListener implements View.OnClickListener {
		Article article;

		public OnRosaClickListener(Article article) {
			this.article = article;
		}

		public void onClick(View view) {
			// A tap toggles between stopping audio and speech, and starting the enclosure audio.
			if (mMediaPlayer != null && isPlaying()) {
				Rosa.this.stopAudio();
				Rosa.this.initRosa(lastView, article, textViews);
				TTSAndroid.stopTTS();
			} else {
				play(article, view.getContext());
				if (article != null){
					article.getParentSection();
				}
			}
			// Without a connection the tap also fires the long click, so the text is read aloud by
			// speech synthesis.
			if (!FilesDownloader.thereIsConnection(view.getContext()))
				view.performLongClick();
		}
	}

	/**
	 * Listener de la Vista donde este asociado Rosa.
	 * 
	 * OnLongClickListener para una vista asociada a un Article.
	 * El evento lee en voz alta la información del Articulo, pasada como parametro.
	 */
	public class OnRosaLongClickListener implements View.OnLongClickListener {

		Article article;
		List<TextView> textViews;

		public OnRosaLongClickListener(Article article,
				List<TextView> textViews) {
			this.article = article;
			this.textViews = textViews;
		}

		public boolean onLongClick(View v) {
			StringBuilder stringBuider = new StringBuilder();
			// Each non-null TextView is prefixed with a space and its "|" characters become
			// spaces.
			if (this.textViews != null) {
				String text;
				for (TextView textView : textViews) {
					if (textView != null) {
						stringBuider.append(" ");
						text = textView.getText().toString();
						text = text.replaceAll("\\|", " ");
						stringBuider.append(text);
					}
				}
			} else {
				String articleEntradilla = article.getMediaTitle();
				String articleTitle = article.getTitle();
				String articleDate = article.getDateString();
				String articleAutor = article.getCreator();
				String articleDEscription = article.getDescription();
				// Null article fields are concatenated as the text "null".
				String finalStr = articleEntradilla + " " + articleTitle + " "
						+ articleDate + " " + articleAutor + " "
						+ articleDEscription;
				stringBuider.append(finalStr);
			}
			// A long press toggles speech: it stops speech in progress, otherwise starts it.
			if(TTSAndroid.isSpeaking()){
				TTSAndroid.stopTTS();
			} else {
				TTSAndroid.speak(v.getContext(), stringBuider.toString());
			}
			// Returning false leaves the long click unconsumed.
			return false;
		}
	}
	
}
