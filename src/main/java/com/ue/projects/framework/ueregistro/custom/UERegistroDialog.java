/*
 * Shows a modal with an optional title, HTML-formatted body text and up to two buttons, on a
 * full-width window with a transparent background. Every constructor calls init, which inflates
 * the layout, sizes the window and looks up the four views, so the setters work as soon as the
 * object is built. The second button starts hidden and appears once setUeDialogModalBotonDos gives
 * it text. Both buttons close the dialog first and then call their listener, which is read at
 * click time, so a listener set after construction still takes effect.
 */
package com.ue.projects.framework.ueregistro.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.ue.projects.framework.uecomponents.R;

public class UERegistroDialog extends SafeDialog {

    private Button ueDialogModalBotonAceptar;
    private Button ueDialogModalBotonDos;
    private TextView ueDialogModalTitulo;
    private TextView ueDialogModalTexto;
    /**
     * A listener left null means its button only closes the dialog.
     */
    private View.OnClickListener mFirstButtonListener;
    private View.OnClickListener mSecondButtonListener;

    public UERegistroDialog(Context context){
        super(context, R.style.UEAppTheme_DialogTheme);
        init();
    }
    /**
     * The listener given here drives the second button; the first button does nothing beyond
     * closing until setmFirstButtonListener is called.
     */
    public UERegistroDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.UEAppTheme_DialogTheme);
        mSecondButtonListener = onClickListener;
        init();
    }

    public UERegistroDialog(Context context, View.OnClickListener onClickListener, int color) {
        super(context, R.style.UEAppTheme_DialogTheme);
        mSecondButtonListener = onClickListener;
        init();
    }

    public void setTextTitle(int titulo){
        setTextTitle(getContext().getResources().getString(titulo));
    }
    /**
     *
     * @param titulo Solo se mostrara si el titulo no esta vacio
     */
    public void setTextTitle(String titulo){
        if(ueDialogModalTitulo!=null){
            // TextUtils.isEmpty treats null and "" alike, so either one hides the title view and
            // removes the space it took.
            if(TextUtils.isEmpty(titulo)){
                ueDialogModalTitulo.setVisibility(View.GONE);
            }else{
                ueDialogModalTitulo.setVisibility(View.VISIBLE);
                ueDialogModalTitulo.setText(titulo);
            }
        }
    }

    public void setText(int texto){
        final String textoString = ContextCompat.getString(getContext(), texto);
        // The resource string is passed as is, and setText(String) parses its HTML once.
        setText(textoString);
    }

    public void setText(String texto){
        if(ueDialogModalTexto!=null) {
            // The text is parsed as HTML, so tags such as <b> or <br> are rendered instead of
            // being shown as characters.
            ueDialogModalTexto.setText(HtmlCompat.fromHtml(texto, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

    }

    /**
     * Texto del boton uno (Aceptar) se borra si el texto es vacio
     */
    public void setUeDialogModalBotonUno(String title) {
        ueDialogModalBotonAceptar.setText(title);
        // A null or empty title hides the button with GONE, so the layout collapses around it; any
        // other text shows it.
        ueDialogModalBotonAceptar.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
    }

    /**
     *   Texto del boton dos siempre sera visible
     */
    public void setUeDialogModalBotonDos(String title) {
        ueDialogModalBotonDos.setText(title);
        ueDialogModalBotonDos.setVisibility(View.VISIBLE);
    }
    /**
     * Añadir accion al boton UNO
     */
    public void setmFirstButtonListener(View.OnClickListener onClickListenerButtonOne) {
        this.mFirstButtonListener = onClickListenerButtonOne;
    }
    private void init(){


        // The layout must contain the title, text and both button ids looked up below.
        setContentView(com.ue.projects.framework.library.R.layout.ue_component_dialog_modal_dos);

        Window window = getWindow();
        // The current attributes are copied and only width and height are changed, so the other
        // window settings from the dialog theme are kept.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();

        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ueDialogModalTitulo = (TextView) findViewById(R.id.ue_dialog_modal_titulo);
        ueDialogModalTexto = (TextView) findViewById(R.id.ue_dialog_modal_texto);
        ueDialogModalBotonAceptar = (Button) findViewById(com.ue.projects.framework.library.R.id.ue_dialog_modal_boton_aceptar);
        ueDialogModalBotonDos = (Button) findViewById(com.ue.projects.framework.library.R.id.ue_dialog_modal_boton_accion_dos);
        ueDialogModalBotonDos.setVisibility(View.GONE);
        // Dismiss runs before the listener, so a listener that opens another dialog does so after
        // this one has closed.
        ueDialogModalBotonAceptar.setOnClickListener(View -> {
            dismiss();
            if(mFirstButtonListener!=null){
                mFirstButtonListener.onClick(View);
            }
        });
        ueDialogModalBotonDos.setOnClickListener(v->{
            dismiss();
            if(mSecondButtonListener!=null){
                mSecondButtonListener.onClick(v);
            }
        });

    }

}
