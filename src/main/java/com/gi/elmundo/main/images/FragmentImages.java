package com.gi.elmundo.main.images;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.gi.elmundo.main.util.Inflate;
import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.MultimediaDetailsActivityPager;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.header.HeaderSectionFragment;
import com.gi.elmundo.main.rss.ViewRssListArticlesUpUpdate;
import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.GenericDaoDownloadableImage;
import com.gi.elmundodata.dao.IDownloadableImage;
import com.gi.elmundodata.manager.ArticleManager;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.LoadImagesAsynctask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FragmentImages extends HeaderSectionFragment {
	/**
	 * This holder for grid items is stored as the tag of each recycled view. Each child lookup
	 * runs only once, on first access.
	 */
	public class Wrapper {
		View base;
		TextView title;
		ImageView imageViewDonwloadable;
		ImageView imageViewVideoViewPlay;

		public Wrapper(View base) {

			this.base = base;
		}

		public TextView getTitle() {
			if (title == null) {
				// La base es la view tipo item de la lista.
				title = (TextView) base.findViewById(R.id.TextViewTitle);
			}
			return title;
		}

		public void setTitle(TextView title) {
			this.title = title;
		}

		public ImageView getImageViewDonwloadable() {
			if (imageViewDonwloadable == null) {
				// La base es la view tipo item de la lista.
				imageViewDonwloadable = (ImageView) base.findViewById(R.id.imageViewImageMultimedia);
			}
			return imageViewDonwloadable;
		}

		public ImageView getImageViewVideoViewPlay() {
			if (imageViewVideoViewPlay == null) {
				// La base es la view tipo item de la lista.
				imageViewVideoViewPlay = (ImageView) base.findViewById(R.id.imageViewVideoViewPlay);
			}
			return imageViewVideoViewPlay;
		}
	}

	/**
	 * This holder does the same for the list item layout, which uses different view ids.
	 */
	public class WrapperList {
		View base;
		TextView title;
		TextView entradilla;
		ImageView imageViewDonwloadableList;
		ImageView imageViewVideoViewPlay;

		public WrapperList(View base) {

			this.base = base;
		}

		public TextView getTitle() {
			if (title == null) {
				// La base es la view tipo item de la lista.
				title = (TextView) base.findViewById(R.id.textViewPhotoTrailerTitle);
			}
			return title;
		}

		public void setTitle(TextView title) {
			this.title = title;
		}

		public TextView getEntradilla() {
			if (entradilla == null) {
				// La base es la view tipo item de la lista.
				entradilla = (TextView) base.findViewById(R.id.textViewEntradillaPhotoTrailer);
			}
			return entradilla;
		}

		public void setEntradilla(TextView entradilla) {
			this.entradilla = entradilla;
		}

		public ImageView getImageViewDonwloadableList() {
			if (imageViewDonwloadableList == null) {
				// La base es la view tipo item de la lista.
				imageViewDonwloadableList = (ImageView) base.findViewById(R.id.imageViewImageMultimediaList);
			}
			return imageViewDonwloadableList;
		}

		public ImageView getImageViewVideoViewPlay() {
			if (imageViewVideoViewPlay == null) {
				// La base es la view tipo item de la lista.
				imageViewVideoViewPlay = (ImageView) base.findViewById(R.id.imageViewVideoViewPlayList);
			}
			return imageViewVideoViewPlay;
		}
	}

	public class ArrayAdapterMultimedia extends ArrayAdapter<Article> {
		public ArrayAdapterMultimedia(Context context, List<Article> objects) {
			// The resource id is -1 because getView always inflates its own layout, so
			// ArrayAdapter's default view creation is never reached.
			super(context, -1, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Wrapper wrapper = null;
			if (convertView == null) {
				convertView = Inflate.inflate(getContext(), R.layout.multimedia_grid_view_item, parent);
				wrapper = new Wrapper(convertView);
				convertView.setTag(wrapper);
			}
			Article multimedia = getItem(position);
			// The tag is read here for both freshly inflated and recycled views.
			wrapper = (Wrapper) convertView.getTag();
			TextView textView = wrapper.getTitle();
			textView.setText(multimedia.getTitle());
			ImageView imageView = wrapper.getImageViewDonwloadable();
			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			// Height comes from the window width, using integer division first. With a width of
			// 721, "images" gives 180 px, and other types give 180 × 1.5 = 270 px.
			if (section.getType().equals("images")) {
				layoutParams.height = WinSize.getWindowsWidth(convertView.getContext()) / 4;
			} else {
				ImageView imageViewVideoView = wrapper.getImageViewVideoViewPlay();
				// The play icon is only made visible in this branch and never hidden again, so it
				// relies on every item sharing the section's type.
				imageViewVideoView.setVisibility(View.VISIBLE);
				layoutParams.height = (int) (((WinSize.getWindowsWidth(convertView.getContext()) / 4) * 1.5));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			imageView.setLayoutParams(layoutParams);
			Bitmap bitmap = getBitmap(multimedia, convertView.getContext());
			// An item with no stored bitmap yet is collapsed. It reappears when the download task
			// calls notifyDataSetChanged and the item is drawn again.
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(ImageView.VISIBLE);
			} else {
				imageView.setVisibility(ImageView.GONE);
			}
			return convertView;
		}
	}

	public class ArrayAdapterMultimediaList extends ArrayAdapter<Article> {
		public ArrayAdapterMultimediaList(Context context, List<Article> objects) {
			super(context, -1, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			WrapperList wrapper = null;
			if (convertView == null) {
				convertView = Inflate.inflate(getContext(), R.layout.multimedia_list_view_item, parent);
				wrapper = new WrapperList(convertView);
				convertView.setTag(wrapper);
			}
			Article multimedia = getItem(position);
			wrapper = (WrapperList) convertView.getTag();
			TextView titulo = wrapper.getTitle();
			titulo.setText(multimedia.getTitle());
			titulo.setEllipsize(TextUtils.TruncateAt.END);
			TextView entradilla = wrapper.getEntradilla();
			entradilla.setEllipsize(TextUtils.TruncateAt.END);
			entradilla.setText(multimedia.getDescription());
			ImageView imageView = wrapper.getImageViewDonwloadableList();

			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			if (section.getType().equals("images")) {
				layoutParams.height = WinSize.getWindowsWidth(convertView.getContext()) / 4;
			} else {
				ImageView imageViewVideoView = wrapper.getImageViewVideoViewPlay();
				imageViewVideoView.setVisibility(View.VISIBLE);
				// The same sizing is used as in the grid adapter: a quarter of the window width,
				// times 1.5 for non-image types.
				layoutParams.height = (int) (((WinSize.getWindowsWidth(convertView.getContext()) / 4) * 1.5));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			imageView.setLayoutParams(layoutParams);
			Bitmap bitmap = getBitmap(multimedia, convertView.getContext());
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(ImageView.VISIBLE);
			} else {
				imageView.setVisibility(ImageView.GONE);
			}
			return convertView;
		}
	}

	List<Article> articles;
	View gridViewParent;
	View listViewParent;
	private View fragmentView;
	private ViewGroup container;
	// Objeto que permite volver a construir las vistas cuando cambie la orientación.
	private LayoutInflater inflater;
	ActionBar actionBar;
	ViewRssListArticlesUpUpdate viewUp;

	public static final String EXTRA_PARCELABLE = "extra_parcelable";
	ArrayAdapterMultimedia arrayAdapter;
	ArrayAdapterMultimediaList arrayAdapterListview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Almacenamos estos dos objetos para utilizarlos posteriormente si se produce un cambio de orientación.
		this.inflater = inflater;
		// The inflater and container are kept so onResume can rebuild the grid and list into the
		// root view.
		this.container = container;

		// Conseguimos los argumentos del fragmento.
		getArguments();

		// Configuramos la vista del Fragmento.
		View view = null;
		// Comprobamos que tengamos la variable si no no podremos inicializar nada
		if (section != null && section.getArticles() != null) {
			// section must be set through setSection before the view is created. Without a section
			// or articles, a bare placeholder View is returned instead of the layout. The copy
			// means later changes to the section's collection do not reach the adapters.
			articles = new ArrayList<Article>(section.getArticles());

			view = inflater.inflate(R.layout.fmt_images, container, false);
		} else {
			view = new View(getActivity());
		}

		return view;
	}

	@Override
	public void onResume() {
		// super.onResume() runs initHeader first, which sets the action bar and resets the mode to
		// grid. initGridViewAndListView needs that action bar when it applies the saved mode.
		super.onResume();
		// Guardamos la vista raíz del fragmento, donde se añaden el grid y la lista.
		fragmentView = getView();

		// Leemos de preferencias compartidas el modo de visualización seleccionado.
		boolean isPhotoView = getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("GRID_ORL_IST", true);
		// Inicializamos el modo de visualización el cual es leido de preferencias compartidas.
		initGridViewAndListView(isPhotoView);
	}
	/**
	 * The choice is saved under the same key that onResume reads. The preferences belong to the
	 * activity, so all image fragments in it share one mode.
	 */
	@Override
	public void selectView(boolean isGrid) {
		super.selectView(isGrid);
		SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("GRID_ORL_IST", isGrid);
		editor.commit();

		// The null checks allow selectView to run before the grid and list have been inflated.
		if (isGrid) {
			if (gridViewParent != null) {
				gridViewParent.setVisibility(View.VISIBLE);
			}
			if (listViewParent != null) {
				listViewParent.setVisibility(View.GONE);
			}
		} else {
			if (listViewParent != null) {
				listViewParent.setVisibility(View.VISIBLE);
			}
			if (gridViewParent != null) {
				gridViewParent.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Este método sirve para inicializar las vistas gráficas GridView y ListView.
	 * */
	private void initGridViewAndListView(boolean isGrid) {
		if (!(fragmentView instanceof ViewGroup)) {
			return;
		}
		// Eliminamos todas las vistas asociadas.Siempre actualizamos toda la informacion de la view.
		((ViewGroup) fragmentView).removeAllViews();
		// Both views are rebuilt on every resume, and each one starts its own download task over
		// the same articles. Visibility, not child order, decides which one is shown.
		initListView();
		initGridView();
		// This updates the header icons and, through selectView, sets which view is visible and
		// saves the mode again.
		showGridOrListSelected(isGrid);
	}

	private void initGridView() {
		// The parent is passed so the layout params are resolved, but attachToRoot is false
		// because the view is added explicitly on the next line.
		gridViewParent = inflater.inflate(R.layout.multimedia_grid_view, (ViewGroup) fragmentView, false);
		((ViewGroup) fragmentView).addView(gridViewParent);
		// Conseguimos el GridView.
		GridView gridViewMultimedia = (GridView) gridViewParent.findViewById(R.id.gridViewMultimedia);
		// Creamos el arrayAdapter que usará posteriormente el GridView.
		final ArrayAdapterMultimedia arrayAdapter = new ArrayAdapterMultimedia(getActivity(), articles);
		// Le asociamos el ArrayAdapter al GridView.
		gridViewMultimedia.setAdapter(arrayAdapter);
		// Agregamos el listener para indicar acciones cuando se haga click sobre un elemento de la lista.
		gridViewMultimedia.setOnItemClickListener(new OnItemClickListenerShowMultimediaPager());
		// Se hace esto para forzar la descarga de imagenes para luego poder ocultar las que no tengan imágenes.
		downloadArticlesThumbnails(arrayAdapter, articles);
	}

	private void initListView() {
		listViewParent = inflater.inflate(R.layout.multimedia_list_view, (ViewGroup) fragmentView, false);
		((ViewGroup) fragmentView).addView(listViewParent);
		// Conseguimos el ListView.
		ListView listViewMultimedia = (ListView) listViewParent.findViewById(R.id.listViewMultimedia);
		// Creamos el arrayAdapter que usará posteriormente el ListView.
		final ArrayAdapterMultimediaList arrayAdapterListview = new ArrayAdapterMultimediaList(getActivity(), articles);
		// Le asociamos el ArrayAdapter al ListView.
		listViewMultimedia.setAdapter(arrayAdapterListview);
		// Agregamos el listener para indicar acciones cuando se haga click sobre un elemento de la lista.
		listViewMultimedia.setOnItemClickListener(new OnItemClickListenerShowMultimediaPager());
		// Se hace esto para forzar la descarga de imagenes para luego poder ocultar las que no tengan imágenes.
		downloadArticlesThumbnails(arrayAdapterListview, articles);
	}

	/**
	 * Este método descarga de forma aynconcrona todos las miniaturas del artículo en cuestion. Cuando se termina en bucle se invoca al listener- donde se pueden hacer cosas tras terminar.
	 * */
	private void downloadArticlesThumbnails(final ArrayAdapterMultimedia arrayAdapter, final Collection<? extends Article> articles) {
		// Este objeto le sirve al AsyncTask para que el Fragmento le diga que tiene que hacer, pero al ser un misma clase al ser pasado y utilizado por el AsyncTask,
		// ésta al desconocer si está dentro de un Fragmento o un Activity. Tampoco sabe de que Fragmento en concreto, lo que hace imposible acceder a los métodos y
		// variables privadas que este contenga
		LoadImagesAsynctask loadImagesAsynctask = new LoadImagesAsynctask(getActivity(), 0) {
			// The task is subclassed here so its callbacks can reach this adapter and fragment.
			@Override
			public void notifyDataSetChanged() {
				arrayAdapter.notifyDataSetChanged();
			}

			@Override
			public void downloadFinished(Context context) {
				// Obtenemos todos los artículos.
				for (Article article : articles) {
					// Guardamos la imagen en disco y base de datos.

					ArticleManager.getInstance().saveDownloadablesInDB(article);
					getBitmap(article, context);
				}
			}
		};

		// Creamos la lista donde guardaremos las imágenes que se van a descarga asíncronamente.
		List<Downloadable> downloadables = new ArrayList<Downloadable>();
		// Obtenemos todos los artículos.
		for (Article article : articles) {
			// The chosen downloadable must match the one getBitmap reads. Otherwise the bitmap
			// looked up is not the one that was downloaded.
			if (isDeportes()) {
				// Añadimos la imagen a descargar.
				downloadables.add(article.getImageMedia());
			} else {
				// Añadimos la miniatura a descargar.
				downloadables.add(article.getThumbnail());
			}
		}
		// Ponemos en marcha la descarga asíncrona de todas las miniaturas de las imágenes.
		loadImagesAsynctask.execute(downloadables);
	}

	/**
	 * Este método descarga de forma aynconcrona todos las miniaturas del artículo en cuestion. Cuando se termina en bucle se invoca al listener- donde se pueden hacer cosas tras terminar.
	 * */
	private void downloadArticlesThumbnails(final ArrayAdapterMultimediaList arrayAdapter, final Collection<? extends Article> articles) {
		// Este objeto le sirve al AsyncTask para que el Fragmento le diga que tiene que hacer, pero al ser un misma clase al ser pasado y utilizado por el AsyncTask,
		// ésta al desconocer si está dentro de un Fragmento o un Activity. Tampoco sabe de que Fragmento en concreto, lo que hace imposible acceder a los métodos y
		// variables privadas que este contenga
		LoadImagesAsynctask loadImagesAsynctask = new LoadImagesAsynctask(getActivity(), 0) {
			@Override
			public void notifyDataSetChanged() {
				arrayAdapter.notifyDataSetChanged();
			}

			@Override
			public void downloadFinished(Context context) {
				// Obtenemos todos los artículos.
				for (Article article : articles) {
					// Guardamos la imagen en disco y base de datos.

					ArticleManager.getInstance().saveDownloadablesInDB(article);
					getBitmap(article, context);
				}
			}
		};

		// Creamos la lista donde guardaremos las imágenes que se van a descarga asíncronamente.
		List<Downloadable> downloadables = new ArrayList<Downloadable>();
		// Obtenemos todos los artículos.
		for (Article article : articles) {
			if (isDeportes()) {
				// Añadimos la imagen a descargar.
				downloadables.add(article.getImageMedia());
			} else {
				// Añadimos la miniatura a descargar.
				downloadables.add(article.getThumbnail());
			}
		}
		// Ponemos en marcha la descarga asíncrona de todas las miniaturas de las imágenes.
		loadImagesAsynctask.execute(downloadables);
	}

	/**
	 * Este método indica rápidamente si la sección en de Deportes o no.
	 * </br></br>
	 * 
	 * @return Se devuelve true si es deportes, false en otro caso.
	 */
	public boolean isDeportes() {
		// Matching "eportes" accepts a title that starts with either "D" or "d". The title must be
		// non-null, or this throws.
		boolean isDeportes = section.getTitleSection().contains("eportes");
		return isDeportes;
	}

	/**
	 * Este método obtiene un bitmap de una imagen.</br></br>
	 * 
	 * @param article Artículo que contiene la imagen de la que se sacará el bitmap.
	 * @param context contexto.
	 * @return Se devuelve un objeto Bitmap correspondiente con la imagen asociada al artículo o null si no tiene.
	 */
	public Bitmap getBitmap(Article article, Context context) {
		Bitmap bitmap = null;
		IDownloadableImage downloadableImage;
		if (isDeportes()) {
			downloadableImage = article.getImageMedia();
		} else {
			downloadableImage = article.getThumbnail();
		}

		// A missing image gives a null bitmap, and the adapters then hide the image view.
		if (downloadableImage != null) {
			bitmap = GenericDaoDownloadableImage.getBitmap(downloadableImage, context);
		}
		return bitmap;
	}

	/**
	 * clase listener para cuando de hace click en un item del grid se cree el activity multimediapager inicializado
	 */

	public class OnItemClickListenerShowMultimediaPager implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The section and position reach the pager through this static call before the
			// activity starts, not through intent extras. position indexes the copied list, which
			// keeps the section's article order.
			MultimediaDetailsActivityPager.init(section, position);
			// Inicializamos el intent
			Intent intent = new Intent(view.getContext(), MultimediaDetailsActivityPager.class);
			view.getContext().startActivity(intent);
		}
	}
}
