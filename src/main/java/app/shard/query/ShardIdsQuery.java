/*
 * Query that selects rows whose shard_id is one of the given shards' ids. The constructor copies
 * the ids out of the ShardModel list in list order and builds the WHERE clause once from them with
 * MiscUtils.appendInPlaceholders. getWhereClause and getArgs then return clause text and bound
 * values built from the same ids.
 */
package app.shard.query;

import app.graphics.Assert;
import app.graphics.MiscUtils;
import sharding.ShardModel;
import sql.SqlQuery;

import java.util.Arrays;
import java.util.List;

public final class ShardIdsQuery extends SqlQuery {

    public final String[] shardIds;

    public final String whereClause;

    public ShardIdsQuery(final List<ShardModel> shardModels) {
        Assert.notNull(shardModels, "ShardModels must not be null!");

        // The ids keep list order, and equals depends on it: ids [a, b] and [b, a] make unequal
        // queries.
        final String[] shardIds = new String[shardModels.size()];
        for (int i = 0; i < shardModels.size(); i++) {
            shardIds[i] = shardModels.get(i).id;
        }

        this.shardIds = shardIds;
        this.whereClause = MiscUtils.appendInPlaceholders("shard_id", this.shardIds);
    }

    @Override
    public final String getWhereClause() {
        return whereClause;
    }

    @Override
    public final String[] getArgs() {
        return shardIds;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}

        final ShardIdsQuery that = (ShardIdsQuery) o;

        if (!Arrays.equals(shardIds, that.shardIds)) {return false;}
        // Null-safe comparison of the clause: true when both are null or both are equal.
        return !(whereClause != null ? !whereClause.equals(that.whereClause) : that.whereClause != null);
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(shardIds);
        // Combines the same two fields that equals compares, using the usual multiplier of 31.
        result = 31 * result + (whereClause != null ? whereClause.hashCode() : 0);
        return result;
    }
}
