package com.gi.elmundo.main.widgets.home;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class NoticiasWidgetService extends RemoteViewsService
{
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        // Each widget gets its own factory, bound to the id put in the intent by
        // NoticiasAppWidget.onUpdate.
        return new NoticiasRemoteViewsFactory(getApplicationContext(), intent);
    }
}
