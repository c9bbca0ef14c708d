/*
 * Declares ways to build lists: three return ArrayLists from a spec, two of them with a value
 * lookup, and six take a RequestContext plus a query, request, page or range description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListFactory {
    ArrayList buildList(ListSpec spec);

    ArrayList buildRankedList(RankSpec rankSpec, ValueLookup valueLookup);

    ArrayList buildSortedList(SortSpec sortSpec, ValueLookup valueLookup);

    List listAll(RequestContext ctx, QuerySpec spec);

    List listFromRequest(RequestContext ctx, ProtoMessage10 request);

    List listFromQuery(RequestContext ctx, ProtoMessage10 query);

    List listPage(RequestContext ctx, PageSpec pageSpec, int pageSize);

    List listPageAlt(RequestContext ctx, PageSpec pageSpec, int pageSize);

    List listRange(RequestContext ctx, PageSpec pageSpec, int startIndex, int endIndex, RangeSpec rangeSpec);
}
