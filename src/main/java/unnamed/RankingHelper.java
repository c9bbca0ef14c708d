/*
 * Background task with two modes, fixed by the constructor used. In mode 0, with a
 * LotteryDetailFragment, doInBackground decodes params[0] through the fragment's
 * decodeHtmlEntities, parses it as a JSON array and keeps one LoteriaGanador. onPostExecute then
 * copies that item's prize fields into the fragment's current result and either renders it or
 * shows the error state. In mode 1, with a Listener3, the listener's lookup of params[0] runs in
 * doInBackground and its result goes to onEvent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

public final class RankingHelper extends AsyncTaskBase3
{
    /**
     * Set to 0 by the fragment constructor and 1 by the listener constructor; both switches send
     * any non-zero value down the listener branch.
     */
    public final int mode;
    public final Object target;

    public RankingHelper(Listener3 target)
    {
        super("ParseDataTask");
        this.mode = 1;
        this.target = target;
    }

    public RankingHelper(LotteryDetailFragment target)
    {
        super("ParseLotUpdatetask");
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {

        switch(mode)
        {
            case 0:
                final LotteryDetailFragment detailFragment = (LotteryDetailFragment) target;
                String[] strings = (String[])params;
                String input = strings[0];
                LoteriaGanador tuItem = null;
                try {
                    String stringDecoded = detailFragment.decodeHtmlEntities(input);
                    JSONArray records = new JSONArray(stringDecoded);
                    LoteriaGanador lastItem = null;

                    // Every record is parsed but only the last is kept: with 3 records the result
                    // is the parse of index 2, and an empty array gives null.
                    for(int i = 0; i < records.length(); i++)
                    {
                        lastItem = MiscUtils2.createForType(1).parseFromJson(records.getJSONObject(i));
                    }
                    tuItem = lastItem;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return tuItem;
            default:
                final Listener3 listener3 = (Listener3) target;
                String[] paramsLocal = (String[])params;
                return listener3.lookup(paramsLocal[0]);
        }
    }

    @Override
    public final void onPostExecute(Object tuItem)
    {
        switch(mode)
        {
            case 0:
                final LotteryDetailFragment fragment = (LotteryDetailFragment) target;
                // A cancelled task does nothing and leaves the fragment unchanged.
                if (!isCancelled()) {
                    if (tuItem!=null) {
                        // Only LNAC and EMIL results take fields from the parsed item; other game
                        // ids go straight to the check below.
                        if (fragment.currentResult.getGameId().equals("LNAC")) {
                            fragment.currentResult.setReintegroPremio(((LoteriaGanador)tuItem).getReintegroPremio());
                        }
                        else if (fragment.currentResult.getGameId().equals("EMIL")) {
                            fragment.currentResult.setMillonEuromillones(((LoteriaGanador)tuItem).getMillonEuromillones());
                            fragment.currentResult.setEscrutinioMillonEuromillones(((LoteriaGanador)tuItem).getEscrutinioMillonEuromillones());
                            fragment.currentResult.setLluviaEuromillones(((LoteriaGanador)tuItem).getLluviaEuromillones());
                            fragment.currentResult.setEscrutinioLluviaEuromillones(((LoteriaGanador)tuItem).getEscrutinioLluviaEuromillones());
                        }
                    }
                    // A failed refresh, or one that still lacks the missing data, shows the error
                    // view instead of rendering and requesting again.
                    if (tuItem == null
                            || ("LNAC".equals(fragment.currentResult.getGameId()) && android.text.TextUtils.isEmpty(fragment.currentResult.getReintegroPremio()))
                            || ("EMIL".equals(fragment.currentResult.getGameId()) && fragment.currentResult.getMillonEuromillones() == null && fragment.currentResult.getLluviaEuromillones() == null)) {
                        fragment.showErrorState();
                        break;
                    }
                    fragment.renderResult(fragment.currentResult);
                }
                break;
            default:
                final Listener3 listener3 = (Listener3) target;
                // Mode 1 passes the lookup result through unchanged, null included.
                listener3.onEvent(tuItem);
                break;
        }

    }
}
