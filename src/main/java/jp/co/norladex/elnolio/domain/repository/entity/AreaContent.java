/*
 * Bundles an AreaSummary with an array of AreaModel items and a list of HomeTicketCollection
 * entries. equals checks area, then ticket_collections, then models, and hashCode folds them in
 * that same order. Arrays.hashCode and Arrays.toString make the models array count by its
 * contents.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.h_2;

import java.util.Arrays;
import java.util.List;

import x6.i;

public final class AreaContent {
    private AreaSummary area;
    private AreaModel[] models;
    private List<HomeTicketCollection> ticket_collections;

    public final AreaSummary getArea() {
        return area;
    }

    /**
     * Returns the internal array itself, so writing to its slots changes this object.
     */
    public final AreaModel[] getModels() {
        return models;
    }

    /**
     * Raw List return type, so callers cast the items to HomeTicketCollection.
     */
    public final List getTicketCollections() {
        return ticket_collections;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AreaContent)) {
            return false;
        }
        AreaContent content = (AreaContent) other;
        if (!i.a(area, content.area)) {
            return false;
        }
        if (!i.a(ticket_collections, content.ticket_collections)) {
            return false;
        }
        if (!i.a(models, content.models)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // area and ticket_collections must be non-null here because their hashCode is called
        // directly, while a null models array hashes as 0.
        int areaPart = area.hashCode() * 31;
        return (ticket_collections.hashCode() + areaPart) * 31 + Arrays.hashCode(models);
    }

    @Override
    public final String toString() {
        AreaSummary area = this.area;
        List<HomeTicketCollection> ticket_collections = this.ticket_collections;
        String modelsText = Arrays.toString(models);
        return h_2.q(new StringBuilder("AreaContent(area=").append(area).append(", ticket_collections=").append(ticket_collections).append(", models="), modelsText, ")");
    }
}
