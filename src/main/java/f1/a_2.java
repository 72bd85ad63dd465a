package f1;

import A0.A_2;

import app.util.n_2;

/**
 * Default a() casts this to n_2 and its a to A_2; other implementers get ClassCastException.
 */
public interface a_2 {
    // 実装側のエグゼキュータで実行する
    default void a(Runnable task) {
        ((A_2) ((n_2) this).a).execute(task);
    }
}
