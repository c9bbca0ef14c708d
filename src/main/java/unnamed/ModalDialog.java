/*
 * A full-width modal dialog with a title, a body text and an accept button that only dismisses it.
 * The constructor inflates the layout, adjusts the window and looks up the two text views once.
 * The setters then update those views, and an empty title hides its view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;

public final class ModalDialog extends Dialog
{
  public final UETextViewLayout titleView;
  public final UETextViewLayout bodyView;
  
  public ModalDialog(Context paramContext)
  {
    super(paramContext, R.style.UEAppTheme_DialogTheme);
    setContentView(R.layout.ue_component_dialog_modal);
    Window localWindow = getWindow();
    WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
    // Copies the current window attributes so that only the width and height below change.
    localLayoutParams.copyFrom(localWindow.getAttributes());
    // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT, giving full width and a
    // height that fits the content.
    localLayoutParams.width = -1;
    localLayoutParams.height = -2;
    localWindow.setAttributes(localLayoutParams);
    // A color of 0 is fully transparent, so only the layout's own background is drawn.
    localWindow.setBackgroundDrawable(new ColorDrawable(0));
    this.titleView = ((UETextViewLayout)findViewById(R.id.ue_dialog_modal_titulo));
    this.bodyView = ((UETextViewLayout)findViewById(R.id.ue_dialog_modal_texto));
    // The accept button only closes the dialog.
    ((Button)findViewById(R.id.ue_dialog_modal_boton_aceptar)).setOnClickListener(v -> dismiss());
  }
  
  public final void setBodyText(String paramString)
  {
    // findViewById returns null when the layout has no view with that id, and the setter then does
    // nothing.
    if (this.bodyView != null) {
      this.bodyView.setText(paramString);
    }
  }
  
  public final void setTitleText(String paramString)
  {
    if (this.titleView != null)
    {
      if (TextUtils.isEmpty(paramString))
      {
        // GONE, so a null or empty title takes no space; VISIBLE shows it again.
        this.titleView.setVisibility(View.GONE);
        return;
      }
      this.titleView.setVisibility(View.VISIBLE);
      this.titleView.setText(paramString);
    }
  }
}
