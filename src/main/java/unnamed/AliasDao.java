/*
 * Keeps the Room database and a query helper, and exposes the aliases table as a Flowable built by
 * ViewUtils3.createObservable with an AliasRowMapper.
 */
package unnamed;

import com.welredor.android.common.room.WelredorDb_Impl;

public final class AliasDao {
    public final WelredorDb_Impl database;
    public final AliasQueryHelper queryHelper;

    public AliasDao(WelredorDb_Impl welredorDb_Impl) {
        this.database = welredorDb_Impl;
        this.queryHelper = new AliasQueryHelper(0);
    }

    public final io.reactivex.Flowable observeAliases() {
        return ViewUtils3.createObservable(this.database, true, new String[]{"aliases"}, new AliasRowMapper(1));
    }
}
