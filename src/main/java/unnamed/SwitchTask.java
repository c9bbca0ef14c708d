/*
 * Bundles several unrelated deferred actions behind one ResultSupplier. The kind field selects the
 * action at invoke time, and payload, cast to the type that action needs, is its only input. Kinds
 * 3, 6, 9 and 12 have their own branches, and every other kind computes a serial-descriptor hash.
 * Any Throwable thrown inside, including a ClassCastException from a payload of the wrong type, is
 * rethrown unchanged.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.view.View;



import io.piano.android.consents.models.Consent;
import io.piano.android.cxense.model.ConversionEvent;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;


public final class SwitchTask implements ResultSupplier
{
    /**
     * Fixed at construction; it chooses the branch of invoke and so the type that payload must
     * have.
     */
    public final int kind;
    public final Object payload;
    
    public SwitchTask(int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is unchecked and erases to Throwable, so any exception passes through
        // without a throws clause. The RuntimeException return type lets callers write "throw
        // rethrow(t)".
        throw (T) t;
    }
    
    @Override
    public final Object invoke() {
        try {
            final int kind = this.kind;
            final Unit unit = Unit.INSTANCE;
            final Object payload = this.payload;
            switch (kind) {
                default: {
                    final SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl)payload;
                    // The descriptor hash as kotlinx.serialization computes it: serial name, type
                    // parameters, then the element serial names and the element kinds, each folded
                    // from 1 as 31 * hash + element hash (0 for null).
                    int result = serialDescriptorImpl.serialName.hashCode();
                    result = 31 * result + java.util.Arrays.hashCode(serialDescriptorImpl.typeParameters);
                    int namesHash = 1;
                    int kindHash = 1;
                    // With zero elements both folds stay at 1. For example, result then ends as 31
                    // * (31 * base + 1) + 1, where base is the name-and-type-parameter hash.
                    for (int i = 0; i < serialDescriptorImpl.elementsCount; i++) {
                        final Descriptor element = serialDescriptorImpl.getElementDescriptor(i);
                        final String name = element.getSerialName();
                        final AudioFrameUtils elementKind = element.getKind();
                        namesHash = 31 * namesHash + (name != null ? name.hashCode() : 0);
                        kindHash = 31 * kindHash + (elementKind != null ? elementKind.hashCode() : 0);
                    }
                    result = 31 * result + namesHash;
                    return 31 * result + kindHash;
                }
                // Removes the first five companies whose id is not the "PAYWALL_PREMIUM" marker
                // from both item lists, then rebuilds and refreshes the adapter. With no adapter,
                // the branch only resets the filter button.
                case 12: {
                    final CompaniesRankingFragment companiesRankingFragment = (CompaniesRankingFragment)payload;
                    companiesRankingFragment.updateFilterButton(false);
                    final RankingCompaniesAdapter personalAdapter = companiesRankingFragment.adapter;
                    if (personalAdapter != null) {
                        final Iterable<CompanyRanking> companies = personalAdapter.items;
                        final ArrayList destination = new ArrayList<CompanyRanking>();
                        for (final Object next : companies) {
                            if (!StringUtils3.areEqual(((CompanyRanking)next).getCompanyId(), "PAYWALL_PREMIUM")) {
                                destination.add(next);
                            }
                        }
                        // take returns fewer than five when fewer qualify. For example, seven
                        // items including one marker drop five ordinary entries and keep the
                        // marker plus one other.
                        final List objects = CollectionsKt.take(destination, 5);
                        if (!objects.isEmpty()) {
                            // removeAll drops every equal occurrence from both lists, so items and
                            // originalItems stay consistent before rebuildItems regenerates the
                            // view.
                            personalAdapter.items.removeAll(objects);
                            personalAdapter.originalItems.removeAll(objects);
                            personalAdapter.rebuildItems();
                            personalAdapter.notifyDataSetChanged();
                        }
                    }
                    return unit;
                }
                case 9: {
                    // A null payload yields the text "result: null".
                    return "result: " + payload;
                }
                case 6: {
                    // Builds a Moshi adapter for Map<ConsentKey, Consent> with no qualifier
                    // annotations and no field name.
                    return ((com.squareup.moshi.Moshi)payload).adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, ConsentKey.class, Consent.class), java.util.Collections.emptySet(), null);
                }
                case 3: {
                    ((AppCompatActivity)payload).reportFullyDrawn();
                    return unit;
                }
            }
        }
        catch (Throwable undeclared) {
            // The throw keyword lets this branch end without a return value, while the original
            // exception propagates unchanged.
            throw rethrow(undeclared);
        }
    }
}
