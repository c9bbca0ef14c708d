/*
 * Holds five sets of selected filter values and compares, hashes and prints them as a value. The
 * constructor stores each set as given, with no copy and no null check. equals tests the sets
 * pairwise in declaration order through StringUtils3.areEqual and stops at the first mismatch.
 * isEmpty is true only when all five sets are empty.
 */
package unnamed;

import kotlin.collections.EmptySet;

import java.util.Set;

public final class DoctorsFilters
{
    public DoctorsFilters(Set especialidades, Set provincias, Set hospitales, Set tipos, Set generos)
    {
        this.especialidades = especialidades;
        this.provincias = provincias;
        this.hospitales = hospitales;
        this.tipos = tipos;
        this.generos = generos;
    }

    public DoctorsFilters()
    {
        // The Kotlin EmptySet singleton fills every field, so a filter built here reports isEmpty
        // as true.
        this(EmptySet.INSTANCE, EmptySet.INSTANCE, EmptySet.INSTANCE, EmptySet.INSTANCE, EmptySet.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof DoctorsFilters))
            return false;
        DoctorsFilters other = (DoctorsFilters)obj;
        if(!StringUtils3.areEqual(especialidades, other.especialidades))
            return false;
        if(!StringUtils3.areEqual(provincias, other.provincias))
            return false;
        if(!StringUtils3.areEqual(hospitales, other.hospitales))
            return false;
        if(!StringUtils3.areEqual(tipos, other.tipos))
            return false;
        return StringUtils3.areEqual(generos, other.generos);
    }

    @Override
    public final int hashCode()
    {
        // The first hash is multiplied by 31 and the next three are folded in through
        // ParcelUtils2.hashCombine; generos is added last without a multiplier. A null
        // especialidades or generos makes this throw NullPointerException.
        int hash = especialidades.hashCode() * 31;
        hash = ParcelUtils2.hashCombine(provincias, hash, 31);
        hash = ParcelUtils2.hashCombine(hospitales, hash, 31);
        hash = ParcelUtils2.hashCombine(tipos, hash, 31);
        return generos.hashCode() + hash;
    }

    public final boolean isEmpty()
    {
        return especialidades.isEmpty() && provincias.isEmpty() && hospitales.isEmpty() && tipos.isEmpty() && generos.isEmpty();
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("DoctorsFilters(especialidades=")).append(especialidades).append(", provincias=").append(provincias).append(", hospitales=").append(hospitales).append(", tipos=").append(tipos).append(", generos=").append(generos).append(")").toString();
    }

    public final Set especialidades;
    public final Set generos;
    public final Set hospitales;
    public final Set provincias;
    public final Set tipos;
}
