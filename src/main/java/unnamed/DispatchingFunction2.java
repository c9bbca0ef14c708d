/*
 * One-argument Kotlin function whose kind chooses what to do with the input and how to cast the
 * stored payload. The branches push preferences into a communications fragment, open a company
 * profile screen from a ranking item, run a result supplier, compare a pair with a user id, or
 * pass an error to a triggers provider. Every branch except the last two returns Unit.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;

import com.gi.elmundo.main.activities.CardProfileActivitySpecial;
import com.welredor.android.TriggersProviderImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DispatchingFunction2 implements Function1 {
    /**
     * kind selects the branch in invoke and fixes the runtime type that payload must have; every
     * kind other than 2, 4, 5 and 6 takes the default branch.
     */
    public final int kind;
    public final Object payload;

    public DispatchingFunction2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        int key = this.kind;
        Object link = this.payload;
        switch (key) {
            case 2: {
                CommunicationsFragment self = (CommunicationsFragment) link;
                List preferences = (List) input;

                String tag = CommunicationsFragment.TAG;

                self.putPreferences(preferences);

                return Unit.INSTANCE;
            }
            case 4: {
                CompaniesRankingFragment self = (CompaniesRankingFragment) link;
                CompanyRanking company = (CompanyRanking) input;

                                ArrayList cached = CompaniesRankingFragment.sharedCompanies;
                                // Nothing is launched when the fragment has no activity, the item
                                // is null, or the item's URL is null or empty.
                                if (self.getActivity() == null) {
                                    return Unit.INSTANCE;
                                }
                                if (company == null) {
                                    return Unit.INSTANCE;
                                }

                                String urlVal = company.getUrl();
                                if ((urlVal == null) || (urlVal.length() == 0)) {
                                    return Unit.INSTANCE;
                                }

                                Context context = self.requireContext();

                                Intent intent = new Intent(context, CardProfileActivitySpecial.class);
                                intent.putExtra("url_param", company.getUrl()); // company url

                                intent.putExtra("is_from_ranking", true);

                                intent.putExtra("is_company", true);

                                // The analytic section comes from the shared menu item's icon, or
                                // null when there is no menu item.
                                MenuItem2 menu = CompaniesRankingFragment.menuItem;
                                intent.putExtra("analytic_sections", menu != null ? menu.icon : null);

                                // The toolbar title prefers the menu code when it is non-empty and
                                // falls back to the label, even an empty one; with no menu item no
                                // title is set.
                                boolean toolbarTitlePut = false;

                                menu = CompaniesRankingFragment.menuItem;
                                if (menu != null) {
                                    String code = menu.code;
                                    if (code != null && code.length() > 0) {
                                        Intent result = intent.putExtra("toolbar_title", code);
                                        if (result != null) {
                                            toolbarTitlePut = true;
                                        }
                                    }
                                }

                                if (!toolbarTitlePut) {
                                    menu = CompaniesRankingFragment.menuItem;
                                    if (menu != null) {
                                        String label = menu.label;
                                        if (label != null) {
                                            intent.putExtra("toolbar_title", label);
                                        }
                                    }
                                }

                                // Launched through the fragment's own launcher, with null options.
                                self.activityLauncher.launch(intent, null);

                return Unit.INSTANCE;
            }
            case 5: {
                ResultSupplier self = (ResultSupplier) link;
                SqlConnection db = (SqlConnection) input;
                // Returns whatever the supplier produces, called with no arguments.
                return self.invoke();
            }
            case 6: {
                com.welredor.android.event.UserIdAndSessionId self = (com.welredor.android.event.UserIdAndSessionId) link;
                Pair2 pair = (Pair2) input;

                // Returns true only when the pair's first element equals the user id; areEqual
                // compares safely when either side is null.
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(pair.first, self.getUserId()));
            }
            default: {
                Throwable cause = (Throwable) input;
                // The input must be a Throwable here, and the provider's p result is returned as
                // is.
                return TriggersProviderImpl.p((TriggersProviderImpl) link, cause);
            }
        }
    }
}
