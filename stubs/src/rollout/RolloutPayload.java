// Stand-in for Firebase Remote Config's RolloutsState (com.google.firebase.remoteconfig.interop.rollouts),
// which no registry here serves: the rollout assignments active at one moment.
package rollout;

import java.util.Collections;
import java.util.Set;

public final class RolloutPayload {
    public final Set<RolloutAssignment> rolloutAssignments;

    public RolloutPayload(Set<RolloutAssignment> rolloutAssignments) {
        this.rolloutAssignments = Collections.unmodifiableSet(rolloutAssignments);
    }
}
