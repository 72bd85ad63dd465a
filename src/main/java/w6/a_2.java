package w6;

/** kotlin.jvm.functions.Function0 under its renamed name. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
