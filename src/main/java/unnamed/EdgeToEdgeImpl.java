/*
 * Lays a window out edge to edge: content is drawn behind transparent system bars, and the bar
 * colors become scrims painted by a ProtectionLayout inside the content view. setUp first looks
 * for a child the same method tagged earlier with its four SystemBarProtection objects and
 * recolors those. If none is found and a scrim is non-zero, it adds a new layout. It then sets
 * navigation-bar contrast enforcement from the navigation style's nightMode and chooses light or
 * dark bar icons through an insets controller picked by SDK level.
 */
package unnamed;

import androidx.core.view.WindowCompat;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.insets.ProtectionLayout;

import java.util.List;

public final class EdgeToEdgeImpl extends EdgeToEdgeBase {

    @Override
    public void setUp(
        SystemBarStyle statusBarStyle,
        SystemBarStyle navigationBarStyle,
        Window window,
        View view,
        boolean statusBarIsDark,
        boolean navigationBarIsDark
    ) {
        // With decor fitting off, content extends under both bars. The scrims below stand in for
        // the bar colors made transparent here.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Each style gives its scrim for the current dark or light state of its bar.
        int statusBarScrim = statusBarStyle.getScrim(statusBarIsDark);
        int navigationBarScrim = navigationBarStyle.getScrim(navigationBarIsDark);

        // Only a ViewGroup can host the protection layout. Otherwise setUp goes straight to
        // contrast and icon settings.
        ViewGroup contentView = (view instanceof ViewGroup) ? (ViewGroup) view : null;
        if (contentView != null) {
            boolean viewHasProtection = false;
            for( int i = 0; i < contentView.getChildCount(); i++ ) {
                View child = contentView.getChildAt( i );
                // A null child goes to MultiPurposeHelper.throwIndexOutOfBounds, and the return
                // after it leaves setUp, skipping all the remaining steps.
                if( child == null ) {
                    MultiPurposeHelper.throwIndexOutOfBounds();
                    return;
                }
                Object childTag = child.getTag();
                // Only a tag that is a List of exactly four elements, as set at the end of this
                // search, is examined. Any other child is skipped.
                if( childTag instanceof List && ( (List) childTag ).size() == 4 ) {
                    List<?> tag = ( List<?> ) childTag;
                    if( !tag.isEmpty() && tag.get( 0 ) instanceof SystemBarProtection ) {
                        viewHasProtection = true;
                    }
                } else {
                    continue;
                }
                // A four-element list whose first element is not a SystemBarProtection is skipped
                // like any other child.
                if( !viewHasProtection ) {
                    continue;
                }
                // Update the existing protections with the current scrim colors.
                for( Object obj : ( Iterable<?> ) childTag ) {
                    SystemBarProtection protection = obj instanceof SystemBarProtection ? (SystemBarProtection) obj : null;
                    if( protection != null ) {
                        // Side 2 takes the status-bar scrim. Sides 1, 4 and 8 take the
                        // navigation-bar scrim, matching how the list is built below.
                        int side = protection.side;
                        ProtectionController item = protection.controller;
                        ColorDrawable drawable = protection.drawable;
                        switch( side ) {
                            case 1:
                                protection.hasColor = true;
                                // hasColor is set unconditionally, but the drawable and
                                // backgrounds are touched only when the color really changes.
                                if( protection.color != navigationBarScrim ) {
                                    protection.color = navigationBarScrim;
                                    int newColor = navigationBarScrim;
                                    drawable.setColor( newColor );
                                    item.background = drawable;
                                    // Without a holder only the controller's background field is
                                    // updated. With one, its secondary view also gets the
                                    // drawable.
                                    HolderObject holder = item.holder;
                                    if( holder != null ) {
                                        ( (View) holder.secondary ).setBackground( drawable );
                                    }
                                }
                                break;
                            case 2:
                                protection.hasColor = true;
                                if( protection.color != statusBarScrim ) {
                                    protection.color = statusBarScrim;
                                    int newColor2 = statusBarScrim;
                                    drawable.setColor( newColor2 );
                                    item.background = drawable;
                                    HolderObject holder = item.holder;
                                    if( holder != null ) {
                                        ( (View) holder.secondary ).setBackground( drawable );
                                    }
                                }
                                break;
                            case 4:
                                protection.hasColor = true;
                                if( protection.color != navigationBarScrim ) {
                                    protection.color = navigationBarScrim;
                                    int newColor3 = navigationBarScrim;
                                    drawable.setColor( newColor3 );
                                    item.background = drawable;
                                    HolderObject holder = item.holder;
                                    if( holder != null ) {
                                        ( (View) holder.secondary ).setBackground( drawable );
                                    }
                                }
                                break;
                            case 8:
                                protection.hasColor = true;
                                if( protection.color != navigationBarScrim ) {
                                    protection.color = navigationBarScrim;
                                    int newColor4 = navigationBarScrim;
                                    drawable.setColor( newColor4 );
                                    item.background = drawable;
                                    HolderObject holder = item.holder;
                                    if( holder != null ) {
                                        ( (View) holder.secondary ).setBackground( drawable );
                                    }
                                }
                                break;
                        }
                    }
                }
                // Stops at the first matching child, so only one protection layout is ever
                // recolored.
                break;
            }
            // A new layout is added only when none was found and at least one scrim is non-zero.
            // Both scrims at 0 adds nothing. A status scrim of 0 with a non-zero navigation scrim
            // still adds all four protections.
            if( !viewHasProtection && ( statusBarScrim != 0 || navigationBarScrim != 0 ) ) {
                // Order matters to the reuse check: the status protection (side 2) comes first,
                // then sides 1, 4 and 8 with the navigation scrim.
                List protections = CommonUtils2.listOf( new SystemBarProtection[]{new SystemBarProtection( 2, statusBarScrim ), new SystemBarProtection( 1, navigationBarScrim ), new SystemBarProtection( 4, navigationBarScrim ), new SystemBarProtection( 8, navigationBarScrim )} );
                ProtectionLayout protectionLayout = new ProtectionLayout( ( (View) view ).getContext(), protections );
                // Tagging the layout with its own list lets a later setUp call find and recolor it
                // instead of adding a second one.
                protectionLayout.setTag( protections );
                contentView.addView( protectionLayout );
            }
        }
        // Contrast is enforced only when the navigation style's nightMode is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);

        ViewHolderAdapter viewAdapter = new ViewHolderAdapter(view);
        // The controller is chosen by SDK level: 35 and up, 30 and up, 26 and up, otherwise the
        // base version.
        ComparatorFactory insetsCtrl = ( Build.VERSION.SDK_INT >= 35 )
            ? new WindowInsetsControllerCompatApi35( window, viewAdapter )
            : ( Build.VERSION.SDK_INT >= 30 )
                ? new WindowInsetsControllerCompatApi30( window, viewAdapter )
                : ( Build.VERSION.SDK_INT >= 26 )
                    ? new WindowInsetsControllerCompatApi26( window, viewAdapter )
                    : new WindowInsetsControllerCompatBase( window, viewAdapter );
        // A bar that is not dark gets light-bar appearance, that is, dark icons.
        insetsCtrl.setLightStatusBars(!statusBarIsDark);
        insetsCtrl.setLightNavigationBars(!navigationBarIsDark);
    }
}
