/*
 * Shows a benefits screen that opens RegistroActivity, either to create an account or to sign in,
 * and passes the login result back to its caller. onCreate reads the portal code from the
 * launching intent and only wires the two click listeners when that code is present and non-empty.
 * startActivityForResult sets startingNewActivity, onResume clears it, and onPause reports the
 * close event only while it is false. Back press without a logged-in user finishes with
 * CLOSE_APP_CODE.
 */
package com.ue.projects.framework.ueregistro.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.UERegistroManager

class RegistroVentajasActivity : AppCompatActivity() {

    /**
     * When no user is logged in, back does not use the default handling; it sets CLOSE_APP_CODE as
     * the result and finishes.
     */
    override fun onBackPressed() {
        if (UERegistroManager.getInstance().isUsuarioLogado(this)) {
            super.onBackPressed()
        } else {
            setResult(CLOSE_APP_CODE)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ue_ventajas)

        val btn = findViewById<Button>(R.id.boton_ventajas_registrate)
        val txt = findViewById<View>(R.id.ya_tienes_cuenta_layout)

        var idPortal: String? = null
        var showGeneroFH = false
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey("extra_registro_codigo_portal")) {
                idPortal = extras.getString("extra_registro_codigo_portal")
                // A missing or empty portal code calls error(), which finishes the activity, but
                // the text setup after this block still runs.
                if (idPortal.isNullOrEmpty()) error()
                else {
                    if (extras.containsKey("extra_show_genero_fh")) showGeneroFH = extras.getBoolean(
                        "extra_show_genero_fh")
                    //LISTENERS
                    btn?.setOnClickListener {
                        val int = Intent(this, RegistroActivity::class.java)
                        int.putExtra("extra_registro_codigo_portal", idPortal)
                        int.putExtra("extra_registro_csp", "20007")
                        int.putExtra("extra_show_genero_fh", showGeneroFH)
                        int.putExtra("GO_CREAR_CUENTA", true)
                        startActivityForResult(int,1000)
                    }
                    // The existing-account path sends only the portal code and csp. Both paths use
                    // request code 1000, not REQUEST_CODE.
                    txt?.setOnClickListener {
                        val int = Intent(this, RegistroActivity::class.java)
                        int.putExtra("extra_registro_codigo_portal", idPortal)
                        int.putExtra("extra_registro_csp", "20007")
                        startActivityForResult(int,1000)
                    }
                }
            } else error()
        } else error()
        setText(R.id.ue_reg_ventajas_title ,R.string.ue_reg_ventajas_title)
        setText(R.id.ue_reg_ventajas_primera ,R.string.ue_reg_ventajas_primera)
        setText(R.id.ue_reg_ventajas_segunda ,R.string.ue_reg_ventajas_segunda)
        setText(R.id.ue_reg_ventajas_tercera ,R.string.ue_reg_ventajas_tercera)
        setText(R.id.ue_reg_ventajas_cuarta ,R.string.ue_reg_ventajas_cuarta)
    }

    override fun onResume() {
        startingNewActivity = false
        super.onResume()
    }

    /**
     * Tells onPause whether the pause comes from opening RegistroActivity, so leaving for that
     * screen does not count as closing.
     */
    private var startingNewActivity = false;
    override fun onPause() {
        if(startingNewActivity == false) {
            UERegistroManager.getInstance().getRegistroEventInterface().onEvent(EVENT_CIERRE_APP_LOGIN_OBLIG);
        }
        super.onPause()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        startingNewActivity = true
        super.startActivityForResult(intent, requestCode)
    }

    private fun error(){
        Toast.makeText(this, "No se ha proporcionado el código del portal para el registro", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Finishes only once a user is logged in, and ignores requestCode. It forwards the child's
     * result code and any data. Otherwise the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (UERegistroManager.getInstance().isUsuarioLogado(this)) {
            if (data != null) {
                setResult(resultCode, data)
            } else {
                setResult(resultCode)
            }
            finish()
        }
    }

    /**
     * Parses the string resource as HTML and sets it on the TextView with id i.
     */
    fun setText(i: Int, res: Int) {
        (findViewById<TextView>(i)).text = Html.fromHtml(getString(res))
    }

    companion object{
        const val REQUEST_CODE = 23615
        const val CLOSE_APP_CODE = 1
        /**
         * The event name sent to the registration event interface from onPause.
         */
        const val EVENT_CIERRE_APP_LOGIN_OBLIG = "cierre_app_login_obligatorio"
    }
}
