/*
 * Shows one doctor from a list as a DoctorDetailFragment, with labels for the previous and next
 * ranks. onCreate reads the list, index, ranking year, menu item and optional doctor URL from the
 * intent into fields. If a URL arrived without a list, it first fetches the doctors with the menu
 * item's summary and calls showDoctor from the success callback; otherwise it calls showDoctor
 * directly. showDoctor depends on doctors and position being set first, and it closes the activity
 * when no doctor sits at position.
 */
package com.gi.elmundo.main.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gi.elmundo.main.R
import unnamed.AppUtils4
import unnamed.AppUtils6
import unnamed.BillingBaseActivity
import unnamed.ClickHandler9
import unnamed.CollectionUtils2
import unnamed.CommonUtils2
import unnamed.Doctor
import unnamed.DoctorDetailFragment
import unnamed.DoctorsRepository
import unnamed.MenuItem2
import unnamed.ViewClickDispatcher
import android.app.Activity

class DoctorDetailActivity : BillingBaseActivity() {

    /**
     * Doctors in ranking order. The list is empty when the intent carries none, and an empty list
     * together with a doctor URL triggers the fetch in onCreate.
     */
    @JvmField
    var doctors: List<Doctor> = emptyList()

    /**
     * Zero-based index into doctors of the doctor on screen, while the navigation labels show
     * one-based ranks.
     */
    @JvmField
    var position: Int = INITIAL_INDEX

    var menuItem: MenuItem2? = null

    var rankingYear: String = ""

    var doctorUrl: String? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(getLayoutId())

        val toolbarView = findViewById<Toolbar?>(R.id.toolbar)
        if (toolbarView != null) {
            toolbar = toolbarView
            setSupportActionBar(toolbarView)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
        }

        val extras = intent.extras
        if (extras != null) {
            // From API 34 the list is read through AppUtils6.getDoctorsExtra, and before that with
            // the untyped getter. A null from either path leaves the list empty.
            doctors = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils6.getDoctorsExtra(extras) as List<Doctor>?
            } else {
                extras.getParcelableArrayList<Doctor>("extra_doctors")
            } ?: emptyList()
        }

        // A missing index defaults to 0, the first doctor.
        position = intent.getIntExtra("extra_index", INITIAL_INDEX)
        rankingYear = intent.getStringExtra("extra_ranking_year") ?: ""
        val menuExtras = intent.extras
        val mi = if (menuExtras != null) AppUtils4.getParcelableCompat(menuExtras, "extra_menu_item", MenuItem2::class.java) else null
        menuItem = mi as MenuItem2?
        doctorUrl = intent.getStringExtra("extra_doctor_url")

        // Opened by URL without a list: the doctors have to be fetched first
        if (doctorUrl != null && doctors.isEmpty()) {
            val summary = menuItem?.summary
            // Without a summary there is nothing to fetch with, so the activity closes.
            if (summary.isNullOrEmpty()) {
                finish()
            } else {
                // The served year titles the doctor; with no doctors served, showDoctor closes the
                // activity because no doctor exists at the position. A failed fetch closes it too.
                DoctorsRepository.fetchDoctors(
                    summary,
                    { response -> doctors = response.medicos; rankingYear = response.annoRanking ?: ""; showDoctor() },
                    { finish() }
                )
            }
        } else {
            showDoctor()
        }
    }

    fun showDoctor() {
        // Any index outside doctors, including any index into an empty list, closes the activity
        // instead of showing an empty detail.
        val doctor = doctors.getOrNull(position) ?: run { finish(); return }
        val nombre = doctor.nombre
        supportActionBar?.setTitle(nombre ?: "")

        val currentMenuItem = menuItem
        val rankingYear = rankingYear
        val doctorDetailFragment = DoctorDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_doctor", doctor)
        bundle.putParcelable("arg_menu_item", currentMenuItem)
        bundle.putString("arg_ranking_year", rankingYear)
        doctorDetailFragment.setArguments(bundle)
        presenter = doctorDetailFragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.doctor_detail_content, doctorDetailFragment, null)
        // Allowing state loss matters because showDoctor can also run from the fetch callback,
        // which may arrive after the activity has saved its state.
        transaction.commitAllowingStateLoss()
        findViewById<TextView?>(R.id.nav_doctor_prev)?.let { textView ->
            val index = position
            // The zero-based position equals the one-based rank of the previous doctor: at
            // position 3 the label reads "3º". At position 0 there is no previous doctor and the
            // label stays empty.
            textView.text = if (index > 0) "$index\u00ba" else ""
            if (position > INITIAL_INDEX) {
                // INVISIBLE, unlike GONE, lets the hidden label still keep its
                // layout space.
                textView.visibility = View.VISIBLE
                textView.isEnabled = true
            } else {
                textView.visibility = View.INVISIBLE
                textView.isEnabled = false
            }
            textView.setOnClickListener(ClickHandler9(4, this))
        }
        // position + 2 is the one-based rank of the next doctor: at position 3 the label reads
        // "5º". On the last doctor the label is empty, hidden and disabled.
        findViewById<TextView?>(R.id.nav_doctor_next)?.let { nextTextView ->
            nextTextView.text = if (position < CommonUtils2.lastIndex(doctors)) "${position + 1 + 1}\u00ba" else ""
            if (position < CommonUtils2.lastIndex(doctors)) {
                nextTextView.visibility = View.VISIBLE
                nextTextView.isEnabled = true
            } else {
                nextTextView.visibility = View.INVISIBLE
                nextTextView.isEnabled = false
            }
            nextTextView.setOnClickListener(ViewClickDispatcher(2, this))
        }
    }

    override fun setupViews() {
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_doctor_detail

    override fun cleanUpPresenter() {
        super.cleanUpPresenter()
        // Reports RESULT_OK to the caller whenever the presenter is cleaned up.
        setResult(Activity.RESULT_OK)
    }
}
