package com.gi.elmundo.main.widgets.home;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.NewsWidgetViewsFactory;

public class NoticiasWidgetService extends RemoteViewsService
{
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        Context applicationContext = getApplicationContext();
        NewsWidgetViewsFactory factory = new NewsWidgetViewsFactory();
        factory.items = null;
        factory.context = applicationContext;
        // Each widget gets its own factory, bound to the id put in the intent by
        // NoticiasAppWidget.onUpdate. The id is 0 if the extra is missing.
        factory.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        return factory;
    }
}
