/*
 * Shows a CotosPerfil passed as the COTOS parcelable extra. onCreate titles the action bar with
 * its nombreCotos, or closes the screen when it is missing, then calls initBilling. The
 * onBillingInitialized override places CotosFichaPerfilFragment, with the same object as its COTOS
 * argument, in the content frame as presenter.
 */
package com.gi.elmundo.main.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.gi.elmundo.main.R
import unnamed.BillingBaseActivity
import unnamed.CotosFichaPerfilFragment
import unnamed.CotosPerfil

class CotosFichaPerfilActivitySpecial : BillingBaseActivity() {

    var cotos: CotosPerfil? = null
    private val fragmentTag = "tag_content_fragment"

    override fun getLayoutId(): Int = R.layout.activity_cotos_ficha_perfil

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cotos = intent.getParcelableExtra("COTOS")

        // A missing COTOS extra closes the activity before initBilling. The cotos!! in
        // onBillingInitialized assumes this check passed.
        if(cotos!==null){
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
            supportActionBar?.setTitle(cotos!!.nombreCotos)
        }else{
            finish()
            return
        }

        initBilling()

    }

    override fun onBillingInitialized() {
        val arguments = Bundle()
        arguments.putParcelable("COTOS", cotos!!)
        val fragment = CotosFichaPerfilFragment()
        fragment.setArguments(arguments)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.cotos_ficha_content, fragment, fragmentTag)
        transaction.commitAllowingStateLoss()
        presenter = fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from another activity tells the presenter that its children are visible again.
        presenter?.notifyChildrenVisible()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home closes the screen, yet super still receives the item and its answer is
            // returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
