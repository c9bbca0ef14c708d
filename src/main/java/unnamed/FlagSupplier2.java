/*
 * Implements three interfaces in one class, and each instance picks its behaviour from an integer
 * kind fixed at construction. Shared instances exist for kinds 0 through 11 except 3. zza reads
 * one measurement flag for each kind and returns it as a Boolean, Integer, String or Long, with
 * the default value written next to the flag's name. a turns a service binder into a c1j. s
 * converts a zwe result in a way that depends on the kind.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.measurement.AppMeasurementReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlagSupplier2 implements gki, ex2, shi {

    public static final FlagSupplier2 ADID_BOOLEAN = new FlagSupplier2(0);
    public static final FlagSupplier2 PERMISSION_BOOLEAN = new FlagSupplier2(1);
    public static final FlagSupplier2 CONSENT_BOOLEAN = new FlagSupplier2(2);
    public static final FlagSupplier2 DEFER_BOOLEAN = new FlagSupplier2(4);
    public static final FlagSupplier2 MAX_EVENTS_INT = new FlagSupplier2(5);
    public static final FlagSupplier2 SIX_BOOLEAN = new FlagSupplier2(6);
    public static final FlagSupplier2 AUDIENCE_MAX_INT = new FlagSupplier2(7);
    public static final FlagSupplier2 TEST_BOOLEAN = new FlagSupplier2(8);
    public static final FlagSupplier2 USER_PROPERTIES_STRING = new FlagSupplier2(9);
    public static final FlagSupplier2 TRIGGER_LIMIT_INT = new FlagSupplier2(10);
    public static final FlagSupplier2 CACHE_TIME_LONG = new FlagSupplier2(11);

    public final int kind;

    public FlagSupplier2(final int kind) {
        this.kind = kind;
    }


    /**
     * The receiver is not used; instances built this way have kind 14, which zza handles in its
     * default branch.
     */
    public FlagSupplier2(AppMeasurementReceiver receiver) {
        this.kind = 14;
    }



    @Override
    public Object zza() {
        // Kinds without their own case, here 11 and 14, fall to the default branch and return the
        // ad id cache time.
        switch (kind) {
            case 0: {
                // Reading d9i.b triggers d9i's static initialization before e9i.a is read; the
                // holder value itself is unused.
                final e9i holder1 = (e9i) d9i.b.a.a;
                return Boolean.valueOf(((Boolean) e9i.a.get()).booleanValue());
            }
            case 1:
                // The value from this get() is ignored; the call is made before g9i.a is read.
                f9i.b.get();
                return Boolean.valueOf(((Boolean) g9i.a.a("", true, 15).get()).booleanValue());
            case 2:
                f9i.b.get();
                return Boolean.valueOf(((Boolean) g9i.a.a("", false, 7).get()).booleanValue());
            case 4:
                f9i.b.get();
                return Boolean.valueOf(((Boolean) g9i.a.a("", true, 12).get()).booleanValue());
            case 5: {
                final List flags1 = zzi.a;
                m8i.b.get();
                // The stored Long is narrowed to int, so a value beyond the int range would wrap;
                // the default 100000 fits.
                return Integer.valueOf((int) ((Long) n8i.a
                        .b(20, "measurement.store.max_stored_events_per_app", 100000L).get()).longValue());
            }
            case 6: {
                final List flags2 = zzi.a;
                final nai holder3 = (nai) mai.b.a.a;
                // Unlike the other Boolean cases, this one returns the stored Boolean object as it
                // is instead of re-boxing it.
                return (Boolean) nai.a.a("", true, 5).get();
            }
            case 7: {
                final List flags3 = zzi.a;
                m8i.b.get();
                return Integer.valueOf((int) ((Long) n8i.a
                        .b(22, "measurement.audience.filter_result_max_count", 200L).get()).longValue());
            }
            case 8: {
                final List flags4 = zzi.a;
                cai.b.get();
                return (Boolean) dai.a.a("measurement.test.boolean_flag", false, 0).get();
            }
            case 9: {
                final List flags5 = zzi.a;
                m8i.b.get();
                return (String) n8i.a.c(85, "measurement.rb.attribution.user_properties", "").get();
            }
            case 10: {
                final List flags6 = zzi.a;
                m8i.b.get();
                return Integer.valueOf((int) ((Long) n8i.a
                        .b(24, "measurement.rb.max_trigger_registrations_per_day", 1000L).get()).longValue());
            }
            default: {
                final List flags7 = zzi.a;
                m8i.b.get();
                return (Long) n8i.a.b(0, "measurement.ad_id_cache_time", 10000L).get();
            }
        }
    }

    @Override
    public Object a(IBinder service) {
        final int loaded = eyi.j;
        // A null binder yields null instead of a wrapper.
        if (service == null) {
            return null;
        }
        // A binder in the same process returns its local object, which is used directly if it is a
        // c1j. Otherwise the binder is wrapped in a new lvi with the same descriptor string and 5.
        IInterface localInterface = service.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (localInterface instanceof c1j) {
            return (c1j) localInterface;
        }
        return new lvi(service, "com.google.android.play.core.hsdp.protocol.IHsdpService", 5);
    }

    @Override
    public Object s(zwe result) {
        // Only kind 12 has its own branch; every other kind, including those that zza serves,
        // takes the default.
        switch (kind) {
            case 12:
                return u1j.a(result);
            default:
                final List resultList = (List) result.h();
                // The output list is presized to the size of the list that result.h() returns.
                final ArrayList outputList = new ArrayList(resultList.size());

                final Iterator resultIter = resultList.iterator();
                if (resultIter.hasNext()) {
                    final g0j planSlice = (g0j) resultIter.next();
                    throw null;
                }
                return outputList;
        }
    }
}
