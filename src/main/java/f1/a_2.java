package f1;


import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * Default a() casts this to WorkManagerTaskExecutor and runs on its serial executor; other implementers get ClassCastException.
 */
public interface a_2 {
    // 実装側のエグゼキュータで実行する
    default void a(Runnable task) {
        ((WorkManagerTaskExecutor) this).getSerialTaskExecutor().execute(task);
    }
}
