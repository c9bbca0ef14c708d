package unnamed;

import android.os.AsyncTask;

/**
 * AsyncTask whose background step returns null and whose completion step does nothing.
 */
public final class NullResultTask extends AsyncTask
{
    @Override public final Object doInBackground(Object... ignored)
    {

        return null;
    }

    @Override public final void onPostExecute(Object in)
    {
        if (isCancelled()) return;
    }
}
