package rollout;

/**
 * The base type of RolloutAssignment (Firebase's rollout-assignment value type, whose library is
 * not served here). It carries no state; RolloutAssignment holds the fields.
 */
public abstract class AbstractRolloutAssignment {
}
