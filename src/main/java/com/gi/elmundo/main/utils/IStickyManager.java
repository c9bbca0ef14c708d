/*
 * Operations of a sticky ad-slot controller: set up with a host view and an ad item, position and
 * check ad inventory, load and close the sticky, and report its state.
 */
package com.gi.elmundo.main.utils;

import android.view.View;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

import java.util.List;

public interface IStickyManager {
    void setFixedPosition(List<UEAdItem> inventoryFiltered);
    void validateAdUnits(List<UEAdItem> inventoryFiltered);
    void closeSticky();
    boolean isAdUnitSticky(UEAdItem adItem);
    void init(View hueco);
    void setHuecoSticky(UEAdItem huecoSticky);
    void loadSticky();
    boolean isStickyInitialized();
    boolean isStickyLoaded();

}
