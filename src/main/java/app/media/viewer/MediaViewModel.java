/*
 * A Z subclass with no fields; its constructor only creates two E_2 objects.
 */
package app.media.viewer;

import androidx.lifecycle.E_2;
import androidx.lifecycle.Z;

/**
 * メディア画面の ViewModel
 */
public final class MediaViewModel extends Z {
    /**
     * コンストラクタ
     */
    public MediaViewModel() {
        new E_2();
        new E_2();
    }
}
