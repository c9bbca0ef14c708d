/*
 * Shows a sports agenda made of a three-page pager of weeks above a results panel for the selected
 * day. When the view is created it builds the week pages around mSelectedDate and requests the
 * tournament list. Once that list is parsed, it asks for a live-event count and replaces the
 * results panel for the selected date. Swiping onto an edge page shifts the week list so the
 * visible week always sits at index 1. Callbacks from child fragments are forwarded to listeners
 * found in onAttach, and resuming after more than 15 minutes in the background resets the date to
 * today and reloads.
 */
package com.ue.projects.framework.ueeventosdeportivos.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ue.projects.framework.ueeventosdeportivos.R;
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager;
import com.ue.projects.framework.ueeventosdeportivos.analytics.UEDeportivoTrackingManager;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.fragments.agenda.UEResultadosAgendaFragment;
import com.ue.projects.framework.ueeventosdeportivos.fragments.agenda.WeeklyCalendarFragment;
import com.ue.projects.framework.ueeventosdeportivos.listeners.RequestListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaCountResultadosListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEncuentroClickListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEnlaceClickListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaVisibleHintListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UECalendarioDimensListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UECalendarioListener;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEDeportivosCountLivesListener;
import com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser;
import com.ue.projects.framework.ueeventosdeportivos.parserasyncs.ParseTournamentsTask;
import com.ue.projects.framework.ueeventosdeportivos.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves as the listener for its child week and result fragments and relays their callbacks to the
 * host activity or parent fragment, adding agenda tracking for some of them.
 */
public class UECalendarioFragment extends UEDeportivosBaseFragment implements UECalendarioListener,
		UECalendarioDimensListener, UEAgendaEncuentroClickListener,
		UEDeportivosCountLivesListener, SwipeRefreshLayout.OnRefreshListener, UEAgendaVisibleHintListener {

	public static final String ARG_URL_AGENDA = "ARG_URL_AGENDA";

	public static final String ARG_PRESET_AGENDA = "ARG_PRESET_AGENDA";

	/**
	 * Used both as a factory argument name and as the saved-state key, where it holds the selected
	 * date in epoch milliseconds.
	 */
	public static final String ARG_SELECTED_DATE = "ARG_SELECTED_DATE";

	public static final String ARG_FROM_MENU = "ARG_FROM_MENU";

	/**
	 * Minimum background time before onResume reloads; 15 minutes is compared as 15 * 60000 =
	 * 900000 ms.
	 */
	public static final Integer MINUTES_TO_RELOAD = 15;

	/* Views */
	private ViewPager mViewPager;

	/**
	 * Rebuilt by every loadWeeklyCalendar call and left null by onDestroy.
	 */
	private PagerAdapter mAdapter;

	private TextView mFechaSeleccionada;

	private View mProgressbar;

	/* Data */
	private ArrayList<Fragment> mTabFragments = new ArrayList<>();

	/**
	 * May be set by newInstance or setSelectedDate before the view exists; loadWeeklyCalendar
	 * replaces null with the current instant.
	 */
	protected Calendar mSelectedDate;

	protected String mTournamentsURL = "";

	/**
	 * Stays null until a tournament response is parsed; while null, the live count is reported as
	 * 0 and no results panel is loaded.
	 */
	protected List<Tournament> mTournaments;

	protected boolean mFromMenu = false;

	/**
	 * Once set, onSaveInstanceState keeps the chosen date instead of today, so returning from a
	 * link restores the same day.
	 */
	protected boolean isEnlaceClicked;

	/**
	 * Epoch milliseconds of the last onPause, or -1 while in the foreground.
	 */
	protected long backgroundTime = -1;

	private ViewPager.OnPageChangeListener mOnPageChangeListener;

	protected String mPreset;

	/**
	 * Last page reported by the pager; 0 or 2 after a settled swipe triggers a week shift.
	 */
	private int mLastPosition = - 1;

	/**
	 * Kept so visibility changes can be passed to the results panel.
	 */
	private Fragment mResultadosFragment;

	/* Data listeners */
	private UECalendarioListener mCalendarListener;

	private UEAgendaCountResultadosListener mCountResultadosListener;

	private UEAgendaEncuentroClickListener mOnAgendaEncuentroClickListener;

	private UECalendarioDimensListener mOnParentDimensListener;

	private UEAgendaEnlaceClickListener mOnAgendaEnlaceClickListener;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them; use the
	 * factory methods to set arguments.
	 */
	public UECalendarioFragment() {

	}

	public static UECalendarioFragment newInstance(String urlAgenda, boolean isFromMenu) {
		return newInstance(urlAgenda, isFromMenu, null);
	}

	public static UECalendarioFragment newInstance(String urlAgenda, String preset, boolean isFromMenu) {
		return newInstance(urlAgenda, preset, isFromMenu, null);
	}

	public static UECalendarioFragment newInstance(String urlAgenda, boolean isFromMenu,
												   Calendar selectedDate) {
		return newInstance(urlAgenda, null, isFromMenu, selectedDate);
	}

	/**
	 * The date goes straight into the field and not into the arguments, so after recreation only
	 * the saved-state value from onCreate restores it.
	 */
	public static UECalendarioFragment newInstance(String urlAgenda, String preset, boolean isFromMenu,
												   Calendar selectedDate) {

		Bundle args = new Bundle();
		args.putString(ARG_URL_AGENDA, urlAgenda);
		// A null or empty preset is stored as "" so getFinalUrlCountEvent can pass mPreset to
		// String.replace, which throws on null.
		if (!TextUtils.isEmpty(preset)) {
			args.putString(ARG_PRESET_AGENDA, preset);
		} else {
			args.putString(ARG_PRESET_AGENDA, "");
		}
		args.putBoolean(ARG_FROM_MENU, isFromMenu);
		UECalendarioFragment fragment = new UECalendarioFragment();
		fragment.setArguments(args);
		fragment.mSelectedDate = selectedDate;

		return fragment;
	}

	/**
	 * Reads the arguments each time; a saved date overrides any date set by the factory.
	 */
	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		isEnlaceClicked = false;
		mTournaments = null;

		Bundle args = getArguments();
		if (args != null) {
			mTournamentsURL = args.getString(ARG_URL_AGENDA);
			mPreset = args.getString(ARG_PRESET_AGENDA);
			mFromMenu = args.getBoolean(ARG_FROM_MENU);
		}
		// onSaveInstanceState always writes this key, so a restored bundle carries either the kept
		// selection or the time of saving.
		if (savedInstance != null) {
			long selectedDateMilis = savedInstance.getLong(ARG_SELECTED_DATE);
			mSelectedDate = Calendar.getInstance();
			mSelectedDate.setTimeInMillis(selectedDateMilis);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_agenda, container, false);

		mViewPager = v.findViewById(R.id.viewPager);
		mFechaSeleccionada = v.findViewById(R.id.selectedDate);
		mProgressbar = v.findViewById(R.id.progressbar_view);

		return v;
	}

	/**
	 * The week pages are built at once so the pager shows immediately, and they are built again
	 * when the tournament request finishes.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loadWeeklyCalendar();
		launchGetTournaments(mTournamentsURL);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The selection survives only a configuration change or a link click; otherwise the
		// current time is saved, so a later restore opens on today.
		if (getActivity() != null && isAdded() && (getActivity().isChangingConfigurations() || isEnlaceClicked)) {
			// Save always the date if rotates or Enlace click
			outState.putLong(ARG_SELECTED_DATE, mSelectedDate.getTimeInMillis());
		} else {
			// Save the current date
			outState.putLong(ARG_SELECTED_DATE, Calendar.getInstance().getTimeInMillis());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onAttach(Context context) {
		// For each listener type the host context wins over the parent fragment; if neither
		// implements it, the field keeps its previous value.
		if (context != null && context instanceof UEAgendaEncuentroClickListener) {
			mOnAgendaEncuentroClickListener = (UEAgendaEncuentroClickListener) context;
		} else if (getParentFragment() instanceof UEAgendaEncuentroClickListener) {
			mOnAgendaEncuentroClickListener = (UEAgendaEncuentroClickListener) getParentFragment();
		}
		if (context != null && context instanceof UEAgendaEnlaceClickListener) {
			mOnAgendaEnlaceClickListener = (UEAgendaEnlaceClickListener) context;
		} else if (getParentFragment() instanceof UEAgendaEnlaceClickListener) {
			mOnAgendaEnlaceClickListener = (UEAgendaEnlaceClickListener) getParentFragment();
		}
		if (context != null && context instanceof UEAgendaCountResultadosListener) {
			mCountResultadosListener = (UEAgendaCountResultadosListener) context;
		} else if (getParentFragment() instanceof UEAgendaCountResultadosListener) {
			mCountResultadosListener = (UEAgendaCountResultadosListener) getParentFragment();
		}
		if (context != null && context instanceof UECalendarioDimensListener) {
			mOnParentDimensListener = (UECalendarioDimensListener) context;
		} else if (getParentFragment() instanceof UECalendarioDimensListener) {
			mOnParentDimensListener = (UECalendarioDimensListener) getParentFragment();
		}
		if (context != null && context instanceof UECalendarioListener) {
			mCalendarListener = (UECalendarioListener) context;
		} else if (getParentFragment() instanceof UECalendarioListener) {
			mCalendarListener = (UECalendarioListener) getParentFragment();
		}

        super.onAttach(context);
		
	}

	@Override
	public void onResume() {
		// Example: paused at t and resumed at t + 1200000 ms gives 1200000 > 900000, so the date
		// resets to now and tournaments reload.
		long foregroundTime = Calendar.getInstance().getTimeInMillis();
		if (backgroundTime > 0 && (foregroundTime - backgroundTime > MINUTES_TO_RELOAD * 60000)) {
			mSelectedDate = Calendar.getInstance();
			launchGetTournaments(mTournamentsURL);
		}
		// Reset so isBackground reports false while the fragment is in the foreground.
		backgroundTime = -1;
		super.onResume();
	}

	/**
	 * True only between onPause and the next onResume.
	 */
	public boolean isBackground() {
		return backgroundTime > 0;
	}

	@Override
	public void onPause() {
		backgroundTime = Calendar.getInstance().getTimeInMillis();
		super.onPause();
	}

	@Override
	public void onDetach() {
		mOnAgendaEncuentroClickListener = null;
		mOnAgendaEnlaceClickListener = null;
		mCountResultadosListener = null;
		mOnParentDimensListener = null;
		super.onDetach();
	}

	/**
	 * Detaches the page listener and clears the pager's pages before the fragment goes away.
	 */
	@Override
	public void onDestroy() {
		if (mOnPageChangeListener != null) {
			mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
		}
		mAdapter = null;
		mViewPager.removeAllViews();
		super.onDestroy();
	}

	/* TOURNAMENTS */

	private void launchGetTournaments(String url) {
		// Fetches the tournament list; a success is parsed by ParseTournamentsTask, whose result
		// then drives the live count and the event loading, in that order.
		UEDeportivosManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(url, true, new RequestListener() {
			@Override
			public void onSuccess(String response) {

				// Skips parsing when the fragment was detached while the request ran, because the
				// steps after it need the fragment's context and child manager.
				if (isAdded()) {
					new ParseTournamentsTask(new ParseTournamentsTask.AsyncTaskListener() {
						@Override
						public void onFinish(List<Tournament> results) {
							mTournaments = results;
							loadResultCount();
							loadEvents();
						}
					}).execute(response);
				}
			}

			@Override
			public void onError(String response) {
				// On failure the count shows 0 and the weeks are rebuilt; mTournaments keeps any
				// earlier list, so results load again only if a previous fetch worked.
				if (mCountResultadosListener != null) {
					mCountResultadosListener.updateCountResultadosEnDirecto(0);
				}
				loadEvents();
			}
		});
	}

	@Override
	public void loadResultCount() {
		if (mTournaments != null) {
			UEDeportivosManager manager = UEDeportivosManager.Companion.getInstance();
			if (manager != null && manager.mUrlCountEventos != null) {
				final List<String> stringList = new ArrayList<>();
				for (Tournament tournament : mTournaments) {
					stringList.add(tournament.getId());
				}
				// Sorting makes the id list independent of response order, e.g. ids "b" and "A"
				// join as "A,b".
				Collections.sort(stringList, String.CASE_INSENSITIVE_ORDER);
				String eventGroup = TextUtils.join(",", stringList);

				// Offset in whole hours with truncation: 7200000 ms gives 2, and a +5:30 zone
				// (19800000 ms) gives 5.
				int timeZoneOffset = TimeZone.getDefault()
						.getOffset(new Date().getTime()) / 1000 / 3600;

				// Locale.US keeps the date digits ASCII whatever the device language.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

				String url = getFinalUrlCountEvent(manager, eventGroup, timeZoneOffset, sdf);

				manager.getConnectionsDataInterface().getStringRequest(url, false, new RequestListener() {
					@Override
					public void onSuccess(String response) {
						// An empty body is treated as no events and reported as 0.
						if (!TextUtils.isEmpty(response)) {
							if (mCountResultadosListener != null) {
								mCountResultadosListener.updateCountResultadosEnDirecto(AgendaEventsParser.countEvents(response));
							}
						} else if (mCountResultadosListener != null) {
							mCountResultadosListener.updateCountResultadosEnDirecto(0);
						}
					}

					@Override
					public void onError(String response) {
						if (mCountResultadosListener != null) {
							mCountResultadosListener.updateCountResultadosEnDirecto(0);
						}
					}
				});

			}
		} else {
			// Without tournaments no count request is made, so the count is set to 0 straight
			// away.
			if (mCountResultadosListener != null) {
				mCountResultadosListener.updateCountResultadosEnDirecto(0);
			}
		}

	}

	/**
	 * Fills the placeholders of the manager's count URL template; the date is always today, not
	 * mSelectedDate. Subclasses may override it to build a different URL.
	 */
	protected String getFinalUrlCountEvent(UEDeportivosManager manager, String eventGroup, int timeZoneOffset, SimpleDateFormat sdf) {
		return manager.mUrlCountEventos.replace("{site}", manager.mSite)
				.replace("{date}", sdf.format(Calendar.getInstance().getTime()))
				.replace("{idPreset}", mPreset)
				.replace("{eventsIds}", eventGroup)
				.replace("{timezoneoffset}", String.valueOf(timeZoneOffset));
	}

	/**
	 * Needs a context for the pager and date formatting; the results panel is only loaded once
	 * tournaments are known.
	 */
	private void loadEvents() {
		if (getContext() != null) {
			loadWeeklyCalendar();
			if (mTournaments != null) {
				onCalendarioDateSelected(mSelectedDate);
			}
		}
	}

	/**
	 * Builds three Monday-to-Sunday weeks, the previous, current and next week around
	 * mSelectedDate, and shows the middle one.
	 */
	private void loadWeeklyCalendar() {
		mTabFragments = new ArrayList<>();

		Calendar firstDate;
		Calendar lastDate;
		if (mSelectedDate != null) {
			firstDate = (Calendar) mSelectedDate.clone();
			lastDate = (Calendar) mSelectedDate.clone();
		} else {
			mSelectedDate = Calendar.getInstance();
			firstDate = Calendar.getInstance();
			lastDate = Calendar.getInstance();
		}

		// DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so numDay is days since Monday.
		// Wednesday (4) gives 2: first goes back 2 days, last forward 4. Sunday gives -1, mapped
		// to 6: first goes back 6 days and last stays.
		int numDay = mSelectedDate.get(Calendar.DAY_OF_WEEK) - 2;
		if (numDay == -1) {
			numDay = 6;
			firstDate.add(Calendar.DATE, -numDay);
		} else {
			if (numDay > 0) {
				firstDate.add(Calendar.DATE, -numDay);
			}
			lastDate.add(Calendar.DATE, 6 - numDay);
		}
		final int NUMBER_OF_DAYS = 7;
		// Step back one week so the loop starts with the previous week.
		firstDate.add(Calendar.DATE, -NUMBER_OF_DAYS);
		lastDate.add(Calendar.DATE, -NUMBER_OF_DAYS);

		// Iteration 0 adds the previous week, 1 the current one and 2 the next; each gets its own
		// clones so later shifts of firstDate and lastDate do not leak into pages.
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				firstDate.add(Calendar.DATE, NUMBER_OF_DAYS);
				lastDate.add(Calendar.DATE, NUMBER_OF_DAYS);
			}
			mTabFragments.add(getWeeklyFragmet((Calendar) mSelectedDate.clone(), (Calendar) firstDate.clone(), (Calendar) lastDate.clone()));
		}

		// The page list is rebuilt even when detached, but the pager is only wired up while
		// attached.
		if (!isAdded()) {
			return;
		}

		mAdapter = new PagerAdapter(getChildFragmentManager());
		// A limit of 3 keeps all three pages alive, and disabling the saved state stops the pager
		// from restoring an old position over index 1.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setSaveEnabled(false);
		createChangeListener();
		mViewPager.setAdapter(mAdapter);
		// Index 1 is the week holding the selected date.
		mViewPager.setCurrentItem(1);
	}

	private void createChangeListener() {
		// Captured once per listener, so weeks added by swipes get this instant as their selected
		// date, not mSelectedDate.
		final Calendar current = Calendar.getInstance();
		// loadWeeklyCalendar can run more than once, so the old listener is removed to avoid
		// shifting weeks twice per swipe.
		if (mOnPageChangeListener != null) {
			mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
		}
		mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Do nothing
			}

			// Only the last position matters; the shift happens when scrolling settles.
			public void onPageSelected(int pos) {
				if (pos != 1) {
					mLastPosition = pos;
					return;
				}
				mLastPosition = pos;
			}

			// State 0 is the idle state, so the week list shifts only after a swipe settles on an
			// edge page; the new middle week is then told which weekday to highlight.
			public void onPageScrollStateChanged(int state) {
				boolean isAdding = false;
				boolean isNext = false;
				if (mLastPosition == 0 && state == 0) {
					isAdding = addPreviousWeek(current);
				} else if (mLastPosition == 2 && state == 0) {
					isAdding = addNextWeek(current);
					isNext = true;
				}

				if (isAdding && mSelectedDate != null) {
					int dayOfWeek = mSelectedDate.get(Calendar.DAY_OF_WEEK);

					((WeeklyCalendarFragment) mTabFragments.get(1))
							.setDayOfWeek(dayOfWeek, isNext);
				}
			}
		};
		mViewPager.addOnPageChangeListener(mOnPageChangeListener);
	}

	/**
	 * Prepends the week seven days before page 0 and drops the last page, so the old page 0
	 * becomes index 1 and is shown. Returns false and changes nothing while page 0 has no bounds.
	 */
	private boolean addPreviousWeek(Calendar current) {
		Calendar primerDiaAntiguo = ((WeeklyCalendarFragment) mTabFragments.get(0))
				.getFirst();
		Calendar ultimoDiaAntiguo = ((WeeklyCalendarFragment) mTabFragments.get(0))
				.getLast();

		if (primerDiaAntiguo == null || ultimoDiaAntiguo == null) {
			return false;
		}

		Calendar primerDiaNuevo = (Calendar) primerDiaAntiguo.clone();
		primerDiaNuevo.add(Calendar.DATE, -7);
		Calendar ultimoDiaNuevo = (Calendar) ultimoDiaAntiguo.clone();
		ultimoDiaNuevo.add(Calendar.DATE, -7);

		mTabFragments.add(0, getWeeklyFragmet((Calendar) current.clone(),
				primerDiaNuevo, ultimoDiaNuevo));

		int lastFragment = mTabFragments.size() - 1;
		mTabFragments.remove(lastFragment);
		mViewPager.setCurrentItem(1);

		// The adapter returns POSITION_NONE, so this recreates every page from the shifted list.
		mAdapter.notifyDataSetChanged();

		((WeeklyCalendarFragment) mTabFragments.get(2)).unselectDay();

		if (getActivity() != null) {
			UEDeportivoTrackingManager.trackAgendaAction(getActivity(), UEDeportivoTrackingManager.createTrackWeekSwipe(getContext(), false));
		}

		if (mCalendarListener != null) {
			mCalendarListener.onCalendarioSwipe(primerDiaNuevo, ultimoDiaNuevo, false);
		}

		return true;
	}

	/**
	 * Mirror of addPreviousWeek: appends the week seven days after page 2 and drops page 0,
	 * keeping index 1 on screen.
	 */
	private boolean addNextWeek(Calendar current) {
		Calendar primerDiaAntiguo = ((WeeklyCalendarFragment) mTabFragments.get(2))
				.getFirst();
		Calendar ultimoDiaAntiguo = ((WeeklyCalendarFragment) mTabFragments.get(2))
				.getLast();

		if (primerDiaAntiguo == null || ultimoDiaAntiguo == null) {
			return false;
		}

		Calendar primerDiaNuevo = (Calendar) primerDiaAntiguo.clone();
		primerDiaNuevo.add(Calendar.DATE, 7);
		Calendar ultimoDiaNuevo = (Calendar) ultimoDiaAntiguo.clone();
		ultimoDiaNuevo.add(Calendar.DATE, 7);

		mTabFragments.add(
				getWeeklyFragmet((Calendar) current.clone(), primerDiaNuevo,
						ultimoDiaNuevo));
		mTabFragments.remove(0);
		mViewPager.setCurrentItem(1);
		mAdapter.notifyDataSetChanged();

		((WeeklyCalendarFragment) mTabFragments.get(0)).unselectDay();
		if (getActivity() != null) {
			UEDeportivoTrackingManager.trackAgendaAction(getActivity(), UEDeportivoTrackingManager.createTrackWeekSwipe(getContext(), true));
		}
		if (mCalendarListener != null) {
			mCalendarListener.onCalendarioSwipe(primerDiaNuevo, ultimoDiaNuevo, true);
		}

		return true;
	}

	/* Results */

	private void launchResultsFragment() {
		// This can run from a network callback after state was saved, hence the commit that allows
		// state loss; a null fragment from an override leaves the panel unchanged.
		mResultadosFragment = getResultsFragment(mSelectedDate, mTournaments);
		if (mResultadosFragment != null) {
			getChildFragmentManager().beginTransaction().replace(R.id.frameLayoutAgendaResultados,
					mResultadosFragment, "AGENDA_DATE_RESULTS").commitAllowingStateLoss();
		}
	}

	/**
	 * Subclasses can override this to show a different results panel.
	 */
	protected Fragment getResultsFragment(Calendar selectedDate, List<Tournament> tournaments) {
		return UEResultadosAgendaFragment.newInstance(
				selectedDate, mPreset, tournaments, mTournamentsURL, true);
	}

	/* Fragment */

	private class PagerAdapter extends FragmentStatePagerAdapter {

		private PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			// Pages come straight from mTabFragments, which the week shifts reorder in place.
			return mTabFragments.get(pos);
		}

		@Override
		public int getCount() {
			return mTabFragments.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Every page counts as changed, which forces recreation after the list shifts or is
			// rebuilt.
			return POSITION_NONE;
		}
	}

	/**
	 * Only stores the date; nothing reloads until the weeks or results are rebuilt.
	 */
	public void setSelectedDate(Calendar date) {
		mSelectedDate = date;
	}

	/**
	 * Subclasses can override this to supply a different week page.
	 */
	protected Fragment getWeeklyFragmet(Calendar mSelectedDate,
										Calendar primerDiaNuevo, Calendar ultimoDiaNuevo) {
		return WeeklyCalendarFragment.newInstance(mSelectedDate,
				primerDiaNuevo, ultimoDiaNuevo);
	}

	/* LISTENERS */

	@Override
	public void onCalendarioDateSelected(Calendar date) {
		// Stores the date, shows it as text in the device's language, tells the host, hides the
		// progress bar and then replaces the results panel.
		this.mSelectedDate = date;

		String formatted;
		Locale locale = CalendarUtils.getLocaleFromLanguage(getContext());
		SimpleDateFormat output = new SimpleDateFormat(
				CalendarUtils.OUTPUT_DATE_FORMAT_SCORES, locale);
		output.setTimeZone(TimeZone.getDefault());

		try {
			formatted = output.format(date.getTime());
			if (mCalendarListener != null) {
				mCalendarListener.onCalendarioDateSelected(date);
			}
			mFechaSeleccionada.setText(formatted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Hide the progressbar
		if (mProgressbar != null) {
			mProgressbar.setVisibility(View.GONE);
		}

		// Runs even if formatting or the host callback threw, so the results panel is still
		// loaded.
		launchResultsFragment();
	}

	@Override
	public void onCalendarioDateViewClicked(Calendar calendar) {
		if (getActivity() != null) {
			UEDeportivoTrackingManager.trackAgendaAction(getActivity(), UEDeportivoTrackingManager.createTrackDayOfWeek(getContext(), calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
		}
		if (mCalendarListener != null) {
			mCalendarListener.onCalendarioDateViewClicked(calendar);
		}
	}

	@Override
	public void onCalendarioSwipe(Calendar from, Calendar to, boolean right) {
		if (mCalendarListener != null) {
			mCalendarListener.onCalendarioSwipe(from, to, right);
		}
	}

	@Override
	public int getCalendarioWidth() {
		int width = mViewPager == null ? 0 : mViewPager.getWidth();
		if (width == 0) {
			if (mOnParentDimensListener != null) {
				mOnParentDimensListener.getCalendarioWidth();
			}
		}
		return width;
	}

	@Override
	public void onEnlaceClickListener(String url, String section, String isLive) {
		isEnlaceClicked = true;
		if (mOnAgendaEnlaceClickListener != null) {
			mOnAgendaEnlaceClickListener.onEnlaceClickListener(url, section, isLive);
		}
	}

	@Override
	public void onEventClickListener(String sportId, String eventId, String title, String sportName, String tournamentName, String countryId, String countryName, Integer isLiveAction, String typeUrl) {
		if (getActivity() != null) {
			UEDeportivoTrackingManager.trackAgendaAction(getActivity(),
					UEDeportivoTrackingManager.createTrackOpenEvent(getContext(), sportId, eventId, title,
							sportName, tournamentName));
		}
		if (mOnAgendaEncuentroClickListener != null) {
			mOnAgendaEncuentroClickListener.onEventClickListener(sportId, eventId, title, sportName, tournamentName, countryId, countryName, isLiveAction, typeUrl);
		}
	}

	@Override
	public void onCuotaClickListener(String sportId, String eventId, String typeOdd, String oddId) {
		if (mOnAgendaEncuentroClickListener != null) {
			mOnAgendaEncuentroClickListener.onCuotaClickListener(sportId, eventId, typeOdd, oddId);
		}
	}

	@Override
	public void fragmentIsVisibleToUser() {
		super.fragmentIsVisibleToUser();
		if (mResultadosFragment != null && mResultadosFragment instanceof UEResultadosAgendaFragment) {
			((UEResultadosAgendaFragment) mResultadosFragment).fragmentIsVisibleToUser();
		}
	}

	@Override
	public void onRefresh() {
		launchGetTournaments(mTournamentsURL);
	}
}
