/*
 * A NewInstanceFactory whose a builds the ViewModel through the class's no-argument constructor.
 */
package androidx.lifecycle;

/** ViewModelProvider.NewInstanceFactory under its renamed name: a is create. */
public class d0_2 extends ViewModelProvider.NewInstanceFactory {
    public d0_2() {
        super();
    }

    /** create */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return create(modelClass);
    }
}
