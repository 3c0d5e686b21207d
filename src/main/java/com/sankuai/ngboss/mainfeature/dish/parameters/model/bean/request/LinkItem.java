/*
 * A link row filled once by its constructor: its five private fields have getters only, so
 * changing a link means building a new LinkItem. The arguments go in the order count, relationId,
 * relationType, id, name, so swapping the two longs or the two ints still compiles.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

/**
 * 餐盒关联的一项菜品：每份菜品带的餐盒数量，按 spu（relationType 1）或 sku（relationType 10）关联
 */
public class LinkItem {
    private int relationBoxCount;
    private long relationId;
    private int relationType;
    private long id;
    private String name;

    public LinkItem(int relationBoxCount, long relationId, int relationType, long id, String name) {
        this.relationBoxCount = relationBoxCount;
        this.relationId = relationId;
        this.relationType = relationType;
        this.id = id;
        this.name = name;
    }

    public int getRelationBoxCount() {
        return relationBoxCount;
    }

    public long getRelationId() {
        return relationId;
    }

    public int getRelationType() {
        return relationType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
