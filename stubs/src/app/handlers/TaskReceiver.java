// Stand-in for Firebase Remote Config's RolloutsStateSubscriber (com.google.firebase.remoteconfig.interop.rollouts),
// which no registry here serves: told each new rollouts state (DelegatingRunnable hands it over).
package app.handlers;

import rollout.RolloutPayload;

public interface TaskReceiver {
    void receive(RolloutPayload payload);
}
