package util.types;

/** The name under which kotlin.Unit appears in some files: INSTANCE is kotlin.Unit's own. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
