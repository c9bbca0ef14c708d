/*
 * Fetches a TV channel's programme schedule in the background and broadcasts it back to the app.
 * startActionProgramacion packs the channel id and a caller-supplied position into an intent.
 * onHandleIntent downloads four numbered JSON pages for that channel, parses each with
 * ProgramacionParser and merges their programme maps into one EmisionCanalItem. It then sends that
 * item in a broadcast that echoes the id and position, so the receiver can match the reply to its
 * request.
 */
package com.gi.elmundo.main.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem;
import com.gi.elmundo.main.guiatv.parser.ProgramacionParser;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;

public class GuiaTVIntentService extends IntentService
{
    public static final int DEFAULT_VALUE = 0;

    public GuiaTVIntentService()
    {
        super("GuiaTVIntentService");
    }

    /**
     * Asks the service for the schedule of channel id; position comes back with the reply.
     */
    public static void startActionProgramacion(Context context, int position, String id)
    {
        // The action string and extra keys set here must match the ones onHandleIntent checks and
        // reads.
        Intent intent = new Intent(context, GuiaTVIntentService.class);
        intent.setAction("com.gi.elmundo.main.services.action.GET_PROGRAMACION");
        intent.putExtra("com.gi.elmundo.main.services.params.ID_CANAL", id);
        intent.putExtra("com.gi.elmundo.main.services.params.POSITION", position);
        context.startService(intent);
    }

    @Override
    public final void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            final String action = intent.getAction();
            if ("com.gi.elmundo.main.services.action.GET_PROGRAMACION".equals(action))
            {
                final String canalId = intent.getStringExtra("com.gi.elmundo.main.services.params.ID_CANAL");
                // -1 marks an intent that arrived without a position; it is passed through to the
                // broadcast unchanged.
                final int position = intent.getIntExtra("com.gi.elmundo.main.services.params.POSITION", -1);
                EmisionCanalItem parcelableRecord = null;
                String url;
                // Pages 0 to 3 are fetched in order. The first non-null result becomes the base
                // record, and each later page's programmes are added with putAll, so a key already
                // present takes the later page's value.
                for (int itemCount = 0; itemCount < 4; ++itemCount)
                {
                    url = "https://static.example/television/programacion-tv/emisiones/" + canalId + "/"
                            + itemCount + ".json";
                    EmisionCanalItem tempParcelableRecord = ProgramacionParser.getProgramasList(
                            Connections.getJSONFromURLConnection(getApplicationContext(), url, CacheManager.CacheType.VOLATILE,
                                    Connections.CachePolicy.MODIFICATION_TIME_CHECK, true));
                    if (parcelableRecord == null)
                        parcelableRecord = tempParcelableRecord;
                    else if (tempParcelableRecord != null && tempParcelableRecord.getProgramas() != null)
                        parcelableRecord.getProgramas().putAll(tempParcelableRecord.getProgramas());
                }

                Intent broadcastIntent = new Intent("com.gi.elmundo.main.services.action.GET_PROGRAMACION");
                // Limiting the broadcast to this package keeps the schedule inside the app; the
                // reply reuses the request's action string.
                broadcastIntent.setPackage(getPackageName());
                // The record is still null here if no page parsed.
                broadcastIntent.putExtra("com.gi.elmundo.main.services.params.EMISION_CANAL_ITEM", (android.os.Parcelable) parcelableRecord);
                broadcastIntent.putExtra("com.gi.elmundo.main.services.params.POSITION", position);
                broadcastIntent.putExtra("com.gi.elmundo.main.services.params.ID_CANAL", canalId);
                sendBroadcast(broadcastIntent);
            }
        }
    }
}
