/*
 * Groups a query session with a set of typed bindings, each pairing a key type from querymodel
 * with the value it yields, mostly lists of QueryItem and one style value. It only holds them: the
 * constructor stores the references it is given, and nothing here reads or checks them, so any
 * null handling is left to the users of the fields.
 */
package app.bindings;

import query.QueryContext;
import query.QueryTypes;
import java.util.List;
import querymodel.QueryItem;
import querymodel.QueryKeyA;
import querymodel.QueryKeyB;
import querymodel.QueryKeyC;
import querymodel.QueryKeyD;
import querymodel.QueryKeyE;
import querymodel.QueryKeyF;
import querymodel.QueryKeyG;
import querymodel.QueryKeyH;
import querymodel.QueryKeyI;

public class QueryBindings {
    public final QueryTypes.Binding<QueryKeyB, List<QueryItem>> titleBinding;
    public final QueryTypes.Binding<QueryKeyA, List<QueryItem>> subtitleBinding;
    public final QueryTypes.Binding<QueryKeyC, List<QueryItem>> tagBinding;
    public final QueryTypes.Binding<QueryKeyE, List<QueryItem>> sizeBinding;
    /**
     * sizeBinding, colorBinding and styleBinding share both key type QueryKeyE and value type, so
     * the compiler cannot catch them being swapped; only their position in the constructor call
     * ties each one to its field.
     */
    public final QueryTypes.Binding<QueryKeyE, List<QueryItem>> colorBinding;
    public final QueryTypes.Binding<QueryKeyE, List<QueryItem>> styleBinding;
    public final QueryTypes.Binding<QueryKeyI, List<QueryItem>> alignBinding;
    /**
     * Unlike its neighbours, this binding yields a single QueryItemStyle rather than a list.
     */
    public final QueryTypes.Binding<QueryKeyE, QueryItem.Part.QueryItemStyle> metaBinding;
    public final QueryTypes.Binding<QueryKeyH, List<QueryItem>> pageBinding;
    public final QueryTypes.Binding<QueryKeyF, List<QueryItem>> listBinding;
    public final QueryTypes.Binding<QueryKeyG, List<QueryItem>> filterBinding;
    public final QueryContext session;

    /**
     * Parameters are positional and several share a type, so a reordered call still compiles;
     * check argument order against the field assignments below.
     */
    public QueryBindings(QueryContext session, QueryTypes.Binding<QueryKeyD, Integer> indexBinding, QueryTypes.Binding<QueryKeyB, List<QueryItem>> titleBinding, QueryTypes.Binding<QueryKeyA, List<QueryItem>> subtitleBinding, QueryTypes.Binding<QueryKeyC, List<QueryItem>> tagBinding, QueryTypes.Binding<QueryKeyE, List<QueryItem>> sizeBinding, QueryTypes.Binding<QueryKeyE, List<QueryItem>> colorBinding, QueryTypes.Binding<QueryKeyE, List<QueryItem>> styleBinding, QueryTypes.Binding<QueryKeyI, List<QueryItem>> alignBinding, QueryTypes.Binding<QueryKeyE, QueryItem.Part.QueryItemStyle> metaBinding, QueryTypes.Binding<QueryKeyH, List<QueryItem>> pageBinding, QueryTypes.Binding<QueryKeyF, List<QueryItem>> listBinding, QueryTypes.Binding<QueryKeyG, List<QueryItem>> filterBinding) {
        this.session = session;
        this.titleBinding = titleBinding;
        this.subtitleBinding = subtitleBinding;
        this.tagBinding = tagBinding;
        this.sizeBinding = sizeBinding;
        this.colorBinding = colorBinding;
        this.styleBinding = styleBinding;
        this.alignBinding = alignBinding;
        this.metaBinding = metaBinding;
        this.pageBinding = pageBinding;
        this.listBinding = listBinding;
        this.filterBinding = filterBinding;
    }
}
