/*
 * Query that matches rows whose type column is LIKE the given pattern, passed as the single bound
 * argument, and returns them in ascending ROWID order.
 */
package app.shard.query;

import sql.SqlQuery;

public final class TypeLikeQuery extends SqlQuery {

    public final String type;

    public TypeLikeQuery(final String type) {
        this.type = type;
    }

    @Override
    public final String getWhereClause() {
        return "type LIKE ?";
    }

    @Override
    public final String getOrderBy() {
        return "ROWID ASC";
    }

    @Override
    public final String[] getArgs() {
        // The type goes in as a bound argument, so % and _ inside it act as LIKE wildcards rather
        // than being part of the SQL text.
        return new String[]{type};
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}

        final TypeLikeQuery that = (TypeLikeQuery) o;

        return !(type != null ? !type.equals(that.type) : that.type != null);
    }

    @Override
    public final int hashCode() {
        return type != null ? type.hashCode() : 0;
    }
}
