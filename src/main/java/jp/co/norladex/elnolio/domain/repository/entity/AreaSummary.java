/*
 * Read-only pair of area id and name, exposed through getters and compared field by field with
 * i.a.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import x6.i;

public final class AreaSummary {

    private String id;
    private String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AreaSummary)) {
            return false;
        } else {
            AreaSummary summary = (AreaSummary) other;
            if (!i.a(this.id, summary.id)) {
                return false;
            } else {
                return i.a(this.name, summary.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Each null field contributes 0, so a summary with both fields null hashes to 0, and
        // id="a" with name=null gives 97*31 + 0 = 3007.
        int nameHash = 0;
        int idHash = id == null ? 0 : id.hashCode();

        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }

        return idHash * 31 + nameHash;
    }

    @Override
    public final String toString() {
        return "AreaSummary(id=" + this.id + ", name=" + this.name + ")";
    }
}
